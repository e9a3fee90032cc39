package com.obroren.daali.jsonPojo.profile

import java.io.File

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * file may be null, so a request can carry only userId.
 */
data class UpdateProfileImageRequest(
    @JsonFieldName(value = "user_id")
    var userId: String,
    @JsonFieldName(value = "file")
    var file: File?
)
