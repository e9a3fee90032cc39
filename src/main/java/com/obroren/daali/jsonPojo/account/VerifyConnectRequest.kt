package com.obroren.daali.jsonPojo.account

import com.google.gson.annotations.SerializedName

/**
 * Only connectionId is non-null; when omitted it is sent as an empty string.
 */
class VerifyConnectRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("request_key")
    val requestKey: String?,
    @SerializedName("provider_code")
    val providerCode: String?,
    @SerializedName("connection_id")
    val connectionId: String = ""
)
