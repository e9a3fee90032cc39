/*
 * Carries a free-text remark sent with an account deletion request.
 */
package com.obroren.daali.jsonPojo.profile

import qe.b_2

data class DeleteAccountRequest(
    @b_2("remark")
    var remark: String
)
