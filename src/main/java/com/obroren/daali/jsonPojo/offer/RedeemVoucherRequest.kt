package com.obroren.daali.jsonPojo.offer

import com.google.gson.annotations.SerializedName

/**
 * The property is voucherId but its key is request_id; renaming either changes what is sent.
 */
class RedeemVoucherRequest(
    @SerializedName("request_id")
    val voucherId: String?,
)
