/*
 * Collects helpers used across screens: unit conversion, date reformatting, and building
 * ConfigurableProductOptionsDetail option lists for quantity, return item and condition pickers.
 * It also checks connectivity and starts external mail, dial and store intents. Every intent goes
 * through open, so a device with no app to handle one does not crash.
 */
package com.elnotor.mom.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.Conditions
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import java.text.SimpleDateFormat
import java.util.Locale

object MSUtils {

    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * applyDimension returns a float and toInt truncates it. For example, 10 dp at density 2.625
     * gives 26.25, which becomes 26 px.
     */
    fun dp2px(resources: Resources, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * Reformats a date from inPattern to outPattern; a missing or unreadable date is shown as given.
     */
    fun getDate(context: Context, date: String?, inPattern: String, outPattern: String): String {
        // A null date, or one that inPattern cannot parse, is returned unchanged, with null
        // becoming an empty string. Locale.ENGLISH fixes month names and digits for both parsing
        // and formatting, whatever the device locale.
        val parsed = date?.let { runCatching { SimpleDateFormat(inPattern, Locale.ENGLISH).parse(it) }.getOrNull() }
            ?: return date ?: ""
        return SimpleDateFormat(outPattern, Locale.ENGLISH).format(parsed)
    }

    /**
     * The quantities 1..qty to pick from: at most the ten of Consts.QTY_OPTIONS, or every unit when all is set.
     */
    fun getQuantity(qty: Int?, all: Boolean = false): ConfigurableProductOptionsDetail {
        // For example, qty 25 gives options 1..N, where N is the size of
        // Consts.QTY_OPTIONS.values. With all set, it gives 1..25. A null, zero or negative qty
        // gives an empty range, so no options.
        val count = if (all) qty ?: 0 else minOf(qty ?: 0, Consts.QTY_OPTIONS.values.size)
        return ConfigurableProductOptionsDetail("Qty", (1..count).map { Value(it.toString(), null, it.toString()) })
    }

    fun getReturnItemsList(items: ArrayList<ReturnItems>?): ConfigurableProductOptionsDetail =
        ConfigurableProductOptionsDetail("Product", items.orEmpty().map { Value(it.name, null, it.name ?: "") })

    fun getConditionsList(title: String, conditions: List<Conditions>): ConfigurableProductOptionsDetail =
        ConfigurableProductOptionsDetail(title, conditions.map { Value(it.name, null, it.Id ?: "") })

    @Suppress("DEPRECATION")
    fun isInternetOn(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun sendMail(context: Context, address: String) =
        open(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))

    fun call(context: Context, number: String) = open(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    /**
     * The market: scheme asks a store app for this app's own package page.
     */
    fun showRateUs(activity: Activity) =
        open(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))

    /**
     * If no activity handles the intent, only a stack trace is printed and nothing is shown to the
     * user.
     */
    private fun open(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
