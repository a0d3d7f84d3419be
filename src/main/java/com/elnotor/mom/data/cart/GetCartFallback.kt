package com.elnotor.mom.data.cart

import com.elnotor.mom.data.model.response.CartResponse
import retrofit2.Response

internal class GetCartFallback(private val repository: CartRepositoryImpl) {
    // Creates a new cart on the server, then fetches it.
    suspend operator fun invoke(): Response<CartResponse> {
        // Its response is ignored; if it throws, the empty-cart fetch never runs.
        repository.networkService.createCart()
        return repository.networkService.getEmptyCart()
    }
}
