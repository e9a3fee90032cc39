/*
 * Two required flags: whether a referral was received and whether a bank is linked.
 */
package com.obroren.daali.model

import qe.b_2

data class ReferStatusModel(
        @b_2("refer_received")
        val refer_received : Boolean,
        @b_2("bank_linked")
        val bank_linked : Boolean
)
