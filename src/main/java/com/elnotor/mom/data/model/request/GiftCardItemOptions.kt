/*
 * Gift card details carried in ExtensionAttributes.giftCardItemOption and serialized by Gson under
 * giftcard-prefixed keys.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * All six values are required strings, including the amount, which is sent as text rather than as
 * a number.
 */
data class GiftCardItemOptions(
    @SerializedName("custom_giftcard_amount")
    val customGiftCardAmount: String,

    @SerializedName("giftcard_sender_name")
    val giftCardSenderName: String,

    @SerializedName("giftcard_sender_email")
    val giftCardSenderEmail: String,

    @SerializedName("giftcard_recipient_name")
    val giftCardRecipientName: String,

    @SerializedName("giftcard_recipient_email")
    val giftCardRecipientEmail: String,

    @SerializedName("giftcard_message")
    val giftCardMessage: String
)
