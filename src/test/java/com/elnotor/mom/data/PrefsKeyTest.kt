/*
 * Checks that the search history keeps the last four distinct keywords, oldest first, and that a
 * repeated keyword moves to its latest position: "bottle" drops out, and "pram" now sits after
 * "cot".
 */
package com.elnotor.mom.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsKeyTest {
    @Test
    fun searchHistoryKeepsTheLastFourUniqueKeywords() {
        listOf("pram", "bottle", "cot", "pram", "bib", "toy").forEach { PrefsKey.addSearchHistory(it) }
        assertEquals(listOf("cot", "pram", "bib", "toy"), Gson().fromJson(PrefsKey.searchHistoryList, List::class.java))
    }
}
