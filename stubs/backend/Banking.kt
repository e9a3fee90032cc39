/*
 * Stand-in for bank linking and payments: the backend's Accounts/… routes (AccountApi), SaltEdge's
 * partner API (providers, lead_sessions/create|reconnect; plain JSON) with a local "bank consent"
 * page at /saltedge/connect/{session} that completes the connection, Volt (oauth, payments, banks;
 * plain JSON) which pays the pending instant gift card purchases, with a checkout page at
 * /volt/checkout/{payment} that links each outcome to its return URL, and /files/{name} for uploads.
 */
package backend

import com.google.gson.JsonObject

fun RouteTable.bankingRoutes() {
    get("Accounts") {
        val list = user.accounts
        ok(obj("records" to list, "pagination" to obj("num_rows" to list.size, "limit" to list.size, "current_row" to 0, "total" to list.size)))
    }

    put("Accounts/process_connect") {
        val u = user
        val action = need("action", "the action")
        if (action == "reconnection" && u.accounts.none { it.str("connection_id") == s("connection_id") }) throw HttpError(404, "Connection not found")
        val customer = u.customerId ?: "cust_${u.id}".also { u.customerId = it }
        val key = state.token("rk")
        state.connections[key] = obj("user_id" to u.id, "action" to action, "provider_code" to s("provider_code"), "connection_id" to s("connection_id"))
        created("Connection started", record(obj("action" to action, "user_id" to u.id, "customer_id" to customer, "request_key" to key,
            "provider_code" to s("provider_code"), "connection_id" to s("connection_id"))))
    }

    put("Accounts/hide") {
        val hit = user.accounts.filter { it.str("connection_id") == s("connection_id") }
        if (hit.isEmpty()) throw HttpError(404, "Account not found")
        hit.forEach { it.addProperty("is_hide", i("hide")) }
        created(if (i("hide") == 1) "Account hidden" else "Account shown")
    }
}

private fun seError(code: Int, cls: String, message: String) =
    Reply(code, obj("data" to null, "error" to obj("error_message" to message, "message" to message, "class" to cls)).toString())

fun RouteTable.saltEdgeRoutes() {
    get("providers", Guard.SIGNED) {
        val all = state.seedData.providers.filter { (q("country_code").isEmpty() || it.str("country_code") == q("country_code")) &&
            (q("mode").isEmpty() || it.str("mode") == q("mode")) && it.str("id").toInt() > (q("from_id").toIntOrNull() ?: 0) }
        val page = all.take(qInt("per_page", 200).coerceAtLeast(1))
        val next = all.drop(page.size).firstOrNull()?.str("id")
        Reply(200, obj("data" to page, "meta" to obj("next_id" to next, "next_page" to next?.let { "/api/partners/v1/providers?from_id=$it" })).toString())
    }

    fun Call.lead(kind: String): Reply {
        val d = body.getAsJsonObject("data") ?: return seError(400, "WrongRequestFormat", "data is missing")
        val customer = d.str("customer_id")
        val u = state.users.firstOrNull { it.customerId == customer && customer.isNotEmpty() }
            ?: return seError(404, "CustomerNotFound", "Customer with id '$customer' was not found")
        if (kind == "reconnect" && u.accounts.none { it.str("connection_id") == d.str("connection_id") })
            return seError(404, "ConnectionNotFound", "Connection with id '${d.str("connection_id")}' was not found")
        val attempt = d.getAsJsonObject("attempt") ?: JsonObject()
        val id = state.token("ls")
        state.leadSessions[id] = obj("kind" to kind, "user_id" to u.id, "provider_code" to d.str("provider_code"),
            "connection_id" to d.str("connection_id"), "return_to" to attempt.str("return_to"),
            "request_key" to (attempt.getAsJsonObject("custom_fields")?.str("request_key") ?: ""),
            "scopes" to (d.getAsJsonObject("consent")?.get("scopes") ?: json(listOf("account_details", "transactions_details"))))
        return Reply(200, obj("data" to obj("expires_at" to stamp(System.currentTimeMillis() + 3_600_000).replace(' ', 'T') + "Z",
            "redirect_url" to state.host() + "/saltedge/connect/" + id), "error" to null).toString())
    }

    post("lead_sessions/create", Guard.SIGNED) { lead("create") }
    post("lead_sessions/reconnect", Guard.SIGNED) { lead("reconnect") }
}

fun RouteTable.pageRoutes() {
    get("files/{name}", Guard.OPEN) {
        val bytes = state.files[p("name")] ?: throw HttpError(404, "No such file")
        Reply(200, "", contentType = "image/jpeg", bytes = bytes)
    }

    /** The bank's consent page: opening it completes the SaltEdge connection and returns to the app. */
    get("saltedge/connect/{session}", Guard.OPEN) {
        // Opening this page links the bank at once, with no bank sign-in in between, unlike
        // SaltEdge, where the user authorises access at the bank before being sent on to
        // return_to.
        val ls = state.leadSessions.remove(p("session")) ?: throw HttpError(410, "This session has expired")
        val u = state.userById(ls.str("user_id")) ?: throw HttpError(404, "Customer not found")
        state.connections.remove(ls.str("request_key"))
        if (ls.str("kind") == "reconnect") {
            u.accounts.filter { it.str("connection_id") == ls.str("connection_id") }.forEach {
                it.addProperty("status", "active")
                it.getAsJsonObject("consent")?.addProperty("expires_at", stamp(System.currentTimeMillis() + 90L * 86_400_000))
            }
        } else {
            val provider = state.seedData.providers.firstOrNull { it.str("code") == ls.str("provider_code") } ?: state.seedData.providers.first()
            val conn = "conn_" + state.nextId()
            listOf("Current account" to "account", "Credit card" to "credit_card").forEach { (name, nature) ->
                val id = state.nextId()
                // Every new connection gets the same two accounts with fixed details (1250.00
                // available, sort code 04-00-04, a 2000.0 credit limit on the card), unlike
                // SaltEdge, which reports the accounts the bank actually holds.
                u.accounts += obj("id" to id, "name" to name, "nature" to nature, "currency_code" to "GBP", "connection_id" to conn,
                    "code" to provider.str("code"), "bank_name" to provider.str("name"), "logo_url" to provider.str("logo_url"), "status" to "active",
                    "activated_at" to now(), "is_hide" to 0,
                    "extra" to obj("last_posted_transaction_id" to null, "client_name" to u.name, "available_amount" to "1250.00",
                        "account_number" to "1234" + id.takeLast(4), "sort_code" to "04-00-04", "card_type" to if (nature == "credit_card") "visa" else null,
                        "credit_limit" to if (nature == "credit_card") 2000.0 else null),
                    "consent" to obj("id" to "cons_$id", "connection_id" to conn, "customer_id" to u.customerId, "scopes" to ls.get("scopes").toString(),
                        "period_days" to "90", "expires_at" to stamp(System.currentTimeMillis() + 90L * 86_400_000), "from_date" to now().take(10)))
                // the card's first purchases at partners: cashback pending until the partner's pending period ends
                state.seedData.businesses.take(2).forEachIndexed { n, b ->
                    val spent = 12.5 * (n + 1)
                    state.book(u, spent /* 10% back at 10 points a pound */, "Cashback at ${b.str("name")}", "cashback", "base", credit = true,
                        businessId = b.str("business_id"), spent = spent, status = "pending").addProperty("account_id", id)
                }
            }
            state.notify(u, "Bank linked", "${provider.str("name")} is now connected.", "account", conn)
        }
        val back = ls.str("return_to")
        if (back.isNotEmpty()) Reply(302, "", mapOf("Location" to back), "text/html")
        else Reply(200, "<html><body>Connected. You can return to the app.</body></html>", contentType = "text/html")
    }
}

fun RouteTable.voltRoutes() {
    /** The Authorization value: a token from oauth, or (for banks) the app's own session token. */
    fun Call.bearer(): String {
        val t = headers.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
        if (t !in state.voltTokens && state.sessionFor(t) == null) throw HttpError(401, "invalid_token")
        return t
    }

    post("oauth", Guard.OPEN) {
        // A token is issued only when the posted credentials equal those stored on a pending
        // instant purchase, and the token is tied to that one purchase, unlike Volt, which checks
        // the credentials against the merchant's own account.
        val p = state.pending.values.firstOrNull { it.kind == "instant" && it.extra.getAsJsonObject("auth")?.let { a ->
            listOf("client_id", "client_secret", "username", "password").all { k -> a.str(k) == s(k) } } == true }
            ?: throw HttpError(401, "invalid_client")
        val token = state.token("volt")
        state.voltTokens[token] = p.id
        Reply(200, obj("token_type" to "Bearer", "expires_in" to 3600, "access_token" to token, "refresh_token" to state.token("voltr")).toString())
    }

    post("payments", Guard.OPEN) {
        val t = bearer()
        val p = state.pending.values.firstOrNull { it.kind == "instant" && it.extra.str("unique_reference") == s("uniqueReference") }
            ?.takeIf { state.voltTokens[t] == it.id || state.sessionFor(t)?.userId == it.userId }
            ?: throw HttpError(400, "Unknown payment reference")
        if (Math.abs(d("amount") - p.amount) > 0.005 && Math.abs(d("amount") - p.amount * 100) > 0.5) throw HttpError(400, "Amount does not match")
        // The purchase counts as paid as soon as the payment is created, before any checkout page
        // is opened, unlike Volt, where a payment completes only once the payer authorises it at
        // their bank.
        p.paid = true
        val id = "vp_" + state.nextId()
        state.voltPayments[id] = body.deepCopy()
        Reply(201, obj("id" to id).toString())
    }

    /** Volt's checkout page (openCheckout, the Base64 payment id): each outcome links to the payment's return URL for it. */
    get("checkout/{payment}", Guard.OPEN) {
        val pay = state.voltPayments[String(java.util.Base64.getDecoder().decode(p("payment")))] ?: throw HttpError(404, "Payment not found")
        val links = listOf("Success", "Failure", "Pending", "Cancel").joinToString("") { "<li><a href=\"${pay.str("payment${it}Url")}\">$it</a></li>" }
        Reply(200, "<html><body><h1>Pay £${pay.str("amount")} from ${pay.str("bank")}</h1><ul>$links</ul></body></html>", contentType = "text/html")
    }

    get("banks", Guard.OPEN) {
        bearer()
        val limit = qInt("limit", 100).coerceAtLeast(1)
        Reply(200, json(state.seedData.banks.drop((qInt("page", 1).coerceAtLeast(1) - 1) * limit).take(limit)).toString())
    }
}
