package com.elnotor.mom.data.cart

import com.elnotor.mom.BackendRule
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.di.NetworkModule
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartRepositoryImplTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun inactiveCartIsReplacedAndItsTotalsFetchedAgain() {
        rule.shop.customerTokens["jane-token"] = 1
        Prefs.putString("AUTH_TOKEN", "jane-token")
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideCache(RuntimeEnvironment.getApplication()), NetworkModule.provideLoggingInterceptor()
        )
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideGsonConverterFactor(NetworkModule.provideGson()))
        val repository = CartRepositoryImpl(CartModule.provideCartApiService(retrofit))

        // toList gathers every emitted state until the flow completes. runBlocking waits for it,
        // with the calls made on the IO dispatcher.
        val states = runBlocking(Dispatchers.IO) { repository.getCartTotal().toList() }

        assertEquals(Status.SUCCESS, states.last().status)
        assertTrue(rule.shop.carts.values.any { it.customerId == 1 && it.active })
    }
}
