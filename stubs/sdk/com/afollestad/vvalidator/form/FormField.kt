// Stand-in for the VValidator form-validation library (com.afollestad.vvalidator, not on Maven Central): it really validates the fields, shows errors and submits only a valid form.
package com.afollestad.vvalidator.form

import android.util.Patterns
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** A field and its rules, checked in the order they were added. */
abstract class FormField internal constructor(val view: View) {
    private val assertions = mutableListOf<Assertion>()

    internal abstract fun text(): String
    internal abstract fun showError(message: String?)

    internal fun <A : Assertion> add(assertion: A) = assertion.also { assertions.add(it) }

    fun isNotEmpty() = add(Assertion { text().isNotEmpty() })
    fun isEmail() = add(Assertion { Patterns.EMAIL_ADDRESS.matcher(text()).matches() })
    fun isNumber() = add(Assertion { Regex("-?\\d+(\\.\\d+)?").matches(text()) })
    fun matches(regex: String) = add(Assertion { Regex(regex).matches(text()) })
    fun length() = add(LengthAssertion { text().length })

    internal fun validate(): Boolean {
        val failed = assertions.firstOrNull { !it.passes() }
        showError(failed?.let { it.message(view.context) })
        return failed == null
    }
}

class InputLayoutField internal constructor(private val layout: TextInputLayout) : FormField(layout) {
    override fun text() = layout.editText?.text?.toString() ?: ""
    override fun showError(message: String?) {
        layout.error = message
    }

    /** A custom rule on the layout, failing with [description]. */
    fun assert(description: String, check: (TextInputLayout) -> Boolean) =
        add(Assertion { check(layout) }).apply { message = { description } }
}

class InputField internal constructor(private val editText: EditText) : FormField(editText) {
    override fun text() = editText.text?.toString() ?: ""
    override fun showError(message: String?) {
        editText.error = message
    }
}
