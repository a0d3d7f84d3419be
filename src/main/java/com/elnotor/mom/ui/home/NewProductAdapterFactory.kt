/*
 * Creates a new, empty FlexibleAdapter backed by a fresh mutable list on each call.
 */
package com.elnotor.mom.ui.home

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

internal object NewProductAdapterFactory : Function0<FlexibleAdapter<IFlexible<*>>> {
    override fun invoke(): FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(mutableListOf())
}
