// Stand-in for the VValidator form-validation library (com.afollestad.vvalidator, not on Maven Central): it really validates the fields, shows errors and submits only a valid form.
package com.afollestad.vvalidator.form

import android.content.Context
import androidx.annotation.StringRes

open class Assertion internal constructor(private val check: () -> Boolean) {
    internal var message: (Context) -> String = { "Invalid value" }

    internal open fun passes() = check()

    fun description(@StringRes res: Int) = apply { message = { it.getString(res) } }
}

/** Passes when the text length is above every greaterThan bound and below every lessThan bound. */
class LengthAssertion internal constructor(private val length: () -> Int) : Assertion({ true }) {
    private var above = Int.MIN_VALUE
    private var below = Int.MAX_VALUE

    fun greaterThan(n: Int) = apply { above = n }
    fun lessThan(n: Int) = apply { below = n }

    override fun passes() = length().let { it > above && it < below }
}
