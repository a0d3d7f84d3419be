package com.elnotor.mom.ui.payment.tabby

/**
 * Shared key string; writer and reader must use this same constant.
 */
const val SELECTED_PRODUCT: String = "selected"
