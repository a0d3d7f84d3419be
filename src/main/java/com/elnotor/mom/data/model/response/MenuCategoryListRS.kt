package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One node of the menu category tree (categories endpoint), with its children. parentName is not
 * sent by the server: the menu sets it on each child before showing it.
 */
data class MenuCategoryListRS(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("include_in_menu")
    val includeInMenu: Boolean?,
    @SerializedName("children_data")
    val childrenData: List<MenuCategoryListRS>?,
    var parentName: String? = null
)
