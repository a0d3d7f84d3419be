/*
 * Serves as the base for fragments whose layout is passed to the constructor. Each instance holds
 * one list adapter, created when it is first used. The dialog methods share one pattern: make a
 * helper on the host activity, run the caller's configuration lambda on it, then return its
 * create() result.
 */
package com.elnotor.mom.ui.core

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    TraceFieldInterface {
    /**
     * Built on first access with an empty mutable list, then reused for the fragment instance's
     * lifetime.
     */
    val adapter: FlexibleAdapter<IFlexible<*>> by lazy { FlexibleAdapter(mutableListOf()) }

    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached, so call
     * these dialog builders only while it is attached.
     */
    fun commonDialog(func: CommonDialog.() -> Unit): AlertDialog {
        val dialog = CommonDialog(requireActivity())
        dialog.apply(func)
        return dialog.create()
    }

    fun tabbyDialog(func: TabbyDialog.() -> Unit): AlertDialog {
        val dialog = TabbyDialog(requireActivity())
        dialog.apply(func)
        return dialog.create()
    }

    fun accountDeletePasswordDialog(func: AccountDeletePasswordConfirmDialog.() -> Unit): AlertDialog {
        val dialog = AccountDeletePasswordConfirmDialog(requireActivity())
        dialog.apply(func)
        return dialog.create()
    }

    fun giftCardDialog(func: GiftCardDialog.() -> Unit): AlertDialog {
        val dialog = GiftCardDialog(requireActivity())
        dialog.apply(func)
        return dialog.create()
    }

    /**
     * Stores the trace handed in through TraceFieldInterface in _nr_trace.
     */
    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {

        }
    }

    @JvmField
    var _nr_trace:Trace?=null
}
