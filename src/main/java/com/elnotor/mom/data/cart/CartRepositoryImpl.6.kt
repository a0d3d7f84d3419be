package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddReturnCommentRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import com.elnotor.mom.exception.AppException
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Stateless apart from the injected service, so one shared instance is enough.
 */
@Singleton
class CartRepositoryImpl @Inject constructor(
    private val networkService: CartNetworkService
) : CartRepository {

    /**
     * Cold flow: each collection makes a new network call and emits exactly one Resource. An
     * exception thrown by the call goes to the catch handler, not to the error branch.
     */
    override fun getReturnDetails(returnID: String): Flow<Resource<GetReturnDetailsResponse>> = flow<Resource<GetReturnDetailsResponse>> {

        val response = networkService.getReturnDetails(returnID)

        if (response.isSuccessful) {
            // On 2xx, body() may still be null (for example a 204), and it is forwarded as-is.
            emit(
                Resource.successWithRetrofitResponse(
                    response.body(), response
                )
            )
        } else {
            // The status code goes into AppException so callers can branch on it. The error body
            // is passed through unread, because it can only be consumed once.
            val apiError = AppException(response.code())
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(), null, apiError, response, response.errorBody()
                )
            )

        }

    }.catch { it -> handleGetReturnDetailsError(it) }

    override fun addReturnComment(
        returnID: String,
        commentRequest: AddReturnCommentRequest
    ): Flow<Resource<BaseResponse>> {
        // A non-2xx reply becomes an error Resource rather than a thrown exception, so the catch
        // below sees only transport or parsing failures.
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
        }.catch { e -> handleAddReturnCommentError(e) }
    }


    // Sorts search results by newest entity first
    private fun getSortMap(): HashMap<String, String> {
        val sortMap = HashMap<String, String>()
        // Index 0 makes this the primary sort order. entity_id descending puts the highest id
        // first.
        sortMap["searchCriteria[sortOrders][0][field]"] =
            "entity_id"
        sortMap["searchCriteria[sortOrders][0][direction]"] =
            "desc"
        return sortMap
    }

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
    }.catch { it -> handleApplyStoreCreditError(it) }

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
    }.catch { it -> handleRemoveStoreCreditError(it) }

    /**
     * Reads the enable flag from store configuration. The flag value comes back as a String, not a
     * Boolean.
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
    }.catch { it -> handleCheckGiftCardEnabledError(it) }

    /**
     * Same request shape as checkGiftCardEnabled, differing only in the configuration path.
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
    }.catch { it -> handleGetGiftCardValueError(it) }

}
