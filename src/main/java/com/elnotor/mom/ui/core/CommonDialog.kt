/*
 * Wraps an AlertDialog built on a single inflated layout. It offers setters for title, message and
 * button texts, a switch from the standard button row to a guest row, and click hooks. Callers
 * configure it first and then build through the inherited create; dismissDialog acts on the
 * inherited dialog reference.
 */
package com.elnotor.mom.ui.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.elnotor.mom.R
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

class CommonDialog(private val context: Context) : BaseDialogHelper() {
    /**
     * Inflated with a null parent, so the root's layout params are ignored; builder below reads it
     * during construction, which forces inflation right away.
     */
    override val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_common, null) }
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogTitle: TextView by lazy { dialogView.findViewById<TextView>(R.id.dialog_title) }
    private val dialogDescription: TextView by lazy { dialogView.findViewById<TextView>(R.id.dialog_message) }
    private val dialogConfirm: MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.sign_out_dialog_yes) }
    private val dialogCancel: MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.no) }
    private val llCommonButtons:LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.llCommonButtons) }
    private val llGuestPopupButtons:LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.llGuestPopupButtons) }
    private val login:MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.login) }
    private val continueAsGuest:MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.continueAsGuest) }

    /*to dismiss dialog*/
    fun dismissDialog() {
        // Does nothing while the inherited dialog reference is null.
        dialog?.dismiss()
    }
    /*text message in dialog*/
    fun setMessage(message: String?) {
        dialogDescription.text = message
    }

    /*title message in dialog*/
    fun setTitleValue(titleMessage: String?) {
        // Only the first character is uppercased, so "sign out" becomes "Sign out"; a null title
        // clears the text.
        dialogTitle.text = titleMessage?.capitalize()
    }

    fun setConfirmButtonText(buttonText: String?) {
        dialogConfirm.text = buttonText
    }

    fun setCancelButtonText(buttonText: String?) {
        dialogCancel.text = buttonText
        // Setting the text also shows the cancel button again and undoes an earlier
        // hideCancelButton, so call order decides whether it ends up visible.
        dialogCancel.visible()
    }

    fun hideCancelButton() {
        dialogCancel.gone()
    }

    fun setGuestDialog(){
        // Hides the confirm/cancel row and shows the login/continue-as-guest row; no method here
        // swaps them back.
        llCommonButtons.gone()
        llGuestPopupButtons.visible()
    }
    /*to hold confirm click*/
    fun confirmClick(func: (() -> Unit)? = null) {
        setClickListener(dialogConfirm, func)
    }

    /*to hold cancel click*/
    fun cancelClick(func: (() -> Unit)? = null) {
        setClickListener(dialogCancel, func)
    }

    /*to hold login click*/
    fun loginClick(func: (() -> Unit)? = null) {
        setClickListener(login, func)
    }

    /*to hold continue as guest click*/
    fun continueAsGuestClick(func: (() -> Unit)? = null) {
        setClickListener(continueAsGuest, func)
    }

    private fun setClickListener(view: View, func: (() -> Unit)?) {
        // A null func still installs a listener that does nothing on tap, and the listener never
        // dismisses the dialog itself, so callers close it with dismissDialog.
        view.setOnClickListener { func?.invoke() }

    }
}
