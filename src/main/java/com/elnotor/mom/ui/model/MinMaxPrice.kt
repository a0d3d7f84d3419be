/*
 * Holds a mutable integer price range whose bounds both default to zero.
 */
package com.elnotor.mom.ui.model

data class MinMaxPrice (var min: Int = 0, var max: Int = 0)
