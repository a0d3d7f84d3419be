package com.elnotor.mom

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Starts the backend stand-in on this machine for one test and points the app's backend hosts at it.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend
    val shop get() = backend.shop

    override fun before() {
        backend = Backend.start()
        System.setProperty("mom.backend.url", backend.url())
    }

    override fun after() {
        System.clearProperty("mom.backend.url")
        backend.stop()
    }
}

/** Runs the main looper until the condition holds (the app's requests run on background threads). */
fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}
