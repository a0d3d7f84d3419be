/*
 * Declares three package-level mutable values that any code in this package can read or change.
 */
package com.elnotor.mom.ui.product.adapter

var isExpanded = false
var expandedPos = -1
var isFirstCall = true
