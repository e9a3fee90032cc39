/*
 * Carries one on/off flag per settings-page entry, each bound by JsonFieldName to a camelCase key
 * identical to its property name.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * Every flag defaults to false, so a no-argument instance has no entry set, and any subset can be
 * switched on through named arguments or by assigning the var properties later.
 */
data class SettingPageAction(
    @JsonFieldName("userSetting")
    var userSetting: Boolean = false,

    @JsonFieldName("becomeDaaliAmbassador")
    var becomeDaaliAmbassador: Boolean = false,
    @JsonFieldName("addAccount")
    var addAccount: Boolean = false,
    @JsonFieldName("noticeSetting")
    var noticeSetting: Boolean = false,

    @JsonFieldName("inviteFriend")
    var inviteFriend: Boolean = false,
    @JsonFieldName("coupon")
    var coupon: Boolean = false,
    @JsonFieldName("dailySpin")
    var dailySpin: Boolean = false,

    @JsonFieldName("earnPoint")
    var earnPoint: Boolean = false,
    @JsonFieldName("earnPointTapjoy")
    var earnPointTapjoy: Boolean = false,
    @JsonFieldName("earnPointTapResearch")
    var earnPointTapResearch: Boolean = false,

    @JsonFieldName("contactUs")
    var contactUs: Boolean = false,
    @JsonFieldName("aboutUs")
    var aboutUs: Boolean = false,
    @JsonFieldName("rateUs")
    var rateUs: Boolean = false,

    @JsonFieldName("updateDaali")
    var updateDaali: Boolean = false,
    @JsonFieldName("howToUseDaali")
    var howToUseDaali: Boolean = false,
    @JsonFieldName("logout")
    var logout: Boolean = false,

    )
