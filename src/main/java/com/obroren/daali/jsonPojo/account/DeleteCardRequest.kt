package com.obroren.daali.jsonPojo.account

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * hide is sent as a JSON number, not a boolean; both fields may be null.
 */
class DeleteCardRequest(
    @JsonFieldName("connection_id")
    val connectionId:String?,
    @JsonFieldName("hide")
    val hide:Int?

)
