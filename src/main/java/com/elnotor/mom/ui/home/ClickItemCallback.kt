/*
 * A click handler taking a position and a home item that does nothing.
 */
package com.elnotor.mom.ui.home

import com.elnotor.mom.data.model.response.HomeScreenItem

internal object ClickItemCallback : Function2<Int, HomeScreenItem, Unit> {
    override fun invoke(position: Int, item: HomeScreenItem) {
    }
}
