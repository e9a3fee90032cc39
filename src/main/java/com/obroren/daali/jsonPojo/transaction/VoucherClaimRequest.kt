package com.obroren.daali.jsonPojo.transaction

import com.google.gson.annotations.SerializedName

/**
 * cashbackId is nullable, so a claim can be built without an id.
 */
class VoucherClaimRequest(
    @SerializedName("cashback_id") val cashbackId: String?
)
