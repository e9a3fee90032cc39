package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Both counts are held as strings, so parse them before doing arithmetic.
 */
data class ReferCountModel(
    @SerializedName("pending")  val pending:String,
    @SerializedName("complete") val complete:String

)
