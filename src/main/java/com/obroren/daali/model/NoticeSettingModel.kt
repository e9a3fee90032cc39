package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Keys match NoticeTypeEnum.typeName() values, except "offer"; only normal and marketing are
 * non-null without defaults.
 */
data class NoticeSettingModel(
    @SerializedName("notification_id") var  account_id: String,
    @SerializedName("normal") var normal: String,
    @SerializedName("marketing") var marketing: String,
    @SerializedName("near_by") var near_by: String? = null,
    @SerializedName("transaction") var transaction: String? = null,
    @SerializedName("transaction_email") var transactionEmail: String? = null,
    @SerializedName("weekly_transaction_email") var weeklyTransactionEmail: String? = null,
    @SerializedName("offer") var offer: String? = null,
    @SerializedName("review_by") var reviewBy: String? = null
)
