/*
 * Qualifier annotation for telling Retrofit bindings apart; binary retention keeps it in class
 * files.
 */
package com.elnotor.mom.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitV1
