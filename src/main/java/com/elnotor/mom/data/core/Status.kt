/*
 * Lists the states a Resource can carry, including CONSUMMED.
 */
package com.elnotor.mom.data.core

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    CONSUMMED
}
