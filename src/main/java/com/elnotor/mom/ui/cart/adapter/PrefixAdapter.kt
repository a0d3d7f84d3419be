package com.elnotor.mom.ui.cart.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The name titles (Mr., Mrs., ...) of the prefix drop-downs.
 */
class PrefixAdapter(context: Context, prefixes: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, prefixes)
