/*
 * Callback through which a click reports whether a product sub-option is now selected.
 */
package com.elnotor.mom.ui.product

interface ProductOptionClick {
    fun subOptionClick(selected: Boolean)
}
