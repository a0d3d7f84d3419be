/*
 * Gson target for aggregation data: bucket names plus buckets, where any list element may be null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class Aggregations(
    @SerializedName("bucket_names") val bucketNames: List<String?>,
    @SerializedName("buckets") val buckets: List<Bucket?>
)
