package com.elnotor.mom.ui.search

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.settle
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHome
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.home.tapRow
import com.elnotor.mom.ui.search_new.adapter.PopularCategoriesAdapterItem
import com.elnotor.mom.ui.search_new.adapter.SearchProductAdapterItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D1: search from the home header through the search service stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewSearchTest {
    @get:Rule
    val rule = BackendRule()

    private fun openSearch(home: HomeActivity) {
        // the home screen wires its search button once its blocks are drawn
        settleUntil { (home.findViewById<android.view.ViewGroup>(R.id.dynamicViews)?.childCount ?: 0) > 0 }
        home.findViewById<View>(R.id.btSearch).tap()
        assertEquals(R.id.newAdvancedSearchFragment, home.destination)
    }

    private fun HomeActivity.list(id: Int) = findViewById<RecyclerView>(id)

    private fun HomeActivity.search(word: String) {
        findViewById<EditText>(R.id.searchView).apply {
            setText(word)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    @Test
    fun popularSuggestionsResultsSeeAllDetailsAndHistory() {
        val home = startHome(rule)
        openSearch(home)
        settleUntil { home.list(R.id.rvPopular).adapter!!.itemCount > 0 && home.list(R.id.rvRecent).adapter!!.itemCount > 0 }

        home.findViewById<EditText>(R.id.searchView).setText("bottle")
        val popular = home.list(R.id.rvPopular).adapter as FlexibleAdapter<*>
        settleUntil { (popular.currentItems.firstOrNull() as? PopularCategoriesAdapterItem)?.keyword == "bottle" }

        home.search("bottle")
        val results = home.list(R.id.rvSearch)
        settleUntil { results.adapter!!.itemCount > 0 }
        val codes = (results.adapter as FlexibleAdapter<*>).currentItems.map { (it as SearchProductAdapterItem).productItem.code }
        assertTrue(codes.contains("MB0000102"))
        assertTrue(home.list(R.id.rvCategories).adapter!!.itemCount > 0)
        assertTrue(home.list(R.id.rvBrands).adapter!!.itemCount > 0)

        home.findViewById<View>(R.id.tvSeeAll).tap()
        assertEquals(R.id.newProductListFragment, home.destination)
        assertEquals("bottle", home.activityNavController.currentBackStackEntry!!.arguments!!.getString("query"))
        home.activityNavController.popBackStack()
        settle()
        settleUntil { home.list(R.id.rvSearch)?.adapter?.itemCount ?: 0 > 0 }
        home.list(R.id.rvSearch).tapRow(0)
        assertEquals(R.id.productDetailsFragment, home.destination)
        assertEquals(codes[0], home.activityNavController.currentBackStackEntry!!.arguments!!.getString("productSKU"))

        home.activityNavController.popBackStack(R.id.homeFragment, false)
        settle()
        openSearch(home)
        val history = home.list(R.id.rvHistory)
        settleUntil { history.visibility == View.VISIBLE && history.adapter!!.itemCount > 0 }
        assertEquals("bottle", ((history.adapter as FlexibleAdapter<*>).currentItems[0] as PopularCategoriesAdapterItem).category)
    }

    @Test
    fun unknownWordShowsEmptyViewAndVoiceResultIsSearched() {
        val home = startHome(rule)
        openSearch(home)
        home.search("zzzzqq")
        settleUntil { home.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }

        home.findViewById<View>(R.id.ivVoiceSearch).tap()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("rattle")))
        val results = home.list(R.id.rvSearch)
        settleUntil { results.adapter!!.itemCount > 0 }
        assertTrue((results.adapter as FlexibleAdapter<*>).currentItems.any { (it as SearchProductAdapterItem).productItem.code == "MB0000103" })
        assertEquals(View.GONE, home.findViewById<View>(R.id.empty_view).visibility)
    }
}
