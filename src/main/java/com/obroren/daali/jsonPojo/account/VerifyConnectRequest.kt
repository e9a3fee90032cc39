/*
 * Request body for verifying a connection; connectionId defaults to an empty string when omitted,
 * while the other three fields may be null.
 */
package com.obroren.daali.jsonPojo.account

import json.JsonFieldName

class VerifyConnectRequest(
    @JsonFieldName("action")
    val action: String?,
    @JsonFieldName("request_key")
    val requestKey: String?,
    @JsonFieldName("provider_code")
    val providerCode: String?,
    @JsonFieldName("connection_id")
    val connectionId: String = ""
)
