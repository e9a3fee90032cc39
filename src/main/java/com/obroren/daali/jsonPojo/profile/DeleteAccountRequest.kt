package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * The remark is required and non-null.
 */
data class DeleteAccountRequest(
    @SerializedName("remark")
    var remark: String
)
