package com.elnotor.mom.data.model.response

/**
 * GET directory/countries answers a JSON array of countries.
 */
class CountryResponses : ArrayList<CountryResponsesItem>()
