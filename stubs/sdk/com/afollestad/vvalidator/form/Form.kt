// Stand-in for the VValidator form-validation library (com.afollestad.vvalidator, not on Maven Central): it really validates the fields, shows errors and submits only a valid form.
package com.afollestad.vvalidator.form

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class Form internal constructor() {
    private val formFields = mutableListOf<FormField>()
    val fields: List<FormField> get() = formFields

    fun inputLayout(view: TextInputLayout, rules: InputLayoutField.() -> Unit) =
        InputLayoutField(view).apply(rules).also { formFields.add(it) }

    fun input(view: EditText, rules: FormField.() -> Unit) =
        InputField(view).apply(rules).also { formFields.add(it) }

    /** A click on [view] checks every field (each shows its first failing rule) and submits only when all pass. */
    fun submitWith(view: View, onSubmit: () -> Unit) {
        view.setOnClickListener {
            if (formFields.map { it.validate() }.all { it }) onSubmit()
        }
    }
}
