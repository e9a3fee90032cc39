/*
 * Holds one provider record as an immutable data class: identity and display strings, URLs,
 * country and timezone, capability flags, numeric timing and consent limits, and a list of
 * supported account types. It has no logic beyond the equality, copy and toString members that
 * Kotlin generates.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.b_2

/**
 * Every property is non-null, and each carries a b_2 key spelled exactly like its snake_case
 * property name.
 */
data class Providers(
    @b_2("id") val id: String,
    @b_2("code") val code: String,
    @b_2("name") val name: String,
    @b_2("mode") val mode: String,
    @b_2("status") val status: String,
    @b_2("automatic_fetch") val automatic_fetch: Boolean,
    @b_2("interactive") val interactive: Boolean,
    @b_2("instruction") val instruction: String,
    @b_2("home_url") val home_url: String,
    @b_2("customer_notified_on_sign_in") val customer_notified_on_sign_in: Boolean,
    @b_2("login_url") val login_url: String,
    @b_2("logo_url") val logo_url: String,
    @b_2("country_code") val country_code: String,
    @b_2("created_at") val created_at: String,
    @b_2("updated_at") val updated_at: String,
    @b_2("timezone") val timezone: String,
    @b_2("refresh_timeout") val refresh_timeout: Int,
    @b_2("max_consent_days") val max_consent_days: Int,
    @b_2("identification_mode") val identification_mode: String,
    @b_2("max_interactive_delay") val max_interactive_delay: Int,
    @b_2("optional_interactivity") val optional_interactivity: Boolean,
    @b_2("max_fetch_interval") val max_fetch_interval: Int,
    @b_2("supported_account_types") val supported_account_types: List<String>,
    @b_2("regulated") val regulated: Boolean
)
