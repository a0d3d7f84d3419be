package com.elnotor.mom.data.model.response

/**
 * GET store/storeConfigs answers a JSON array with one entry per store view.
 */
class StoreConfigRS : ArrayList<StoreConfigItem>()
