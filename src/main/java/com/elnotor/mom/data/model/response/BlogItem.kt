/*
 * Gson maps one blog post's JSON into this record, matching each snake_case key named in its
 * annotation.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a missing key simply reads as null. Flags such as is_active and
 * values such as position are kept as strings, so callers must parse them. featured_img_alt and
 * comments_count are Any?, holding whatever JSON type arrives.
 */
data class BlogItem(
    @SerializedName("post_id") val postId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("creation_time") val creationTime: String?,
    @SerializedName("update_time") val updateTime: String?,
    @SerializedName("publish_time") val publishTime: String?,
    @SerializedName("is_active") val isActive: String?,
    @SerializedName("include_in_recent") val includeInRecent: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("featured_img") val featuredImg: String?,
    @SerializedName("featured_img_alt") val featuredImgAlt: Any?,
    @SerializedName("featured_image_detail_page") val featuredImageDetailPage: String?,
    @SerializedName("short_content") val shortContent: String?,
    @SerializedName("comments_count") val commentsCount: Any?,
    @SerializedName("is_featured") val isFeatured: String?
) : Serializable
