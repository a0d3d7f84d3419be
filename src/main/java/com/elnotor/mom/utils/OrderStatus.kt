/*
 * Pairs each backend order status code with a localized display label read from string resources
 * through the application instance.
 */
package com.elnotor.mom.utils

import com.elnotor.mom.MomApp
import com.elnotor.mom.R

/**
 * Each object builds its label on first access, so MomApp.INSTANCE must already be set by then,
 * and the label keeps the locale active at that moment.
 */
sealed class OrderStatus(val statusCode : String,val statusString: String) {
    object NewOrder : OrderStatus("new_order",MomApp.INSTANCE.getString(R.string.new_order))
    object SuspectedFraud : OrderStatus("fraud",MomApp.INSTANCE.getString(R.string.suspected_fraud))
    object Pending : OrderStatus("pending",MomApp.INSTANCE.getString(R.string.pending))
    object PendingPayment : OrderStatus("pending_payment",MomApp.INSTANCE.getString(R.string.pending_payment))
    /**
     * The code here differs from the object name: Processing maps to "new_order_processing".
     */
    object Processing : OrderStatus("new_order_processing",MomApp.INSTANCE.getString(R.string.processing))
    object ReadyToShip : OrderStatus("ready_to_ship",MomApp.INSTANCE.getString(R.string.ready_to_ship))
    object Complete : OrderStatus("complete",MomApp.INSTANCE.getString(R.string.complete))
    object Canceled : OrderStatus("canceled",MomApp.INSTANCE.getString(R.string.cancelled))
    object Closed : OrderStatus("closed",MomApp.INSTANCE.getString(R.string.closed))
}
