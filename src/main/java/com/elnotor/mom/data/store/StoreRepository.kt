/*
 * Contract for loading the store configuration as a flow of Resource states.
 */
package com.elnotor.mom.data.store

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.StoreConfigRS
import kotlinx.coroutines.flow.Flow

interface StoreRepository {
    fun getStoreConfig(): Flow<Resource<StoreConfigRS>>
}
