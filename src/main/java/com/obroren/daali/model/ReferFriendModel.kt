/*
 * Holds one referral record. Every point amount, the date and both statuses are kept as Strings.
 * The only optional part is the nested ReferInfoModel.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Every field except referInfo lacks a default and must be supplied. referInfo starts as null when
 * it is omitted.
 */
data class ReferFriendModel(
        @b_2("ref_receiver_user_id")
        val receiverUserId: String,
        @b_2("refer_code")
        val refer_code: String,
        @b_2("name")
        val name: String,
        @b_2("date")
        val date: String,
        @b_2("login_sender_point")
        val loginSenderPoint: String,
        @b_2("login_receiver_point")
        val loginReceiverPoint: String,
        @b_2("sender_point")
        val senderPoint: String,
        @b_2("receiver_point")
        val receiverPoint: String,
        @b_2("status")
        val status: String,
        @b_2("refer_status")
        val referStatus: String,
        @b_2("refer_info")
        val referInfo: ReferInfoModel? = null
        )
