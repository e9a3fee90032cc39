package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Both flags are required, non-null and have no defaults.
 */
data class ReferStatusModel(
        @SerializedName("refer_received")
        val refer_received : Boolean,
        @SerializedName("bank_linked")
        val bank_linked : Boolean
)
