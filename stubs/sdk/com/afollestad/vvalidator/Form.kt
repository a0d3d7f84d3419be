// Stand-in for the VValidator form-validation library (com.afollestad.vvalidator, not on Maven Central): it really validates the fields, shows errors and submits only a valid form.
package com.afollestad.vvalidator

import androidx.fragment.app.Fragment
import com.afollestad.vvalidator.form.Form

/** Builds a form of fields and their rules. */
fun Fragment.form(builder: Form.() -> Unit): Form = Form().apply(builder)
