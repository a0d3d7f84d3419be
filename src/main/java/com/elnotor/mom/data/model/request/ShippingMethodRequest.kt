package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of shipping-information: Magento names the wrapper key addressInformation.
 */
data class ShippingMethodRequest(
    @SerializedName("addressInformation")
    val addressInformation: AddressInformation
)
