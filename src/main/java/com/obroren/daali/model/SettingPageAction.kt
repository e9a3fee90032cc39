package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false, so SettingPageAction() turns every action off and only named
 * arguments turn one on. Its JSON keys are camelCase and match the property names, unlike the
 * snake_case keys in SettingInfoModel.
 */
data class SettingPageAction(
    @SerializedName("userSetting")
    var userSetting: Boolean = false,

    @SerializedName("becomeDaaliAmbassador")
    var becomeDaaliAmbassador: Boolean = false,
    @SerializedName("addAccount")
    var addAccount: Boolean = false,
    @SerializedName("noticeSetting")
    var noticeSetting: Boolean = false,

    @SerializedName("inviteFriend")
    var inviteFriend: Boolean = false,
    @SerializedName("coupon")
    var coupon: Boolean = false,
    @SerializedName("dailySpin")
    var dailySpin: Boolean = false,

    @SerializedName("earnPoint")
    var earnPoint: Boolean = false,
    @SerializedName("earnPointTapjoy")
    var earnPointTapjoy: Boolean = false,
    @SerializedName("earnPointTapResearch")
    var earnPointTapResearch: Boolean = false,

    @SerializedName("contactUs")
    var contactUs: Boolean = false,
    @SerializedName("aboutUs")
    var aboutUs: Boolean = false,
    @SerializedName("rateUs")
    var rateUs: Boolean = false,

    @SerializedName("updateDaali")
    var updateDaali: Boolean = false,
    @SerializedName("howToUseDaali")
    var howToUseDaali: Boolean = false,
    @SerializedName("logout")
    var logout: Boolean = false,

    )
