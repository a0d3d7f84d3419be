/*
 * Implements the cart repository as cold Kotlin flows, each wrapping one or a few suspend calls on
 * the injected CartNetworkService and turning each Retrofit Response into one Resource. On success
 * it emits the body together with the response; on failure it emits the HTTP message, an
 * AppException built from the status code, the response and its error body. Nothing inside the
 * flow { } builders runs until collection, and every new collection repeats the network calls.
 * Guest and signed-in endpoints are chosen through PrefsKey, whose guest cart id is read when a
 * flow runs. The signed-in add, update and delete follow the write with a cart fetch, and
 * addToCart and getCartTotal recover from an inactive cart by creating a new one.
 */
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
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource.Companion.errorWithRetrofitResponse
import com.elnotor.mom.data.core.Resource.Companion.successWithRetrofitResponse
import com.elnotor.mom.data.model.request.AddReturnCommentRequest
import com.elnotor.mom.data.model.request.AddTransactionRequest
import com.elnotor.mom.data.model.request.CartItem
import com.elnotor.mom.data.model.request.CreateOrder
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.request.GuestPickUpLocationRequest
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.PickUpLocationRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.request.VerifyOTPRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.CreateOrderResponse
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.data.model.response.GetTamaraCheckoutResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.WarehousePickUpLocationResponse
import com.elnotor.mom.data.model.response.return_items.GetMyReturnResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import java.util.HashMap
import retrofit2.Response

@Singleton
class CartRepositoryImpl @Inject constructor(
    internal val networkService: CartNetworkService
) : CartRepository {

    /**
     * Adds an item to the signed-in cart and emits the refreshed cart, not the add call's body;
     * the add response is attached only as the Retrofit response of the success Resource. If a
     * failed add's error JSON says parameters.is_active is "false", the method creates a cart,
     * sets the request's quoteId from the new cart, retries the add once and then fetches the
     * cart.
     */
    override fun addToCart(addToCartRequest: AddToCartRequest): Flow<Resource<CartResponse>> {
        return flow<Resource<CartResponse>> {
            // Collection suspends here. A network exception from this call, or from any later call
            // in the block, goes to the trailing catch, which emits an error Resource with the
            // exception's message, or an empty one, and a null response.
            val response = networkService.addToCart(addToCartRequest)

            if (!response.isSuccessful) {
                // string() consumes the error body, so it is read once and parsed into jObjError,
                // and that object is passed on instead of the raw body. A null error body ends the
                // flow with no emission at all, so the collector sees completion without any
                // Resource.
                val errorBody = response.errorBody() ?: return@flow
                // A body that is not a JSON object makes the constructor throw JSONException,
                // which the trailing catch turns into an error Resource. Example that enters the
                // recovery branch: {"message":"...","parameters":{"is_active":"false"}}.
                val jObjError = JSONObject(errorBody.string())
                Log.e("addToCart jObjError", jObjError.toString())
                // The cart is no longer active: create a new one and retry with its id
                if (jObjError.has("parameters")
                    && jObjError.getJSONObject("parameters").has("is_active") && jObjError.getJSONObject(
                        "parameters"
                    ).getString("is_active") == "false"
                ) {
                    // Reached only when the is_active check matched. Android's org.json getString
                    // also turns a boolean false into "false", so both forms enter this branch. A
                    // missing parameters object or is_active key falls to the plain error branch
                    // instead.
                    Log.e("ACTIVE CART", "FALSE")
                    // The cart is created first because the retried add needs the new quote id. If
                    // creation fails, its message and status code are emitted, and no retry is
                    // attempted.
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
                    // This writes into the caller's AddToCartRequest, so the caller's object holds
                    // the new quote id afterwards. If cartItem is null, the safe call skips the
                    // assignment and the unchanged request is sent again.
                    addToCartRequest.cartItem?.quoteId = cartIdResponse.body().toString()
                    val responseAddCart =
                        networkService.addToCart(addToCartRequest)
                    // Only one retry is made. A second failure, even one that again reports
                    // is_active false, is emitted as an error and no further cart is created.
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
                    // After a successful retry, the cart is fetched so the emitted data matches
                    // the normal path. This path uses plain Resource.success, so no Retrofit
                    // response travels with it, unlike the normal success path below.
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
                    // Any other failure keeps the original response and the parsed JSON. When the
                    // HTTP status message is empty, the server's "message" field is used instead.
                    // JSONObject get throws if that key is absent, and the trailing catch then
                    // emits the exception's message. Example: a 400 with an empty reason and
                    // {"message":"Out of stock"} yields "Out of stock".
                    emit(
                        Resource.errorWithRetrofitResponse(
                            if (response.message()
                                    .isEmpty()
                            ) jObjError["message"].toString() else response.message(),
                            null,
                            AppException(response.code()),
                            response,
                            jObjError
                        )
                    )
                }
                // Every failure path ends here, so the refresh below runs only after the first add
                // succeeded.
                return@flow
            }

            // The add succeeded. Its body is dropped, and the cart is fetched instead so the
            // caller gets the whole updated contents.
            val emptyCartResponse = networkService.getEmptyCart()

            if (emptyCartResponse.isSuccessful) {
                // Pairs the fetched cart with the add response, so the status and headers carried
                // in the Resource come from the add, not from the fetch.
                emit(Resource.successWithRetrofitResponse(emptyCartResponse.body(), response))
            } else {
                // A failed fetch is emitted as an error even though the item was already added,
                // and the error describes the fetch call.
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
     * Has the same write-then-fetch shape as addToCart but no inactive-cart recovery. A failed
     * update is emitted straight away, with its error body passed unread.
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

            // Fetched only after a successful update. If this fetch fails, the emitted error
            // carries the fetch's message and status, although the update already took effect on
            // the server.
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

    /**
     * Leaves the request, status checks and error wrapping to getRemoteFlow. flatMapLatest with
     * flowOf re-emits each upstream Resource unchanged, so the output follows getRemoteFlow's
     * emissions in the same order.
     */
    override fun getCart(): Flow<Resource<CartResponse>> {

        return getRemoteFlow {
            networkService.getEmptyCart()
        }.flatMapLatest { result ->
            flowOf(result)
        }

    }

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
            // The inner try covers both parsing and the recovery calls. A non-JSON error body, or
            // a network exception from createCart or the second getCartTotal, lands in the catch
            // below. That error is then reported with the first response's message and status
            // code, not its own.
            try {
                val errorBody = response.errorBody() ?: return@flow
                val jsonObject = JSONObject(errorBody.string())
                Log.e("error",jsonObject.toString())
                if (jsonObject.has("parameters") && jsonObject.getJSONObject("parameters").has("is_active") && jsonObject.getJSONObject("parameters").getString(
                        "is_active"
                    ) == "false"
                ) {
                    Log.e("getCartTotal","ACTIVE CART=FALSE")
                    // The body of createCart is not read. The retry is the same argument-free
                    // getCartTotal call, so only whether creation succeeded decides if the retry
                    // runs.
                    val createCartResponse = networkService.createCart()
                    if (createCartResponse.isSuccessful) {
                        Log.e("getCartTotal","getCartTotal")
                        val getCartTotalResponse = networkService.getCartTotal()
                        if (getCartTotalResponse.isSuccessful) {
                            // Uses plain success, so this Resource carries no Retrofit response,
                            // unlike the first-try success above.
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
                    // Failures other than an inactive cart pass the parsed JSON as the error body,
                    // because string() has already consumed the raw body.
                    emit(
                        Resource.errorWithRetrofitResponse(
                            response.message(), null, AppException(response.code()), response,jsonObject
                        )
                    )
                }
            } catch (e: Exception) {
                // Example: a 500 whose body is an HTML page fails JSON parsing and ends here. It
                // becomes an error built from the 500 response's message and code, and the
                // parser's message is discarded.
                emit(
                    Resource.error(
                        response.message(),
                        null, AppException(response.code()), response
                    )
                )
            }
        }
    }.catch {
        // Exceptions thrown outside the inner try, such as a network failure of the first
        // getCartTotal call, reach this mapper. It is called with this flow's collector and the
        // throwable.
        GetCartTotalErrorMapper()(this, it)
    }

    /**
     * Creates a new shopping cart on the server.
     *
     * @return A [Flow] emitting a [Resource] containing the API response or an error state.
     */
    override fun createCart(): Flow<Resource<Any>> = getRemoteFlow {
        // Unlike most methods in this class, status checks and wrapping are left to getRemoteFlow.
        // The data type is Any because this method does not interpret the returned body.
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
                // The delete response, not the fetch, is attached, so the status carried with the
                // refreshed cart is the delete's status.
                emit(Resource.successWithRetrofitResponse(responseData, deleteItemResponse))
            } else {
                // The error carries the empty-cart call's message, status code and response.
                emit(
                    Resource.error(
                        getEmptyCartResponse.message(), null,
                        AppException(getEmptyCartResponse.code()), getEmptyCartResponse
                    )
                )
            }
        } else {
            // After a failed delete, no fetch is made. The raw error body is handed unread to the
            // error Resource.
            emit(
                Resource.errorWithRetrofitResponse(
                    deleteItemResponse.message(), null,
                    AppException(deleteItemResponse.code()), deleteItemResponse, deleteItemResponse.errorBody()
                )
            )
        }
    }.catch {
        // The mapper receives this flow's collector and the throwable, for exceptions thrown by
        // either network call.
        DeleteCartErrorMapper()(this, it)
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
            // isGuestUser is checked when the flow runs, not when the method is called. A login or
            // logout between building and collecting the flow therefore picks the endpoint for the
            // state at collection.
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
            // Upstream exceptions, including network failures from either endpoint, are handed to
            // emitAddShippingInformationError.
            emitAddShippingInformationError(it)
        }

    /**
     * Estimates shipping for the signed-in cart only. Guests go through
     * guestEstimateShippingInformation, which sends the stored guest cart id.
     */
    override fun estimateShippingInformation(estimateShippingAddress: EstimateShippingAddress): Flow<Resource<EstimateShippingResponse>> = flow {
        val response = networkService.estimateShippingInformation(estimateShippingAddress)
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    AppException(response.code()),
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch {
        // An exception without a message is reported with an empty string. The response and error
        // body are null because no response exists at this point.
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    /**
     * Places the order by posting CreateOrder to an absolute URL built from a fixed base. The
     * signed-in branch uses the payment-information path and the guest branch uses the guest-cart
     * order path. Both branches wrap the result the same way; only the URL and the service method
     * differ.
     */
    override fun createOrder(createOrder: CreateOrder): Flow<Resource<CreateOrderResponse>> = flow {
        if (!PrefsKey.isGuestUser()) {
            val baseUrl: String = "https://www.shop.example/rest/ms_ae_en/"
            val response = networkService.createOrder(
                "${baseUrl}V2/carts/mine/payment-information",
                createOrder
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        AppException(response.code()),
                        response,
                        response.errorBody()
                    )
                )
            }
        } else {
            val baseUrl: String = "https://www.shop.example/rest/ms_ae_en/"
            // The guest cart id is read when the flow runs and inserted into the path as it is
            // stored.
            val response = networkService.createOrderGuestUser(
                "${baseUrl}V2/guest-carts/${PrefsKey.guestUserCartID}/order",
                createOrder
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        AppException(response.code()),
                        response,
                        response.errorBody()
                    )
                )
            }
        }
    }.catch {
        // Uses the same fallback as other methods: the exception's message or an empty string,
        // with no response attached.
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    /**
     * Posts a comment-history entry for orderId and emits the body as Any, leaving its shape to
     * the caller.
     */
    override fun orderComments(
        orderId: String,
        orderCommentHistory: OrderCommentHistoryRequest
    ): Flow<Resource<Any>> = flow {
        val response = networkService.orderComments(orderId, orderCommentHistory)
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    AppException(response.code()),
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    /**
     * Sends processOrderRequest through the service method's own endpoint. The next method sends
     * the same request type to an explicit async orders URL instead.
     */
    override fun processOrder(processOrderRequest: ProcessOrderRequest): Flow<Resource<Any>> = flow {
        val response = networkService.processOrder(processOrderRequest)
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(Resource.errorWithRetrofitResponse(response.message(),
                null, AppException(response.code()), response, response.errorBody()))
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    /**
     * The URL is built from a fixed base plus the async orders path, so the target address does
     * not depend on processOrderRequest.
     */
    override fun processOrderNewTabby(processOrderRequest: ProcessOrderRequest): Flow<Resource<Any>> = flow {
        val baseUrl: String = "https://www.shop.example/rest/ms_ae_en/"
        val response = networkService.processOrderNew(
            "${baseUrl}async/V1/orders",
            processOrderRequest
        )
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(Resource.errorWithRetrofitResponse(response.message(),
                null, AppException(response.code()), response, response.errorBody()))
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    /**
     * Applies a coupon by placing its code in the URL path, in either the signed-in or the
     * guest-cart form. The guest form uses the stored guest cart id. Example: code SAVE10 for a
     * guest makes the path end with /coupons/SAVE10/isapp/1.
     */
    override fun addCoupons(coupon: String, cartID: String): Flow<Resource<Any>> {
        return flow {
            val response: Response<Any> = if (!PrefsKey.isGuestUser()) {
                val url =
                    "https://www.store.example/rest/ms_ae_en/V2/carts/mine/coupons/${coupon}/isapp/1"
                networkService.applyCouponV2(url)

            } else {
                val url =
                    "https://www.store.example/rest/ms_ae_en/V2/guest-carts/${PrefsKey.guestUserCartID}/coupons/${coupon}/isapp/1"
                networkService.applyCouponGuestV2(url)
            }

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        response.body(), response
                    )
                )
            } else {
                // AppException keeps the HTTP status, for example 400. The raw error body goes
                // along unread for the caller to parse.
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> emitAddCouponsError(cause) }
    }

    /**
     * Signed-in users remove the coupon by the passed cartID. Guests use PrefsKey.guestUserCartID
     * in place of cartID.
     */
    override fun removeCoupons(cartID: String): Flow<Resource<Any>> {
        return flow {
            val response: Response<Any> = if (!PrefsKey.isGuestUser()) {
                networkService.removeCoupon(cartID) // Call API

            } else {
                networkService.removeGuestCoupon(PrefsKey.guestUserCartID) // Call API
            }

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        response.body(), response
                    )
                )
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> catchRemoveCoupons(cause) }
    }

    /**
     * Fetches a guest cart id and emits it as a String. This method does not write
     * PrefsKey.guestUserCartID, which the guest methods in this class read.
     */
    override fun getGuestCartId(): Flow<Resource<String>> {
        return flow {
            val response =
                networkService.getGuestCartId() // Call API to fetch the guest cart ID


            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> emitGuestCartIdError(cause) }
    }

    /**
     * Reads the guest cart's items, typed as CartTotalResponse. The stored guest cart id is read
     * when collection starts.
     */
    override fun getCartGuestUser(): Flow<Resource<CartTotalResponse>> {
        return flow {
            val response =
                networkService.getCartItemsGuestUser(PrefsKey.guestUserCartID)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> GetCartGuestUserErrorMapper()(this, cause) }
    }

    /**
     * Unlike addToCart, the guest add emits the added line item itself and makes no follow-up
     * fetch or inactive-cart retry. The item type is written with its full name because CartItem
     * here refers to the imported request model.
     */
    override fun addToCartGuestUser(addToCartRequest: AddToCartRequest): Flow<Resource<com.elnotor.mom.data.model.response.CartItem>> {
        return flow {
            val response =
                networkService.addToCartGuestUser(
                    PrefsKey.guestUserCartID,
                    addToCartRequest
                )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> emitAddToCartGuestUserError(cause) }
    }

    /**
     * Calls the imported companion functions with named arguments, leaving code at its default.
     * The result is the updated line item, with no cart refresh afterwards.
     */
    override fun updateToCartGuestUser(
        addToCartRequest: AddToCartRequest,
        cartItemId: String
    ): Flow<Resource<com.elnotor.mom.data.model.response.CartItem>> {
        return flow {
            val response =
                networkService.updateToCartGuestUser(
                    PrefsKey.guestUserCartID,
                    cartItemId, addToCartRequest
                )
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    /**
     * Sends the stored guest cart id and itemId, and returns the service's body as Any with no
     * cart refresh. Its catch passes only the message and exception, so response and error body
     * take their defaults.
     */
    override fun deleteCartGuestUser(itemId: Int): Flow<Resource<Any>> {
        return flow {
            val response =
                networkService.deleteItemFromCartGuestUser(PrefsKey.guestUserCartID, itemId)
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    /**
     * Guest counterpart of estimateShippingInformation. It differs only in sending the stored
     * guest cart id ahead of the address.
     */
    override fun guestEstimateShippingInformation(estimateShippingAddress: EstimateShippingAddress): Flow<Resource<EstimateShippingResponse>> {
        return flow {
            val response = networkService.guestEstimateShippingInformation(
                PrefsKey.guestUserCartID,
                estimateShippingAddress
            )
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }

    }

    /**
     * The only suspend member here. It returns the raw Retrofit Response with no Resource wrapping
     * or catch, so network exceptions reach the caller, and the guest cart id is read at call
     * time.
     */
    override suspend fun addShippingInformationGuestUser(shippingMethodRequest: ShippingMethodRequest): Response<ShippingMethodResponse> {
        return networkService.addShippingInformationGuestUser(
            PrefsKey.guestUserCartID,
            shippingMethodRequest
        )

    }

    /**
     * Guest counterpart of getCartTotal, without the inactive-cart recovery. Any failure is
     * emitted with its raw error body.
     */
    override fun getCartTotalGuestUser(): Flow<Resource<CartTotalResponse>> {
        return flow {
            val response = networkService.getCartTotalGuestUser(
                PrefsKey.guestUserCartID,
            )
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    /**
     * Emits the store credit balance as a Double. A successful response with no body passes
     * response.body() through as null.
     */
    override fun getStoreCredit(): Flow<Resource<Double>> {
        return flow {
            val response =
                networkService.getStoreCredit()
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    /**
     * Builds the sort map on every collection and sends it with the request, so returns are asked
     * for in the order getSortMap sets.
     */
    override fun getMyReturn(): Flow<Resource<GetMyReturnResponse>> {
        return flow {
            val sortMap = getSortMap()
            val response =
                networkService.getMyReturn(sortMap)
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    /**
     * Fetches one return by returnID. Exceptions go to emitReturnDetailsError.
     */
    override fun getReturnDetails(returnID: String): Flow<Resource<GetReturnDetailsResponse>> = flow<Resource<GetReturnDetailsResponse>> {

        val response = networkService.getReturnDetails(returnID)

        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    response.body(), response
                )
            )
        } else {
            val apiError = AppException(response.code())
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(), null, apiError, response, response.errorBody()
                )
            )

        }

    }.catch { it -> emitReturnDetailsError(it) }

    /**
     * Posts commentRequest against returnID and emits the BaseResponse body. Exceptions go to
     * emitAddReturnCommentError.
     */
    override fun addReturnComment(
        returnID: String,
        commentRequest: AddReturnCommentRequest
    ): Flow<Resource<BaseResponse>> {
        return flow {
            val response = networkService.addReturnComment(returnID, commentRequest)
            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        response.body(), response
                    )
                )
            } else {
                val apiError = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(), null, apiError, response, response.errorBody()
                    )
                )
            }
        }.catch { e -> emitAddReturnCommentError(e) }
    }


    // Sorts search results by newest entity first
    private fun getSortMap(): HashMap<String, String> {
        // A new map is built on every call, so no entries are shared between requests.
        val sortMap = HashMap<String, String>()
        // The [0] index makes entity_id the first sort order. With desc, higher ids come first, so
        // 120 comes before 119.
        sortMap["searchCriteria[sortOrders][0][field]"] =
            "entity_id"
        sortMap["searchCriteria[sortOrders][0][direction]"] =
            "desc"
        return sortMap
    }

    /**
     * Only the HTTP status decides between success and error. The Boolean body is not checked, so
     * a success Resource can still hold false.
     */
    override fun applyStoreCredit(): Flow<Resource<Boolean>> = flow {
        val response = networkService.applyStoreCredit()
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            val exception = AppException(response.code())
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    exception,
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch { it -> emitApplyStoreCreditError(it) }

    /**
     * Mirrors applyStoreCredit. A successful call with a false body is still emitted as success.
     */
    override fun removeStoreCredit(): Flow<Resource<Boolean>> = flow {
        val response = networkService.removeStoreCredit()
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            val exception = AppException(response.code())
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    exception,
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch { it -> catchRemoveStoreCredit(it) }

    /**
     * Reads one store configuration value through a fixed config path in the query string. The
     * value is emitted as a String with no conversion to a boolean.
     */
    override fun checkGiftCardEnabled(): Flow<Resource<String>> = flow {
        val response =
            networkService.checkGiftCardEnabled("https://www.store.example/rest/ms_ae_en/V2/store/configuration?path=carriers/homedelivery/mom/enable_gift")
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            val exception = AppException(response.code())
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    exception,
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch { it -> emitCheckGiftCardEnabledError(it) }

    /**
     * Uses the same configuration endpoint as checkGiftCardEnabled with a different path. The
     * value stays a String for the caller to interpret.
     */
    override fun getGiftCardValue(): Flow<Resource<String>> = flow {
        val response =
            networkService.getGiftCardValue("https://www.store.example/rest/ms_ae_en/V2/store/configuration?path=carriers/homedelivery/mom/free_gift")
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            val exception = AppException(response.code())
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    exception,
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch { it -> emitGiftCardValueError(it) }

    /** Check the payment status of a placed order. */
    override fun checkPaymentStatus(orderId: String): Flow<Resource<Boolean>> {
        // The catch below passes throwable.message directly, which can be null, whereas earlier
        // methods fall back to an empty string.
        return flow {
            val response = networkService.checkPaymentStatus(orderId)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Fetch the warehouse pickup locations. */
    override fun getWarehousePickupLocation(): Flow<Resource<WarehousePickUpLocationResponse>> {
        // Signed-in pickup locations. No cart id is sent from this method.
        return flow {
            val response = networkService.getWarehousePickupLocation()

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Fetch the warehouse pickup locations for the guest cart. */
    override fun getGuestWarehousePickupLocation(): Flow<Resource<WarehousePickUpLocationResponse>> {
        // The guest cart id is copied into a local when the flow runs and used for this one
        // request.
        return flow {
            val guestCartId = PrefsKey.guestUserCartID
            val response = networkService.getGuestWarehousePickupLocation(guestCartId)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Set the selected pickup location on the cart. */
    override fun setPickupLocation(pickUpLocationRequest: PickUpLocationRequest): Flow<Resource<Boolean>> {
        // Sends only the request object. Whether the pickup was set is reported by the Boolean
        // body, which is not inspected here.
        return flow {
            val response = networkService.setPickupLocation(pickUpLocationRequest)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Set the pickup location for the guest cart. */
    override fun setGuestPickupLocation(
        guestPickUpLocationRequest: GuestPickUpLocationRequest
    ): Flow<Resource<Boolean>> {
        // Reads no guest cart id from PrefsKey; only the guest request object is sent.
        return flow {
            val response = networkService.setGuestPickupLocation(guestPickUpLocationRequest)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /**
     * Fetch payment methods available for the pickup flow. Uses the guest or
     * authenticated endpoint based on the current user type.
     */
    override fun getPaymentMethodsForPickup(): Flow<Resource<ShippingMethodResponse>> {
        return flow {
            // Chooses between the two endpoints when the flow runs. Both results are wrapped the
            // same way.
            val response = if (!PrefsKey.isGuestUser) {
                networkService.getPaymentMethodsForPickup()
            } else {
                val guestCartId = PrefsKey.guestUserCartID
                networkService.getPaymentMethodsForPickupGuest(guestCartId)
            }

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /**
     * Asks for a new OTP for orderId. The response type is the same GenerateOtpResponse that
     * verifyOTP returns.
     */
    override fun resendOTP(orderId: String): Flow<Resource<GenerateOtpResponse>> = flow {
        val response = networkService.resendOTP(orderId)
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    /**
     * Only the HTTP status decides between success and error. A rejected code that still returns a
     * 2xx status arrives as a success Resource with the body untouched.
     */
    override fun verifyOTP(data: VerifyOTPRequest): Flow<Resource<GenerateOtpResponse>> = flow {
        val response = networkService.verifyOTP(data)
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    /**
     * Posts the transaction to a fixed absolute URL passed into the service, and emits the body as
     * Any.
     */
    override fun addCheckoutTransaction(
        data: AddTransactionRequest
    ): Flow<Resource<Any>> = flow {
        val response = networkService.addTransaction(
            "https://www.store.example/rest/ms_ae_en/V2/sales/add/transaction",
            data
        )
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    /**
     * Adds through the custom cart endpoints and emits the add response body itself. Unlike
     * addToCart, it makes no cart refresh and no inactive-cart retry.
     */
    override fun addToCartBTS(
        data: AddToCartRequest
    ): Flow<Resource<Any>> = flow {
        // Guest users add items through their guest cart, signed-in users through their own cart
        val response = if (!PrefsKey.isGuestUser) {
            networkService.addToCartBTS(
                "https://www.store.example/rest/ms_ae_en/V1/custom-cart/mine/items",
                data
            )
        } else {
            // The guest URL is built by concatenating the stored guest cart id into the path when
            // the flow runs.
            networkService.addToCartBTSGuest(
                "https://www.store.example/rest/ms_ae_en/V1/custom-guest-carts/" + PrefsKey.guestUserCartID + "/items",
                data
            )
        }
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    /**
     * Fetches the checkout response for id. Only the HTTP status is checked, and the body is
     * passed on as received.
     */
    override fun getTamaraCheckoutUrl(
        id: String
    ): Flow<Resource<GetTamaraCheckoutResponse>> = flow {
        val response = networkService.getTamaraCheckoutUrl(
            id
        )
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }
}
