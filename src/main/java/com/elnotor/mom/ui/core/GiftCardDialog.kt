/*
 * Wraps the inflated gift-card form layout in an AlertDialog builder and exposes its amount,
 * sender, recipient and message fields to callers for reading and validating. Views come lazily
 * from the single inflated view, so each findViewById runs only on first access. Callers set the
 * title and amount placeholder, wire the close and add-to-cart buttons through lambdas, and close
 * the dialog with dismissDialog.
 */
package com.elnotor.mom.ui.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R

class GiftCardDialog(private val context: Context) : BaseDialogHelper() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.add_giftcard_dialog, null)
    }
    /**
     * This initializer runs at construction, so reading dialogView here inflates the layout
     * immediately rather than on first use. dialogView must stay declared above this line so its
     * lazy delegate exists by then.
     */
    override val builder = AlertDialog.Builder(context).setView(dialogView)

    private val tvTitle: AppCompatTextView by lazy { dialogView.findViewById(R.id.tvTitle) }
    /**
     * The input layouts and edit fields are public, so callers can set errors on the layouts and
     * read text from the edit fields.
     */
    val tilAmount: TextInputLayout by lazy { dialogView.findViewById(R.id.tilAmount) }
    val tilSenderName: TextInputLayout by lazy { dialogView.findViewById(R.id.tilSenderName) }
    val tilSenderEmail: TextInputLayout by lazy { dialogView.findViewById(R.id.tilSenderEmail) }
    val tilRecipientEmail: TextInputLayout by lazy { dialogView.findViewById(R.id.tilRecipientEmail) }
    val tilRecipientName: TextInputLayout by lazy { dialogView.findViewById(R.id.tilRecipientName) }
    val tilMessage: TextInputLayout by lazy { dialogView.findViewById(R.id.tilMessage) }
    val etAmount: TextInputEditText by lazy { dialogView.findViewById(R.id.etAmount) }
    val etSenderName: TextInputEditText by lazy { dialogView.findViewById(R.id.etSenderName) }
    val etSenderEmail: TextInputEditText by lazy { dialogView.findViewById(R.id.etSenderEmail) }
    val etRecipientName: TextInputEditText by lazy { dialogView.findViewById(R.id.etRecipientName) }
    val etRecipientEmail: TextInputEditText by lazy { dialogView.findViewById(R.id.etRecipientEmail) }
    val etMessage: TextInputEditText by lazy { dialogView.findViewById(R.id.etMessage) }
    private val giftCardAddToCart: MaterialButton by lazy { dialogView.findViewById(R.id.btGiftCartAddToCart) }
    private val closeButton: AppCompatImageView by lazy { dialogView.findViewById(R.id.close_btn) }

    fun dismissDialog() {
        // Does nothing while the inherited dialog is still null.
        dialog?.dismiss()
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }
    fun setAmountHint(hint: String?) {
        // Uses the placeholder rather than the hint, and TextInputLayout shows it only while the
        // field is focused and empty.
        tilAmount.placeholderText = hint
    }

    fun closeButtonClick(func: (() -> Unit)? = null) {
        setClickListener(closeButton, func)
    }

    fun addToCartButtonClick(func: (() -> Unit)? = null) {
        setClickListener(giftCardAddToCart, func)
    }

    /**
     * Replaces any earlier listener on the view. A null func still installs a listener, so clicks
     * become no-ops instead of keeping the previous behavior.
     */
    private fun setClickListener(view: View?, func: (() -> Unit)?) {
        view?.setOnClickListener { func?.invoke() }
    }
}
