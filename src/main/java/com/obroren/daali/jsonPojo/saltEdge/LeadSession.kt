/*
 * Holds two required strings tagged "expires_at" and "redirect_url"; both are plain strings, not
 * parsed dates or URLs.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.JsonFieldName

data class LeadSession(
    @JsonFieldName(value = "expires_at")
    val expiresAt: String,
    @JsonFieldName(value = "redirect_url")
    val redirectUrl: String
)
