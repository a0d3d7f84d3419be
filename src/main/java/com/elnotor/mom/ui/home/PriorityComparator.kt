/*
 * Orders home-screen list items by ascending priority via compareValues, which ranks a null
 * priority first.
 */
package com.elnotor.mom.ui.home

import com.elnotor.mom.data.model.response.HomeScreenListItem

class PriorityComparator : Comparator<HomeScreenListItem> {
    override fun compare(item1: HomeScreenListItem, item2: HomeScreenListItem): Int {
        return compareValues(item1.priority, item2.priority)
    }
}
