package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Point amounts are held as strings, so parse them before doing arithmetic. referInfo may be
 * absent and defaults to null.
 */
data class ReferFriendModel(
        @SerializedName("ref_receiver_user_id")
        val receiverUserId: String,
        @SerializedName("refer_code")
        val refer_code: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("login_sender_point")
        val loginSenderPoint: String,
        @SerializedName("login_receiver_point")
        val loginReceiverPoint: String,
        @SerializedName("sender_point")
        val senderPoint: String,
        @SerializedName("receiver_point")
        val receiverPoint: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("refer_status")
        val referStatus: String,
        @SerializedName("refer_info")
        val referInfo: ReferInfoModel? = null
        )
