package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only field without a key annotation. Every field has a default, so the class
 * can be built with no arguments.
 */
data class ConsentModel(
    var isSelected: Boolean = false,
    @SerializedName("id") var id: String? = null,
    @SerializedName("connection_id") var connectionId: String? = null,
    @SerializedName("customer_id") var customerId: String? = null,
    @SerializedName("scopes") var scopes: String? = null,
    @SerializedName("period_days") var period_days: String? = null,
    @SerializedName("expires_at") var expires_at: String? = null,
    @SerializedName("from_date") var from_date: String? = null
)
