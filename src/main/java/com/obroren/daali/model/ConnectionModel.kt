/*
 * Describes one provider connection: its identifiers, secret, provider details, display name, logo
 * URL and status. Each is a nullable string that defaults to null.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * Unlike the other properties, isSelected has no JSON annotation and starts as false.
 */
data class ConnectionModel(
	var isSelected: Boolean = false,
	@JsonFieldName("connection_id") var connectionId: String? = null,
	@JsonFieldName("customer_id") var customerId: String? = null,
	@JsonFieldName("secret") var secret: String? = null,
	@JsonFieldName("provider_id") var providerId: String? = null,
	@JsonFieldName("provider_code") var providerCode: String? = null,
	@JsonFieldName("provider_name") var providerName: String? = null,
	@JsonFieldName("name") var name: String? = null,
	@JsonFieldName("logo_url") var logoUrl: String? = null,
	@JsonFieldName("status") var status: String? = null,
)
