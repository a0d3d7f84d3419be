// Stand-in for the event logger of the card-payment SDK (com.garvatro.eventlogger, not on Maven Central), with just what the project file com/garvatro/eventlogger/data/b.kt uses: nothing is sent anywhere.
package com.garvatro.eventlogger.network.b

/** Outcome of a send: c sent, b_2 refused with a reason, a_2 failed with an error. */
sealed class b {
    object c : b()
    class b_2(val a: String) : b()
    class a_2(val a: Throwable) : b()
}

/** The sender: there is no logging server here, so the data is dropped and reported as sent. */
class a {
    suspend fun a(json: String): b = b.c
}
