/*
 * Holds one notification bound to JSON keys; every property is a non-null val, and status is the
 * only Int.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * date binds to the created_date key and stays a raw String, with no parsing done here.
 */
data class NotificationModel(

    /**
     * Id of notification
     */
    @JsonFieldName("notification_id")
    val notificationId:String,

    @JsonFieldName("associated_id")
    val associatedId:String,

    /**
     * title for notification
     */
    @JsonFieldName("title")
    val title:String,

    /**
     * body for notification
     */
    @JsonFieldName("body")
    val body:String,

    /**
     * notification created date
     */
    @JsonFieldName("created_date")
    val date:String,

    @JsonFieldName("action_type")
    val actionType:String,

    @JsonFieldName("status")
    val status:Int,

    @JsonFieldName("image")
    val image:String
)
