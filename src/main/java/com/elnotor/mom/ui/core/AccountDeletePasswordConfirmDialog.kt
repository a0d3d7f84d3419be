/*
 * Wraps a password-entry layout in an AlertDialog: the caller sets the texts and click handlers,
 * calls create() from the base class, shows the returned dialog and reads the typed value from
 * password. The buttons only run the given handlers, so closing the dialog is left to the caller
 * through dismissDialog.
 */
package com.elnotor.mom.ui.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.elnotor.mom.R

/**
 * Asks for the account password before the account is deleted.
 */
class AccountDeletePasswordConfirmDialog(private val context: Context) : BaseDialogHelper() {
    override val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_account_delete_password, null) }
    /**
     * Reading dialogView here inflates the layout at construction, so the child views looked up
     * later are the ones inside the dialog.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogTitle: TextView by lazy { dialogView.findViewById<TextView>(R.id.dialog_title) }
    val password: EditText by lazy { dialogView.findViewById<EditText>(R.id.etPassword) }
    private val dialogConfirm: MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.sign_out_dialog_yes) }
    private val dialogCancel: MaterialButton by lazy { dialogView.findViewById<MaterialButton>(R.id.no) }

    fun dismissDialog() {
        // Does nothing until create() has set dialog.
        dialog?.dismiss()
    }

    fun setTitleValue(titleMessage: String?) {
        dialogTitle.text = titleMessage
    }

    fun setConfirmButtonText(buttonText: String?) {
        dialogConfirm.text = buttonText
    }

    fun setCancelButtonText(buttonText: String?) {
        dialogCancel.text = buttonText
    }

    fun confirmClick(func: (() -> Unit)? = null) {
        dialogConfirm.setOnClickListener { func?.invoke() }
    }

    fun cancelClick(func: (() -> Unit)? = null) {
        dialogCancel.setOnClickListener { func?.invoke() }
    }
}
