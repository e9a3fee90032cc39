/*
 * Carries the new email address for an email change.
 */
package com.obroren.daali.jsonPojo.profile

import qe.b_2

data class ChangeEmailRequest(
    @b_2("email")
    var email: String
)
