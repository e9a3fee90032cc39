/*
 * Collects the applicant's name, contact details, website, address and description; phoneNum is
 * keyed as phone.
 */
package com.obroren.daali.jsonPojo.profile

import qe.b_2

data class BecomeAmbassadorRequest(
    @b_2("name")
    var name: String,
    @b_2("email")
    var email: String,
    @b_2("phone")
    var phoneNum: String,
    @b_2("website")
    var website: String,
    @b_2("address")
    var address: String,
    @b_2("description")
    var description: String
)
