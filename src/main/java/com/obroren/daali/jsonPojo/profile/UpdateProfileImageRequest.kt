/*
 * Holds a user id and a file for a profile image update; the file may be null, while userId must
 * always be set.
 */
package com.obroren.daali.jsonPojo.profile

import java.io.File

import qe.JsonFieldName

data class UpdateProfileImageRequest(
    @JsonFieldName(value = "user_id")
    var userId: String,
    @JsonFieldName(value = "file")
    var file: File?
)
