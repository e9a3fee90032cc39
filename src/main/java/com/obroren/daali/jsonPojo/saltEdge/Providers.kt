package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so all 24 values must be supplied on
 * construction. Data class equality compares every field, and supported_account_types compares by
 * list contents.
 */
data class Providers(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("status") val status: String,
    @SerializedName("automatic_fetch") val automatic_fetch: Boolean,
    @SerializedName("interactive") val interactive: Boolean,
    @SerializedName("instruction") val instruction: String,
    @SerializedName("home_url") val home_url: String,
    @SerializedName("customer_notified_on_sign_in") val customer_notified_on_sign_in: Boolean,
    @SerializedName("login_url") val login_url: String,
    @SerializedName("logo_url") val logo_url: String,
    @SerializedName("country_code") val country_code: String,
    @SerializedName("created_at") val created_at: String,
    @SerializedName("updated_at") val updated_at: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("refresh_timeout") val refresh_timeout: Int,
    @SerializedName("max_consent_days") val max_consent_days: Int,
    @SerializedName("identification_mode") val identification_mode: String,
    @SerializedName("max_interactive_delay") val max_interactive_delay: Int,
    @SerializedName("optional_interactivity") val optional_interactivity: Boolean,
    @SerializedName("max_fetch_interval") val max_fetch_interval: Int,
    @SerializedName("supported_account_types") val supported_account_types: List<String>,
    @SerializedName("regulated") val regulated: Boolean
)
