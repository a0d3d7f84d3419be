package com.elnotor.mom.data.cart

import android.util.Log
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.getRemoteFlow
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CartRepositoryImpl @Inject constructor(
    private val networkService: CartNetworkService
) : CartRepository {

    /**
     * Emits at most one value: on success, the full cart fetched afterwards; otherwise an error. A
     * failed add whose body reports is_active "false" gets one retry against a newly created cart.
     */
    override fun addToCart(addToCartRequest: AddToCartRequest): Flow<Resource<CartResponse>> {
        // Network and JSON parsing exceptions thrown here reach the catch below and are emitted as
        // a single error.
        return flow<Resource<CartResponse>> {
            val response = networkService.addToCart(addToCartRequest)

            if (!response.isSuccessful) {
                // With no error body, the flow completes without emitting anything.
                val errorBody = response.errorBody() ?: return@flow
                // A body that is not JSON throws JSONException, which the catch turns into an
                // error.
                val jObjError = JSONObject(errorBody.string())
                Log.e("addToCart jObjError", jObjError.toString())
                // The cart is no longer active: create a new one and retry with its id
                if (jObjError.has("parameters")
                    && jObjError.getJSONObject("parameters").has("is_active") && jObjError.getJSONObject(
                        "parameters"
                    ).getString("is_active") == "false"
                ) {
                    Log.e("ACTIVE CART", "FALSE")
                    val cartIdResponse = networkService.createCart()
                    if (!cartIdResponse.isSuccessful) {
                        emit(
                            Resource.error(
                                cartIdResponse.message(),
                                null,
                                AppException(cartIdResponse.code()),
                                cartIdResponse
                            )
                        )
                        return@flow
                    }
                    Log.e("addToCart", "addToCart")
                    // This changes the caller's request object, so the retry and any later use of
                    // it carry the new cart id. When cartItem is null, the retry is sent
                    // unchanged.
                    addToCartRequest.cartItem?.quoteId = cartIdResponse.body().toString()
                    val responseAddCart =
                        networkService.addToCart(addToCartRequest)
                    if (!responseAddCart.isSuccessful) {
                        emit(
                            Resource.error(
                                responseAddCart.message(),
                                null,
                                AppException(responseAddCart.code()),
                                responseAddCart
                            )
                        )
                        return@flow
                    }
                    // The add response itself is not emitted; the cart is fetched again so the
                    // result shows its current contents.
                    val emptyCartResponse = networkService.getEmptyCart()
                    if (emptyCartResponse.isSuccessful) {
                        emit(Resource.success(emptyCartResponse.body()))
                    } else {
                        emit(
                            Resource.error(
                                emptyCartResponse.message(),
                                null,
                                AppException(emptyCartResponse.code()),
                                emptyCartResponse
                            )
                        )
                    }
                } else {
                    // When the HTTP status text is empty, the message comes from the body's
                    // "message" field. A body without that field throws and reaches the catch.
                    emit(
                        Resource.errorWithRetrofitResponse(
                            if (response.message()
                                    .isEmpty()
                            ) jObjError["message"].toString() else response.message(),
                            null,
                            AppException(response.code()),
                            response,
                            response.errorBody()
                        )
                    )
                }
                return@flow
            }

            val emptyCartResponse = networkService.getEmptyCart()

            if (emptyCartResponse.isSuccessful) {
                // The add response is attached alongside the freshly fetched cart.
                emit(Resource.successWithRetrofitResponse(emptyCartResponse.body(), response))
            } else {
                emit(
                    Resource.error(
                        emptyCartResponse.message(),
                        null,
                        AppException(emptyCartResponse.code()),
                        emptyCartResponse
                    )
                )
            }
        }.catch { error ->
            emit(Resource.error(error.message.orEmpty(), null, error, null))
        }
    }

    /**
     * Unlike addToCart, an inactive cart is not handled here; the raw error body is passed on.
     */
    override fun updateToCart(
        addToCartRequest: AddToCartRequest,
        cartItemId: String
    ): Flow<Resource<CartResponse>> {
        return flow<Resource<CartResponse>> {
            val response = networkService.updateToCart(addToCartRequest, cartItemId)

            if (!response.isSuccessful) {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        AppException(response.code()),
                        response,
                        response.errorBody()
                    )
                )
                return@flow
            }

            val emptyCartResponse = networkService.getEmptyCart()

            if (emptyCartResponse.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(emptyCartResponse.body(), response))
            } else {
                emit(
                    Resource.error(
                        emptyCartResponse.message(),
                        null,
                        AppException(emptyCartResponse.code()),
                        emptyCartResponse
                    )
                )
            }
        }.catch { error ->
            emit(Resource.error(error.message.orEmpty(), null, error, null))
        }
    }

    override fun getCart(): Flow<Resource<CartResponse>> {

        // Each result is re-emitted unchanged.
        return getRemoteFlow {
            networkService.getEmptyCart()
        }.flatMapLatest { result ->
            flowOf(result)
        }

    }


}
