/*
 * A user's profile fields; every field except accountType may be null.
 */
package com.elnotor.mom.authentication

data class UserDetails(
    val id: String?,
    val first_name: String?,
    val last_name: String?,
    val picture: String?,
    val email: String?,
    val accountType: String
)
