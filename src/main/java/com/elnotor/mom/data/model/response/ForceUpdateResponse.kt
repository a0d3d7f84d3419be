/*
 * Carries per-platform version numbers, enable flags and a force-update flag; every field is
 * nullable, so absent keys read as null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @SerializedName("field_ios_version")
    val fieldIosVersion: Int?,
    @SerializedName("field_android_version")
    val fieldAndroidVersion: Int?,
    @SerializedName("is_ios_enabled")
    val isIosEnabled: Boolean?,
    @SerializedName("is_android_enabled")
    val isAndroidEnabled: Boolean?,
    @SerializedName("force_update")
    val forceUpdate: Boolean?
)
