package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaulted to null, so the class also has a no-argument constructor.
 */
data class NewUpdateModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("expire") var expire: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("view") var view: ViewModel? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("url") var url: String? = null
)
