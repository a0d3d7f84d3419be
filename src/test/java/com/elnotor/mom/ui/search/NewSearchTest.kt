/*
 * Covers the search screen reached from the home screen's search button, using only taps, typing
 * and editor actions. Private helpers open search once home's dynamic blocks exist, find a list by
 * id, type a word and fire the search action, turn the result list into product codes, and pop one
 * screen. The tests walk popular products and categories, typed suggestions, result rows and
 * history. They also cover brand rows, category chips, "See all" with the new list's filter, a
 * word searched after a suggestion, the empty view and voice search. Each step checks the
 * navigation destination and, where one is passed, its argument.
 */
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
import com.elnotor.mom.ui.home.type
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.ProductAdapterItem
import com.elnotor.mom.ui.search_new.adapter.PopularCategoriesAdapterItem
import com.elnotor.mom.ui.search_new.adapter.PopularProductsAdapterItem
import com.elnotor.mom.ui.search_new.adapter.SearchProductAdapterItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search from the home screen through the search service stand-in, by taps. */
@RunWith(RobolectricTestRunner::class)
class NewSearchTest {
    @get:Rule
    val rule = BackendRule()

    private fun openSearch(home: HomeActivity) {
        // the home screen wires its search button once its blocks are drawn
        settleUntil { (home.findViewById<android.view.ViewGroup>(R.id.dynamicViews)?.childCount ?: 0) > 0 }
        home.findViewById<View>(R.id.btSearch).tap()
        // The destination is asserted right after the tap, so the button must navigate without any
        // further settling.
        assertEquals(R.id.newAdvancedSearchFragment, home.destination)
    }

    private fun HomeActivity.list(id: Int) = findViewById<RecyclerView>(id)

    private fun HomeActivity.search(word: String) {
        findViewById<EditText>(R.id.searchView).apply {
            type(word)
            // The search runs through the editor action, as the keyboard's search key would
            // trigger it, and not through the search icon.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    /**
     * Every item is cast to SearchProductAdapterItem, so any other kind of row in rvSearch makes
     * this throw instead of being skipped.
     */
    private fun HomeActivity.results() = (list(R.id.rvSearch).adapter as FlexibleAdapter<*>).currentItems
        .map { (it as SearchProductAdapterItem).productItem.code }

    private fun HomeActivity.back() {
        // Popping is followed by settle() so the screen underneath is in place before the next
        // lookup.
        activityNavController.popBackStack()
        settle()
    }

    @Test
    fun popularListsSuggestionsResultsAndHistoryByTaps() {
        val home = startHome(rule)
        openSearch(home)
        // Both lists must have loaded first. The casts below show that rvPopular holds popular
        // categories and rvRecent holds popular products.
        settleUntil { home.list(R.id.rvPopular).adapter!!.itemCount > 0 && home.list(R.id.rvRecent).adapter!!.itemCount > 0 }
        // a popular product opens its details
        val product = ((home.list(R.id.rvRecent).adapter as FlexibleAdapter<*>).currentItems[0] as PopularProductsAdapterItem).productItem
        home.list(R.id.rvRecent).tapRow(0)
        assertEquals(R.id.productDetailsFragment, home.destination)
        // The details screen must receive the tapped product's code as its productSKU argument.
        assertEquals(product.code, home.activityNavController.currentBackStackEntry!!.arguments!!.getString("productSKU"))
        home.back()
        // a popular category is searched
        settleUntil { home.list(R.id.rvPopular).adapter!!.itemCount > 0 }
        val category = ((home.list(R.id.rvPopular).adapter as FlexibleAdapter<*>).currentItems[0] as PopularCategoriesAdapterItem).category
        home.list(R.id.rvPopular).tapRow(0)
        // Tapping a popular category puts that category's text into the search field and must lead
        // to a non-empty search.
        assertEquals(category, home.findViewById<EditText>(R.id.searchView).text.toString())
        settleUntil { home.results().isNotEmpty() }

        // a suggestion while typing narrows the search to its category
        home.findViewById<EditText>(R.id.searchView).type("bottle")
        val popular = home.list(R.id.rvPopular).adapter as FlexibleAdapter<*>
        // While typing, rvPopular shows suggestions. Its first item must be a category suggestion
        // whose keyword is the typed word before it is tapped.
        settleUntil { (popular.currentItems.firstOrNull() as? PopularCategoriesAdapterItem)?.keyword == "bottle" }
        home.list(R.id.rvPopular).tapRow(0)
        settleUntil { home.results().contains("MB0000102") }
        // The codes are captured before the tap, so the first row's code can be compared with the
        // productSKU passed to details.
        val codes = home.results()
        home.list(R.id.rvSearch).tapRow(0)
        assertEquals(R.id.productDetailsFragment, home.destination)
        assertEquals(codes[0], home.activityNavController.currentBackStackEntry!!.arguments!!.getString("productSKU"))

        // Popping back to homeFragment with inclusive false leaves home on top, so search is
        // opened again from its button.
        home.activityNavController.popBackStack(R.id.homeFragment, false)
        settle()
        openSearch(home)
        val history = home.list(R.id.rvHistory)
        settleUntil { history.visibility == View.VISIBLE && history.adapter!!.itemCount > 0 }
        // The earlier suggestion search must be kept in history as a category item named "bottle".
        assertTrue((history.adapter as FlexibleAdapter<*>).currentItems.any { (it as PopularCategoriesAdapterItem).category == "bottle" })
        history.tapRow(0)
        settleUntil { home.results().isNotEmpty() }
    }

    @Test
    fun categoryChipBrandRowAndSeeAllOpenTheirListsAndTheNewListFilters() {
        val home = startHome(rule)
        openSearch(home)
        home.findViewById<EditText>(R.id.searchView).type("bottle")
        // The search icon runs the typed word. Results and the brand list must both be loaded
        // before a brand row is tapped.
        home.findViewById<View>(R.id.ivSearch).tap()
        settleUntil { home.results().isNotEmpty() && home.list(R.id.rvBrands).adapter!!.itemCount > 0 }

        // A brand row opens the list of that brand's products
        home.list(R.id.rvBrands).tapRow(0)
        assertEquals(R.id.productListFragment, home.destination)
        // The brand filter travels in the ProductListPageRequest argument "category", under the
        // itemParams key mom_brand.
        val brand = home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!.itemParams!!["mom_brand"]
        // brandOf maps every SKU in the shop to its brand, so each product shown can be checked
        // against the tapped brand.
        val brandOf = rule.shop.products.associate { it.sku to it.brand }
        val products = home.findViewById<RecyclerView>(R.id.rvProduct)
        settleUntil { (products.adapter as FlexibleAdapter<*>).currentItems.isNotEmpty() }
        // The safe cast with mapNotNull keeps only product rows and skips any other item the list
        // holds.
        val shown = (products.adapter as FlexibleAdapter<*>).currentItems.mapNotNull { (it as? ProductAdapterItem)?.productItem?.sku }
        assertTrue(shown.isNotEmpty() && shown.all { brandOf[it] == brand })
        products.tapRow(0)
        assertEquals(R.id.productDetailsFragment, home.destination)
        // Popping with inclusive false back to newAdvancedSearchFragment leaves the search screen
        // and its results on top.
        home.activityNavController.popBackStack(R.id.newAdvancedSearchFragment, false)
        settle()

        // a category chip opens the new product list of that category
        settleUntil { home.list(R.id.rvCategories).adapter!!.itemCount > 0 }
        home.list(R.id.rvCategories).tapRow(0)
        assertEquals(R.id.newProductListFragment, home.destination)
        home.back()

        // "See all" opens the new product list for the word, and its filter narrows it
        settleUntil { home.results().isNotEmpty() }
        home.findViewById<View>(R.id.tvSeeAll).tap()
        assertEquals(R.id.newProductListFragment, home.destination)
        // "See all" must pass the searched word as the query argument of the new list.
        assertEquals("bottle", home.activityNavController.currentBackStackEntry!!.arguments!!.getString("query"))
        settleUntil { (home.findViewById<RecyclerView>(R.id.rvProduct).adapter?.itemCount ?: 0) > 0 }
        home.findViewById<View>(R.id.btFilter).tap()
        assertEquals(R.id.newProductFilterFragment, home.destination)
        val attributes = home.findViewById<RecyclerView>(R.id.rvAttributes)
        settleUntil { (attributes.adapter?.itemCount ?: 0) > 0 }
        // The first attribute is expanded through its header, and the first option of its nested
        // rvOptions list is chosen before Apply.
        attributes.tapRow(0, R.id.expandedHeader)
        attributes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption)
        home.findViewById<View>(R.id.btApply).tap()
        // Apply has to land back on the new product list with at least one product still listed.
        settleUntil { home.destination == R.id.newProductListFragment && (home.findViewById<RecyclerView>(R.id.rvProduct).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aWordSearchedAfterASuggestionIsNotKeptToTheSuggestionsCategory() {
        val home = startHome(rule)
        openSearch(home)
        settleUntil { home.list(R.id.rvPopular).adapter!!.itemCount > 0 }
        home.findViewById<EditText>(R.id.searchView).type("bottle")
        val popular = home.list(R.id.rvPopular).adapter as FlexibleAdapter<*>
        settleUntil { (popular.currentItems.firstOrNull() as? PopularCategoriesAdapterItem)?.keyword == "bottle" }
        home.list(R.id.rvPopular).tapRow(0) // Feeding
        settleUntil { home.results().contains("MB0000102") }
        // the rattle is a toy, outside the suggestion's category
        home.search("rattle")
        // The wait also ends when the empty view shows. A search that finds nothing then fails at
        // the assertion below with the actual list, instead of leaving the wait unmet.
        settleUntil { home.results() == listOf("MB0000103") || home.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        // Only the rattle may be listed. Had the search stayed inside the suggestion's category,
        // MB0000103 would be missing.
        assertEquals(listOf("MB0000103"), home.results())
    }

    @Test
    fun unknownWordShowsEmptyViewAndVoiceResultIsSearched() {
        val home = startHome(rule)
        openSearch(home)
        home.search("zzzzqq")
        // A word that matches no product must show the empty view.
        settleUntil { home.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }

        home.findViewById<View>(R.id.ivVoiceSearch).tap()
        // The voice icon must start speech recognition for a result. The test answers it with
        // RESULT_OK and one recognised phrase, "rattle", which is then searched.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("rattle")))
        val results = home.list(R.id.rvSearch)
        settleUntil { results.adapter!!.itemCount > 0 }
        assertTrue((results.adapter as FlexibleAdapter<*>).currentItems.any { (it as SearchProductAdapterItem).productItem.code == "MB0000103" })
        // Once the voice results list the rattle, the empty view left from the previous search
        // must be hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.empty_view).visibility)
    }
}
