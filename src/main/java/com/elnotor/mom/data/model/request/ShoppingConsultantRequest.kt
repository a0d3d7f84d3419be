package com.elnotor.mom.data.model.request

/**
 * Body type of the shopping-consultant request. Nothing in the app builds one, so it declares no
 * fields.
 */
class ShoppingConsultantRequest
