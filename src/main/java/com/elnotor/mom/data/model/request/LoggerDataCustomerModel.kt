/*
 * Customer identity for log payloads; the snake_case property names are serialized as written,
 * with no annotations.
 */
package com.elnotor.mom.data.model.request

data class LoggerDataCustomerModel(val customer_email: String?,
                                   val customer_id: String?,
                                   val customer_first_name: String?,
                                   val customer_last_name: String?)
