/*
 * Singleton StoreRepository backed by StoreNetworkService. It nests the static page request inside
 * the config request's success handler, so both results travel through one flow.
 */
package com.elnotor.mom.data.store

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.getRemoteFlow
import com.elnotor.mom.data.model.response.StoreConfigRS
import com.elnotor.mom.utils.flatMapSuccess
import com.elnotor.mom.utils.toJson
import com.pixplicity.easyprefs.library.Prefs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class StoreRepositoryImpl @Inject constructor(private val networkService: StoreNetworkService) :
    StoreRepository {

    override fun getStoreConfig(): Flow<Resource<StoreConfigRS>> {
        // Loads the store config, then stores the static pages before handing the config on
        return flatMapSuccess(
            flowOf = getRemoteFlow { networkService.getStoreConfig() }
        ) { storeConfigRS ->
            getRemoteFlow({ networkService.getStaticPageData() }) { staticResponse ->
                val stringStaticResponse = staticResponse.toJson()
                // A null JSON string is saved as empty text rather than skipped, so the key is
                // overwritten on every successful static page fetch.
                Prefs.putString("STATIC_PAGES_CONFIG", stringStaticResponse ?: "")
                // The lambda returns the config, not the static response, so the outer flow's
                // payload type stays StoreConfigRS.
                storeConfigRS
            }
        }
    }

}
