package com.elnotor.mom.ui.core

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A dialog built from dialogView; dialog is the one create() made last.
 */
abstract class BaseDialogHelper {
    abstract val dialogView: View
    abstract val builder: AlertDialog.Builder
    var dialog: AlertDialog? = null

    fun create(): AlertDialog = builder.create().also { dialog = it }
}
