package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * As in ConnectionModel, isSelected has no JSON key. user_id and request_key keep their snake_case
 * property names.
 */
data class ConnectionVerifyModel(
	var isSelected: Boolean = false,
	@SerializedName("action") var action: String? = null,
	@SerializedName("user_id") var user_id: String? = null,
	@SerializedName("customer_id") var customerId: String? = null,
	@SerializedName("request_key") var request_key: String? = null,
	@SerializedName("provider_code") var providerCode: String? = null,
	@SerializedName("connection_id") var connectionId: String? = null,
)
