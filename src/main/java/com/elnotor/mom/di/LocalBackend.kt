package com.elnotor.mom.di

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the backend hosts the code names at another server, e.g. the backend stand-in on
 * this machine: system property mom.backend.url (scheme, host and port; the path is kept). Unset, every
 * request goes out as written.
 */
object LocalBackend : Interceptor {
    private val HOSTS = setOf(
        "www.shop.example", "shop.example", "www.store.example", "store.example", "api.example",
        "www.retail.example", "www.retailer.example", "api.search.example", "api.tabby.ai", "api.garvatro.com",
        "api.sandbox.garvatro.com"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty("mom.backend.url")?.toHttpUrlOrNull()
        val url = chain.request().url
        if (base == null || url.host !in HOSTS) return chain.proceed(chain.request())
        val local = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(chain.request().newBuilder().url(local).build())
    }
}
