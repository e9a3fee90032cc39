/*
 * Pairs the name of a setting field with the boolean value to set it to.
 */
package com.obroren.daali.jsonPojo.notification

import qe.b_2

data class NoticeSettingRequest(
    @b_2("value")
    var value: Boolean,
    @b_2("field")
    var field: String
)
