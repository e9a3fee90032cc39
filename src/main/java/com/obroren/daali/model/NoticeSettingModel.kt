/*
 * Holds notice settings keyed by JSON name; every NoticeTypeEnum typeName appears among its keys,
 * while offer has no enum counterpart.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * account_id binds to the notification_id key; only it, normal and marketing lack defaults and
 * must be passed in.
 */
data class NoticeSettingModel(
    @JsonFieldName("notification_id") var  account_id: String,
    @JsonFieldName("normal") var normal: String,
    @JsonFieldName("marketing") var marketing: String,
    @JsonFieldName("near_by") var near_by: String? = null,
    @JsonFieldName("transaction") var transaction: String? = null,
    @JsonFieldName("transaction_email") var transactionEmail: String? = null,
    @JsonFieldName("weekly_transaction_email") var weeklyTransactionEmail: String? = null,
    @JsonFieldName("offer") var offer: String? = null,
    @JsonFieldName("review_by") var reviewBy: String? = null
)
