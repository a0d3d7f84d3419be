/*
 * Qualifier marking the Retrofit built against the V2 base URL in NetworkModule.
 */
package com.elnotor.mom.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitV2
