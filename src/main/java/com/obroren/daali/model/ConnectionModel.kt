package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no JSON key and starts false. Every mapped field is nullable and defaults to
 * null, so check before use.
 */
data class ConnectionModel(
	var isSelected: Boolean = false,
	@SerializedName("connection_id") var connectionId: String? = null,
	@SerializedName("customer_id") var customerId: String? = null,
	@SerializedName("secret") var secret: String? = null,
	@SerializedName("provider_id") var providerId: String? = null,
	@SerializedName("provider_code") var providerCode: String? = null,
	@SerializedName("provider_name") var providerName: String? = null,
	@SerializedName("name") var name: String? = null,
	@SerializedName("logo_url") var logoUrl: String? = null,
	@SerializedName("status") var status: String? = null,
)
