/*
 * Fetches the menu category list and reports it as Resource values inside a cold flow: a 2xx reply
 * becomes a success carrying the body and raw response, any other status becomes an error built
 * from the status code, and a thrown exception becomes a plain error.
 */
package com.elnotor.mom.data.category

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.exception.AppException

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Singleton
class CategoryRepositoryImpl @Inject constructor(
    private val networkService: CategoryNetworkService
) : CategoryRepository {
    /**
     * Nothing runs until collected, and each collection sends a fresh request; the trailing catch
     * only sees upstream exceptions such as network failures and emits one error instead of
     * failing the flow.
     */
    override fun getMenuCategories(): Flow<Resource<MenuCategoryListRS>> = flow {
        val url = "https://store.example/rest/ms_ae_en/V2/categories"
        val response = networkService.getMenuCategories(url)
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            // For a 404 reply this builds AppException(404), and the emitted error also carries
            // the HTTP reason phrase, the response and its unread error body.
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
    }.catch { e ->
        emit(
            Resource.error(
                e.localizedMessage,
                null,
                AppException(e),
                null
            )
        )
    }

    private fun getCategoryMap(parentId: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["searchCriteria[currentPage]"] = "1"
        map["searchCriteria[pageSize]"] = "20"
        map["searchCriteria[filterGroups][0][filters][0][field]"] = "parent_id"
        map["searchCriteria[filterGroups][0][filters][0][value]"] = parentId ?: ""
        return map
    }
}
