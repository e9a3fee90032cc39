/*
 * Holds sender and receiver point amounts in plain and account forms. All four are non-null
 * Strings without defaults.
 */
package com.obroren.daali.model

import qe.b_2

data class ReferPointModel(
        @b_2("sender_point")
        val senderPoint: String,
        @b_2("receiver_point")
        val receiverPoint: String,
        @b_2("account_sender_point")
        val accountSenderPoint: String,
        @b_2("account_receiver_point")
        val accountReceiverPoint: String
)
