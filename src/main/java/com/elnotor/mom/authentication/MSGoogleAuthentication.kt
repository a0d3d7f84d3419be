/*
 * Stores the given context; the class declares no other members.
 */
package com.elnotor.mom.authentication

import android.content.Context

class MSGoogleAuthentication(private val context: Context) {
}
