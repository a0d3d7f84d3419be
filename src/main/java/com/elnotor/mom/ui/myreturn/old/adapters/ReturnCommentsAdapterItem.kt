/*
 * Wraps one return comment as a FlexibleAdapter entry that uses the item_return_comments layout.
 * FlexibleAdapter creates a ReturnCommentsViewHolder for that layout and hands the comment to it
 * on each bind. The entry's identity is the comment itself.
 */
package com.elnotor.mom.ui.myreturn.old.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.ReturnComments
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnCommentsAdapterItem(private val comments: ReturnComments) :
    AbstractFlexibleItem<ReturnCommentsViewHolder>() {

    /**
     * Equality rests on the comment alone, so wrappers of equal comments are treated as the same
     * entry.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ReturnCommentsAdapterItem) {
            return comments == other.comments
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ReturnCommentsViewHolder {
        return ReturnCommentsViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ReturnCommentsViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads and position are ignored; the whole row is rebuilt from the comment each time.
        holder.bindData(comments)
    }

    override fun hashCode(): Int {
        return comments.hashCode()
    }

    /**
     * The layout returned here is the view that createViewHolder receives.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_return_comments
    }
}
