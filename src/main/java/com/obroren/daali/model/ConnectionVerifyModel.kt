/*
 * Holds the fields for verifying a connection: action, user, customer, request key, provider and
 * connection IDs.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class ConnectionVerifyModel(
	var isSelected: Boolean = false,
	@JsonFieldName("action") var action: String? = null,
	@JsonFieldName("user_id") var user_id: String? = null,
	@JsonFieldName("customer_id") var customerId: String? = null,
	@JsonFieldName("request_key") var request_key: String? = null,
	@JsonFieldName("provider_code") var providerCode: String? = null,
	@JsonFieldName("connection_id") var connectionId: String? = null,
)
