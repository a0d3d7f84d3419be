/*
 * Log message body combining a timestamp, platform, app version, device description, customer
 * details and request details.
 */
package com.elnotor.mom.data.model.request

import android.os.Build

/**
 * device_model is built from Build manufacturer, model and OS release each time an instance is
 * made, and customer_details is typed Any? so either logger customer model can be passed.
 */
data class LoggerDataMessageModel(val date_time: String?,
                                  val platform: String = "Android",
                                  val app_version: String = "1.50.0(63)",
                                  val device_model: String = Build.MANUFACTURER + ", " + Build.MODEL
                                          + " (Android Version:" + Build.VERSION.RELEASE + ")",
                                  val customer_details: Any?,
                                  val url_details: LoggerDataUrlModel?,)
