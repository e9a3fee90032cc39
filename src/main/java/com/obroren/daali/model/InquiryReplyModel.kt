/*
 * Holds a message record parsed by Gson, each property taking the JSON key named in its
 * SerializedName annotation, such as replyFrom from reply_from.
 */
package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

data class InquiryReplyModel(
    @field:SerializedName("message")
    var message: String,

    @field:SerializedName("reply_from")
    var replyFrom: String,

    @field:SerializedName("image")
    var image: String?,

    @field:SerializedName("status")
    var status: String,

    @field:SerializedName("image_path")
    var imagePath: String?,

    @field:SerializedName("created_date")
    var createdDate: String
)
