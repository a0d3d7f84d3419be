/*
 * Guest details for log payloads: customer type and quote id.
 */
package com.elnotor.mom.data.model.request

data class LoggerDataGuestModel(val customer_type: String?,
                                val quote_id: String?)
