package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so ViewModel() needs no arguments.
 */
data class ViewModel(
    @SerializedName("iOS") var iOS: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("android") var android: String? = null)
