package com.obroren.daali.jsonPojo.profile

import java.io.File

import com.google.gson.annotations.SerializedName

/**
 * file may be null, so a request can carry only userId.
 */
data class UpdateProfileImageRequest(
    @SerializedName(value = "user_id")
    var userId: String,
    @SerializedName(value = "file")
    var file: File?
)
