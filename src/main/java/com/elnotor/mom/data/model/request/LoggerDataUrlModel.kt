/*
 * Details of one HTTP call for logging; method and url are required, while status, body and
 * response take any value.
 */
package com.elnotor.mom.data.model.request

data class LoggerDataUrlModel(val method: String,
                              val url: String,
                              val status_code: Any?,
                              val body: Any?,
                              val response: Any?
)
