/*
 * Turns the list held by this invoker into a JSON string with the serializer taken from a, passes
 * it to the sender from a, and branches on the result type it returns.
 */
package com.garvatro.eventlogger.data

import com.garvatro.eventlogger.domain.model.MonitoringLevel

class b(private val a: a_2, private val b: List<Any>) {
    suspend operator fun invoke() {

        val gson = a.b_3.value
        // Serialization runs on the whole list at once, so an empty list still produces a JSON
        // array and is sent.
        val jsonString = gson.toJson(b)
        val sender = a.c_2

        // Failures only build their log arguments and are not reported any further.
        when (val result = sender.a(jsonString)) {
            is com.garvatro.eventlogger.network.b.b.c -> Unit

            is com.garvatro.eventlogger.network.b.b.b_2 -> {
                val message = "Failed to send logging data: ${result.a}"
                val level = MonitoringLevel.DEBUG
            }

            is com.garvatro.eventlogger.network.b.b.a_2 -> {
                val error = result.a
                val message = "Error sending logging data"
            }
        }
    }
}
