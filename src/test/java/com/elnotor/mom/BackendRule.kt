package com.elnotor.mom

import org.junit.rules.ExternalResource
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
