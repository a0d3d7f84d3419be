/*
 * Fills one comment row with the author's name, the date the comment was created and the comment
 * text. The author field's layout text is saved when the holder is built, so admin comments can
 * restore it after the holder has shown a user's name for an earlier row. Every bind sets all
 * three fields again.
 */
package com.elnotor.mom.ui.myreturn.old.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.return_items.ReturnComments
import com.elnotor.mom.utils.MSUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ReturnCommentsViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    /**
     * Read once at construction, before any bind overwrites the field, and kept for the life of
     * the holder.
     */
    private val defaultCommentedUser: CharSequence? =
        view.findViewById<AppCompatTextView>(R.id.tvCommentedUser).text

    fun bindData(comments: ReturnComments) {
        // Non-admin comments show the signed-in user's stored name; admin comments show this
        // field's text from the layout.
        if (!comments.admin) {
            itemView.findViewById<AppCompatTextView>(R.id.tvCommentedUser).text =
                "${PrefsKey.userFirstName} ${PrefsKey.userLastName}"
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvCommentedUser).text =
                defaultCommentedUser
        }

        // The creation date is passed to MSUtils.getDate with the input pattern yyyy-MM-dd and the
        // output pattern dd/MM/yyyy.
        itemView.findViewById<AppCompatTextView>(R.id.tvCustomerService).text =
            MSUtils.getDate(
                itemView.context,
                comments.createdAt,
                "yyyy-MM-dd",
                "dd/MM/yyyy"
            )

        // Set on every bind, so a reused row never keeps an earlier comment.
        itemView.findViewById<AppCompatTextView>(R.id.tvComment).text =
            comments.comment
    }
}
