// Stand-in for the VValidator form-validation library (com.afollestad.vvalidator, not on Maven Central): it really validates the fields, shows errors and submits only a valid form.
package com.afollestad.vvalidator.util

import android.view.View

fun View.hide() {
    visibility = View.GONE
}
