/*
 * Orders home items by their section, converted with toInt, in ascending order; a null section
 * sorts before all others.
 */
package com.elnotor.mom.ui.home

import com.elnotor.mom.data.model.response.HomeScreenItem

class SectionComparator : Comparator<HomeScreenItem> {
    override fun compare(item1: HomeScreenItem, item2: HomeScreenItem): Int {
        return compareValues(item1.section?.toInt(), item2.section?.toInt())
    }
}
