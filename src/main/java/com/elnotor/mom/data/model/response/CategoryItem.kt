/*
 * Describes one category record from a category list response, mapping each snake_case JSON key
 * onto a camelCase property through Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as raw strings and children is a single string, not nested items;
 * availableSortBy is List<Any>, so Gson fills its entries with whatever JSON types arrive.
 */
data class CategoryItem(
    @SerializedName("available_sort_by")
    val availableSortBy: List<Any>,
    @SerializedName("children")
    val children: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttribute>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("include_in_menu")
    val includeInMenu: Boolean,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("level")
    val level: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("parent_id")
    val parentId: Int,
    @SerializedName("path")
    val path: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)
