package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * scopes is annotated as "fetch_scopes"; other keys match their property names; custom_fields
 * nests CustomFields.
 */
data class Attempt(
    @SerializedName(value = "fetch_scopes")
    val scopes: List<String>,
    @SerializedName(value = "from_date")
    val from_date: String,
    @SerializedName(value = "return_to")
    val return_to: String,
    @SerializedName(value = "fetched_accounts_notify")
    val fetched_accounts_notify: Boolean,
    @SerializedName(value = "custom_fields")
    val custom_fields: CustomFields,
)
