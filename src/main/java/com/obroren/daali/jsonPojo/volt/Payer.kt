package com.obroren.daali.jsonPojo.volt

import com.google.gson.annotations.SerializedName

/**
 * Plain class, so equality is by identity. Both reference and name are required.
 */
class Payer(
    @SerializedName("reference") val reference: String,
    @SerializedName("name") val name: String
)
