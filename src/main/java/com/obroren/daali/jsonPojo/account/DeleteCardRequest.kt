package com.obroren.daali.jsonPojo.account

import com.google.gson.annotations.SerializedName

/**
 * hide is sent as a JSON number, not a boolean; both fields may be null.
 */
class DeleteCardRequest(
    @SerializedName("connection_id")
    val connectionId:String?,
    @SerializedName("hide")
    val hide:Int?

)
