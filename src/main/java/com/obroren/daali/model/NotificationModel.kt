package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, unlike the nullable update and settings models.
 */
data class NotificationModel(

    /**
     * Id of notification
     */
    @SerializedName("notification_id")
    val notificationId:String,

    @SerializedName("associated_id")
    val associatedId:String,

    /**
     * title for notification
     */
    @SerializedName("title")
    val title:String,

    /**
     * body for notification
     */
    @SerializedName("body")
    val body:String,

    /**
     * notification created date
     */
    @SerializedName("created_date")
    val date:String,

    @SerializedName("action_type")
    val actionType:String,

    @SerializedName("status")
    val status:Int,

    @SerializedName("image")
    val image:String
)
