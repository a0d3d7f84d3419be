/*
 * Session configuration, in which Gson fills availableProducts from the available_products key and
 * leaves the map values untyped.
 */
package com.elnotor.mom.ui.payment.tabby.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Configuration(@SerializedName("available_products") val availableProducts: Map<String, Any>)
