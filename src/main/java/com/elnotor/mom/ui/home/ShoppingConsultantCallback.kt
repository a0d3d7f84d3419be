/*
 * A handler for a shopping consultant response that ignores the response.
 */
package com.elnotor.mom.ui.home

import com.elnotor.mom.data.model.response.ShoppingConsultantResponse

internal object ShoppingConsultantCallback : Function1<ShoppingConsultantResponse, Unit> {
    override fun invoke(response: ShoppingConsultantResponse) {
    }
}
