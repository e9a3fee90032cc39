/*
 * Describes one account as Gson parses it, nesting the extra details and consent as their own
 * objects; every property is a mutable var.
 */
package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no key annotation and starts false; providerCode and providerName come from the
 * code and bank_name keys, and isHide is an Int.
 */
data class AccountModel(
    var isSelected:Boolean = false,
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("nature")
    var nature: String? = null,

    @SerializedName("currency_code")
    var currency_code: String? = null,

    @SerializedName("connection_id")
    var connectionId: String? = null,

    @SerializedName("code")
    var providerCode: String? = null,

    @SerializedName("bank_name")
    var providerName: String? = null,

    @SerializedName("logo_url")
    var logoUrl: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("activated_at")
    var activated_at: String? = null,

    @SerializedName("is_hide")
    var isHide: Int? = null,

    @SerializedName("extra")
    var extra: AccountExtra? = null,

    @SerializedName("consent")
    var consent: ConsentModel? = null

)
