/*
 * Wraps calls on two address network services in cold flows of Resource values, so nothing is
 * requested until a caller collects. Except for the shipping-address call, each method follows one
 * pattern. It runs a single suspend call and maps an HTTP success to a success Resource carrying
 * the body and raw response. A non-success status becomes an error Resource built around an
 * AppException holding the status code. Any exception thrown while running the flow becomes an
 * error Resource wrapping that exception. Collectors therefore get one value per collection rather
 * than a thrown error.
 */
package com.elnotor.mom.data.address

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.ChangePasswordRequest
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.AreaOfCityResponse
import com.elnotor.mom.data.model.response.CountryResponses
import com.elnotor.mom.exception.AppException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Both services arrive by constructor injection, and the class holds no other state, so the single
 * shared instance can serve several collectors at once.
 */
@Singleton
class AddressRepositoryImpl @Inject constructor(
    private val networkService: AddressNetworkService,
    private val networkServiceV2: AddressNetworkServiceV2,
) : AddressRepository {

    override fun getAllShippingAddress(): Flow<Resource<Addresse>> {
        // Only calls the endpoint; the result is not emitted.
        return flow {
            networkService.getShippingAddresses()
        }
    }
    /**
     * Each collection of the returned flow issues a fresh request; results are not cached here.
     */
    override fun getCountry(): Flow<Resource<CountryResponses>> {
        return flow {
            val response =
                networkService.getCountry()
            // Retrofit reports isSuccessful only for codes 200 to 299, so a 404 takes the else
            // branch and yields an error Resource whose AppException carries 404.
            if (response.isSuccessful) {
                // The body can still be null on success, for example with a 204 response, and is
                // passed on without a check.
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val errorObject = AppException(response.code())
                // The raw error body is handed over unread, leaving any parsing of the server's
                // error payload to the Resource consumer.
                emit(Resource.errorWithRetrofitResponse(response.message(), null, errorObject, response, response.errorBody()))
            }
        }.catch { throwable ->
            val error = AppException(throwable)
            // catch only sees exceptions from the upstream block, such as I/O or converter
            // failures, not ones thrown by the collector; there is no Retrofit response here, so
            // that slot is null.
            emit(Resource.error(throwable.localizedMessage, null, error, null))
        }
    }
    /**
     * region_id is forwarded unchanged to getArea, and the result is mapped exactly as in
     * getCountry.
     */
    override fun getAreaOfCity(region_id: String): Flow<Resource<AreaOfCityResponse>> {
        return flow {
            val response =
                networkService.getArea(region_id)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val errorObject = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, errorObject, response, response.errorBody()))
            }
        }.catch { throwable ->
            val error = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, error, null))
        }
    }

    /**
     * The request object goes straight to the service, and the response is typed as
     * AddressResponse, the same type getAllAddress emits.
     */
    override fun addAddress(request: AddAddressRequest): Flow<Resource<AddressResponse>> {
        return flow {
            val response =
                networkService.addAddress(request)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val errorObject = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, errorObject, response, response.errorBody()))
            }
        }.catch { throwable ->
            val error = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, error, null))
        }
    }

    override fun getAllAddress(): Flow<Resource<AddressResponse>> {
        return flow {
            val response =
                networkService.getAddresses()
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val errorObject = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, errorObject, response, response.errorBody()))
            }
        }.catch { throwable ->
            val error = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, error, null))
        }
    }

    /**
     * Uses the first network service despite concerning passwords; the body type is Any, so
     * callers get it untyped.
     */
    override fun changePassword(request: ChangePasswordRequest): Flow<Resource<Any>> {
        return flow {
            val response =
                networkService.changePassowrd(request)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val errorObject = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, errorObject, response, response.errorBody()))
            }
        }.catch { throwable ->
            val error = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, error, null))
        }
    }

    /**
     * This is the only method here that goes through networkServiceV2; its result mapping is
     * otherwise identical to the others.
     */
    override fun deleteAccount(password: String): Flow<Resource<Any>> {
        return flow {
            // The password is sent exactly as entered, so an input of "a%40b" reaches
            // the service as "a%40b"; no percent-decoding is applied.
            val response =
                networkServiceV2.deleteAccount(password)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val errorObject = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, errorObject, response, response.errorBody()))
            }
        }.catch { throwable ->
            val error = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, error, null))
        }
    }
}
