/*
 * Binds a ViewPager2 banner in a home-screen row to a list of RamadanHomeItem entries. With more
 * than one entry, the list gets a copy of the last item in front and a copy of the first item
 * behind, and the pager starts on index 1. A page-change callback shows each page's title. When
 * the pager settles on a padded copy, the callback jumps without animation to the matching real
 * page, so swiping loops. The same callback schedules a step forward five seconds after each page
 * change. Tapping a page opens the product list for that entry, and a single entry gets a static
 * page with no callback.
 */
package com.elnotor.mom.ui.home.adapter

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.RamadanHomeItem
import com.elnotor.mom.ui.home.RamadanHomeFragmentDirections
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class RamadanHomeType3AdapterViewHolder(
    view: View, adapter: FlexibleAdapter<*>
) :
    FlexibleViewHolder(view, adapter) {
    /**
     * Holds the callback that is currently registered on vp. The next bindData call on this
     * recycled holder unregisters it first; otherwise each rebind would stack another title
     * updater and auto-advance on the same pager.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The list must be non-empty, because with zero entries the else branch calls first(), which
     * throws NoSuchElementException.
     */
    fun bindData(item: List<RamadanHomeItem>) {
        itemView.apply {
            pageCallback?.let { findViewById<ViewPager2>(R.id.vp).unregisterOnPageChangeCallback(it) }
            pageCallback = null
            if (item.size > 1) {
                // Pad with the last and first items so the pager can loop around
                val list =
                    listOf(item.last()) + (item) + listOf(item.first())


                // For entries [A, B, C] the padded list is [C, A, B, C, A], which makes five
                // pages; an entry with a null url becomes a page with an empty url.
                val list2 = list.map {
                    HomeImageAdapterItem(
                        it.url ?: "", MediaType.getTypeForHome(it.type), it.id
                    )
                }

                // The click position indexes the padded list, so tapping a copy opens the same
                // entry as its real page; returning true marks the click handled.
                findViewById<ViewPager2>(R.id.vp).adapter = FlexibleAdapter(list2).apply {
                    mItemClickListener =
                        FlexibleAdapter.OnItemClickListener { _, position ->

                            list[position].let {
                                Log.e("Type3 Click", "id     : ${it.id}")
                                Log.e("Type3 Click", "params : ${it.params}")
                                Log.e("Type3 Click", "title  : ${it.title}")

                                // Opens the product list as a CATEGORY request with the entry's
                                // id, or "0" when id is null, plus its params and sort order.
                                itemView.findNavController().navigate(
                                    RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                        ProductListPageRequest(
                                            ProductListPageRequest.CATEGORY,
                                            it.id ?: "0",
                                            "",
                                            "",
                                            it.params,
                                            it.sortOrder
                                        )
                                    )
                                )
                            }

                            true
                        }
                }
                // pos is the last page reported by onPageScrolled, and ignore is true while an
                // auto-advance is pending. Both are locals captured by this bind's callback and
                // its delayed runnable, so each bind starts with fresh values.
                var pos = 0
                var ignore = false
                findViewById<ViewPager2>(R.id.vp)?.apply {
                    apply {
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                                super.onPageScrolled(
                                    position,
                                    positionOffset,
                                    positionOffsetPixels
                                )

                                // onPageScrolled fires many times during a swipe, with position
                                // set to the page on the left of the visible area, so the title
                                // follows that page and is hidden when it is null or empty.
                                if (!list[position].title.isNullOrEmpty()) {
                                    itemView.findViewById<AppCompatTextView>(R.id.tvLinkTitle).text =
                                        list[position].title.orEmpty()
                                    itemView.findViewById<AppCompatTextView>(R.id.tvLinkTitle).visible()
                                } else {
                                    itemView.findViewById<AppCompatTextView>(R.id.tvLinkTitle).gone()
                                }

                                // At most one advance is pending at a time, and one is scheduled
                                // only when the reported page changes and is not either padded
                                // copy. For example, with five pages, settling on 2 moves the
                                // pager to 3 five seconds later.
                                if (pos != position && position != 0 && position != itemView.findViewById<ViewPager2>(R.id.vp).adapter!!.itemCount - 1 && !ignore) {
                                    ignore = true
                                    // Auto-advance to the next page after a delay
                                    itemView.postDelayed({
                                        ignore = false
                                        // From real page 3 of five this moves to padded copy 4,
                                        // which the idle handler below then swaps for page 1.
                                        if (position != itemView.findViewById<ViewPager2>(R.id.vp).adapter!!.itemCount - 1)
                                            itemView.findViewById<ViewPager2>(R.id.vp).currentItem = position + 1
                                        else
                                            itemView.findViewById<ViewPager2>(R.id.vp).currentItem = 1
                                    }, 5000)
                                }
                                pos = position
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                                super.onPageScrollStateChanged(state)
                                // The loop jump waits until scrolling is idle so it happens after
                                // the animation, and passing false makes the swap invisible. With
                                // five pages, resting on 4 (the copy of A) jumps to 1, and resting
                                // on 0 (the copy of C) jumps to itemCount - 2 = 3.
                                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                    val screenPosition = itemView.findViewById<ViewPager2>(R.id.vp).currentItem
                                    val lastScreenPosition = itemView.findViewById<ViewPager2>(R.id.vp).adapter!!.itemCount - 1
                                    if (screenPosition == lastScreenPosition)
                                        itemView.findViewById<ViewPager2>(R.id.vp).setCurrentItem(1, false)
                                    else if (screenPosition == 0)
                                        itemView.findViewById<ViewPager2>(R.id.vp).setCurrentItem(
                                            (itemView.findViewById<ViewPager2>(R.id.vp).adapter!!.itemCount - 2),
                                            false
                                        )
                                }
                            }
                        }.also { pageCallback = it })
                    }
                }
                // Starts on index 1, the first real entry.
                findViewById<ViewPager2>(R.id.vp).setCurrentItem(1, false)
            } else {
                // With a single entry there is no padding and no page callback, so nothing loops
                // or auto-advances, each click opens this entry, and the title is set once.
                val first = item.first()

                val list2 = item.map {
                    HomeImageAdapterItem(
                        it.url ?: "", MediaType.getTypeForHome(it.type), it.id
                    )
                }

                findViewById<ViewPager2>(R.id.vp).adapter = FlexibleAdapter(list2).apply {
                    mItemClickListener =
                        FlexibleAdapter.OnItemClickListener { _, position ->

                            first.let {
                                Log.e("Type3 Click", "id     : ${it.id}")
                                Log.e("Type3 Click", "params : ${it.params}")
                                Log.e("Type3 Click", "title  : ${it.title}")

                                itemView.findNavController().navigate(
                                    RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                        ProductListPageRequest(
                                            ProductListPageRequest.CATEGORY,
                                            it.id ?: "0",
                                            "",
                                            "",
                                            it.params,
                                            it.sortOrder
                                        )
                                    )
                                )
                            }

                            true
                        }
                }

                if (!item.first().title.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvLinkTitle).text = item.first().title.orEmpty()
                    findViewById<AppCompatTextView>(R.id.tvLinkTitle).visible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvLinkTitle).gone()
                }
            }
        }
    }
}
