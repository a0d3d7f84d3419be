package com.elnotor.mom.data.cart

import android.util.Log
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.getRemoteFlow
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

@Singleton
class CartRepositoryImpl constructor(
    private val networkService: CartNetworkService
) : CartRepository {

    /**
     * Retrieves the total details of the shopping cart from the remote server.
     *
     * If the initial request succeeds, the cart data is emitted in a success state.
     * If the error body marks the cart as inactive, a new cart is created and the total
     * is requested again. Any other failure results in an error response being emitted.
     * A missing error body emits nothing.
     *
     * Exceptions thrown by the flow are handled by `getCartTotalError()`.
     *
     * @return A [Flow] emitting a [Resource] with the [CartTotalResponse] or an error state.
     */
    override fun getCartTotal(): Flow<Resource<CartTotalResponse>> = flow {
        val response = networkService.getCartTotal()
        if (response.isSuccessful) {
            val responseData = response.body()
            emit(Resource.successWithRetrofitResponse(responseData, response))
        } else {
            try {
                // With no error body the flow completes without emitting anything, so collectors
                // get neither success nor error.
                val errorBody = response.errorBody() ?: return@flow
                // string() consumes the error body, which can be read only once, so the parsed
                // jsonObject is what gets passed on at the final error branch rather than the body
                // itself.
                val jsonObject = JSONObject(errorBody.string())
                Log.e("error",jsonObject.toString())
                // The cart counts as inactive only when parameters.is_active is present and reads
                // as the string "false". Any other shape falls through to the plain error branch.
                if (jsonObject.has("parameters") && jsonObject.getJSONObject("parameters").has("is_active") && jsonObject.getJSONObject("parameters").getString(
                        "is_active"
                    ) == "false"
                ) {
                    Log.e("getCartTotal","ACTIVE CART=FALSE")
                    val createCartResponse = networkService.createCart()
                    if (createCartResponse.isSuccessful) {
                        Log.e("getCartTotal","getCartTotal")
                        // The total is retried only once after a new cart is created. A second
                        // failure is emitted as an error even if the cart is still inactive.
                        val getCartTotalResponse = networkService.getCartTotal()
                        if (getCartTotalResponse.isSuccessful) {
                            // Unlike the first-attempt success, this emits only the body, without
                            // the Retrofit response.
                            emit(Resource.success(getCartTotalResponse.body()))
                        } else {
                            emit(
                                Resource.error(
                                    getCartTotalResponse.message(),
                                    null, AppException(getCartTotalResponse.code()), getCartTotalResponse
                                )
                            )
                        }
                    } else {
                        emit(
                            Resource.error(
                                createCartResponse.message(),
                                null, AppException(createCartResponse.code()), createCartResponse
                            )
                        )
                    }
                } else {
                    emit(
                        Resource.errorWithRetrofitResponse(
                            response.message(), null, AppException(response.code()), response,jsonObject
                        )
                    )
                }
            } catch (e: Exception) {
                // Invalid JSON, or any exception thrown in the recovery calls, ends here. The
                // error is built from the original failed response, not from the recovery calls.
                emit(
                    Resource.error(
                        response.message(),
                        null, AppException(response.code()), response
                    )
                )
            }
        }
    }.catch {
        // This receives exceptions that escape the flow, such as a failure of the first
        // getCartTotal call.
        getCartTotalError()
    }

    /**
     * Creates a new shopping cart on the server.
     *
     * @return A [Flow] emitting a [Resource] containing the API response or an error state.
     */
    override fun createCart(): Flow<Resource<Any>> = getRemoteFlow {
        networkService.createCart()
    }

    /**
     * Deletes a specific item from the cart and then fetches the empty cart.
     *
     * If the item is deleted, the empty cart is retrieved and emitted together with the
     * delete response. Otherwise an error state is emitted.
     *
     * Exceptions thrown by the flow are handled by [deleteCartError].
     *
     * @param itemId The ID of the item to be deleted from the cart.
     * @return A [Flow] emitting a [Resource] containing the cart response or an error state.
     */
    override fun deleteCart(itemId: Int): Flow<Resource<CartResponse>> = flow {
        val deleteItemResponse = networkService.deleteItemFromCart(itemId)
        if (deleteItemResponse.isSuccessful) {
            val getEmptyCartResponse = networkService.getEmptyCart()
            if (getEmptyCartResponse.isSuccessful) {
                val responseData = getEmptyCartResponse.body()
                // The body comes from the empty-cart call, but the attached Retrofit response is
                // the delete response.
                emit(Resource.successWithRetrofitResponse(responseData, deleteItemResponse))
            } else {
                // This pairs the delete response's message with the empty-cart call's status code.
                emit(
                    Resource.error(
                        deleteItemResponse.message(), null,
                        AppException(getEmptyCartResponse.code()), deleteItemResponse
                    )
                )
            }
        } else {
            // The error body is passed on unread, so it can still be consumed downstream.
            emit(
                Resource.errorWithRetrofitResponse(
                    deleteItemResponse.message(), null,
                    AppException(deleteItemResponse.code()), deleteItemResponse, deleteItemResponse.errorBody()
                )
            )
        }
    }.catch {
        deleteCartError()
    }

    /**
     * Adds shipping information to the cart for either a guest user or a logged-in user.
     *
     * The function determines whether the user is a guest and calls the appropriate
     * API endpoint to add shipping details. If successful, it returns the response
     * wrapped in a `Resource` object. If an error occurs, an appropriate error response
     * is returned.
     *
     * Any unexpected exceptions are handled through [addShippingInformationError].
     *
     * @param shippingMethodRequest The request containing shipping details.
     * @return A [Flow] emitting a [Resource] containing the API response or an error state.
     */
    override fun addShippingInformation(shippingMethodRequest: ShippingMethodRequest): Flow<Resource<ShippingMethodResponse>> =
        flow {
            // Guest users are addressed by the cart ID stored in PrefsKey, while signed-in users
            // use the endpoint without a cart ID.
            val response = if (!PrefsKey.isGuestUser()) {
                // For Authenticate User
                networkService.addShippingInformation(shippingMethodRequest)
            } else {
                // For GuestUser
                networkService.addShippingInformationGuestUser(
                    PrefsKey.guestUserCartID,
                    shippingMethodRequest
                )
            }

            if (response.isSuccessful) {
                val responseData = response.body()
                emit(Resource.successWithRetrofitResponse(responseData, response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        AppException(response.code()),
                        response, response.errorBody()
                    )
                )
            }
        }.catch {
            addShippingInformationError()
        }


}
