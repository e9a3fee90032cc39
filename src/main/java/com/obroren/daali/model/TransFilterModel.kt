/*
 * Mutable transaction filter criteria; each string field starts out empty.
 */
package com.obroren.daali.model

data class TransFilterModel(
    var account: String = "",
    var businessId: String = "",
    var tranType: String = "",
    var from: String = "",
    var to: String = "",
    var search: String = ""
)
