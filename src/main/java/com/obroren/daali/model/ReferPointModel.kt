package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * All four point amounts are strings, so parse them before comparing or summing.
 */
data class ReferPointModel(
        @SerializedName("sender_point")
        val senderPoint: String,
        @SerializedName("receiver_point")
        val receiverPoint: String,
        @SerializedName("account_sender_point")
        val accountSenderPoint: String,
        @SerializedName("account_receiver_point")
        val accountReceiverPoint: String
)
