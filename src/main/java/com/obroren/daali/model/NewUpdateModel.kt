/*
 * Holds an update record whose properties map to JSON keys through JsonFieldName annotations.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * All nine properties are nullable vars defaulting to null, so NewUpdateModel() builds an empty
 * instance.
 */
data class NewUpdateModel(
    @JsonFieldName("id") var id: String? = null,
    @JsonFieldName("title") var title: String? = null,
    @JsonFieldName("description") var description: String? = null,
    @JsonFieldName("type") var type: String? = null,
    @JsonFieldName("expire") var expire: String? = null,
    @JsonFieldName("action") var action: String? = null,
    @JsonFieldName("view") var view: ViewModel? = null,
    @JsonFieldName("logo") var logo: String? = null,
    @JsonFieldName("url") var url: String? = null
)
