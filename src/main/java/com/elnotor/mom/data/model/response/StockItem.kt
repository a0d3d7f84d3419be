/*
 * Gson model for one product's stock record. It holds the quantity, the sale limits and the stock
 * flags, each read from its snake_case JSON key. Each use_config key sits beside the setting it
 * names.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * No field has a default value. lowStockDate is typed Any, so it keeps whatever value Gson parses
 * for it, such as a string or null. useConfigMinSaleQty is an Int, while the other use_config
 * fields are Booleans.
 */
data class StockItem(
    @SerializedName("backorders")
    val backorders: Int,
    @SerializedName("enable_qty_increments")
    val enableQtyIncrements: Boolean,
    @SerializedName("is_decimal_divided")
    val isDecimalDivided: Boolean,
    @SerializedName("is_in_stock")
    val isInStock: Boolean,
    @SerializedName("is_qty_decimal")
    val isQtyDecimal: Boolean,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("low_stock_date")
    val lowStockDate: Any,
    @SerializedName("manage_stock")
    val manageStock: Boolean,
    @SerializedName("max_sale_qty")
    val maxSaleQty: Int,
    @SerializedName("min_qty")
    val minQty: Int,
    @SerializedName("min_sale_qty")
    val minSaleQty: Int,
    @SerializedName("notify_stock_qty")
    val notifyStockQty: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("qty_increments")
    val qtyIncrements: Int,
    @SerializedName("show_default_notification_message")
    val showDefaultNotificationMessage: Boolean,
    @SerializedName("stock_id")
    val stockId: Int,
    @SerializedName("stock_status_changed_auto")
    val stockStatusChangedAuto: Int,
    @SerializedName("use_config_backorders")
    val useConfigBackorders: Boolean,
    @SerializedName("use_config_enable_qty_inc")
    val useConfigEnableQtyInc: Boolean,
    @SerializedName("use_config_manage_stock")
    val useConfigManageStock: Boolean,
    @SerializedName("use_config_max_sale_qty")
    val useConfigMaxSaleQty: Boolean,
    @SerializedName("use_config_min_qty")
    val useConfigMinQty: Boolean,
    @SerializedName("use_config_min_sale_qty")
    val useConfigMinSaleQty: Int,
    @SerializedName("use_config_notify_stock_qty")
    val useConfigNotifyStockQty: Boolean,
    @SerializedName("use_config_qty_increments")
    val useConfigQtyIncrements: Boolean
)
