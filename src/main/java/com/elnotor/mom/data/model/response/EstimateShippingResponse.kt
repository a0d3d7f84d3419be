/*
 * Types a JSON array of shipping estimates as a list of items.
 */
package com.elnotor.mom.data.model.response

class EstimateShippingResponse : ArrayList<EstimateShippingResponseItem>()
