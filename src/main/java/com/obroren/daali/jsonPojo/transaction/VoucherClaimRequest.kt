package com.obroren.daali.jsonPojo.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * cashbackId is nullable, so a claim can be built without an id.
 */
class VoucherClaimRequest(
    @JsonFieldName("cashback_id") val cashbackId: String?
)
