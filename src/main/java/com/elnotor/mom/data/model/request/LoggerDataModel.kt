/*
 * Outer log payload that nests one message model under a message key.
 */
package com.elnotor.mom.data.model.request

data class LoggerDataModel(var message: LoggerDataMessageModel)
