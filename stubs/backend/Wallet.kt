/*
 * Stand-in for the backend's reward-shop and wallet routes: InstantGiftCards/… (Volt-paid cards:
 * payment_token -> Volt payment -> verify_purchase), GiftCards/… (Stripe client secret or points,
 * then redeem), GiftVouchers/… and Vouchers/… (verify_purchase -> redeem with points or card,
 * cashback claims), the wallet lists (…/transactions with used/search), mark_used, Coupon codes
 * and Goal. Purchases go through State.pending keyed by request_id; points through State.spend.
 */
package backend

import com.google.gson.JsonObject

fun RouteTable.walletRoutes() {
    fun Call.pend(kind: String, item: String, qty: Int, amount: Double, points: Double, extra: JsonObject = JsonObject()) =
        Pending("req_" + state.nextId(), kind, user.id, item, qty.coerceAtLeast(1), amount, points, extra).also { state.pending[it.id] = it }
    fun Call.pending(vararg kinds: String): Pending {
        val p = state.pending[need("request_id", "the request")]?.takeIf { it.userId == user.id && it.kind in kinds }
            ?: throw HttpError(400, "Unknown purchase request")
        if (p.completed) throw HttpError(400, "This purchase has already been completed")
        return p
    }
    fun Call.wallet(list: List<JsonObject>, vararg searchKeys: String) = ok(page(list.filter {
        (query["used"] == null || it.get("is_used").asBoolean == (qInt("used") == 1)) &&
            (q("search").isBlank() || searchKeys.any { k -> it.str(k).contains(q("search").trim(), true) })
    }, this))
    fun Call.markUsed(list: List<JsonObject>, key: String): Reply {
        val t = list.firstOrNull { it.str(key) == p(params.keys.first()) } ?: throw HttpError(404, "Transaction not found")
        t.addProperty("is_used", true)
        t.addProperty("updated_date", now())
        return created("Marked as used")
    }
    fun ref() = (1..12).map { state.random.nextInt(10) }.joinToString("")

    // ---- Instant gift cards (paid through Volt) ----
    fun Call.card(id: String) = state.seedData.instantCards.firstOrNull { it.str("gift_card_id") == id } ?: throw HttpError(404, "Gift card not found")
    fun Call.cardView(c: JsonObject) = c.copy("is_favorite" to (c.str("gift_card_id") in user.favouriteCards))

    get("InstantGiftCards") {
        val fav = q("option").contains("favour", true) || q("option").contains("favor", true)
        val list = state.seedData.instantCards.filter {
            (q("search").isBlank() || it.str("title").contains(q("search").trim(), true)) &&
                (q("category").isBlank() || q("category") == "all" || it.str("category").equals(q("category"), true)) &&
                (!fav || it.str("gift_card_id") in user.favouriteCards)
        }.map { cardView(it) }
        ok(page(if (q("order").equals("desc", true)) list.sortedByDescending { it.get("percentage").asDouble } else list, this))
    }

    get("InstantGiftCards/details/{gift_card_id}") { ok(record(cardView(card(p("gift_card_id"))))) }

    put("InstantGiftCards/favourite") {
        val c = card(need("gift_card_id", "the gift card"))
        val on = i("is_favourite") == 1
        if (on) user.favouriteCards += c.str("gift_card_id") else user.favouriteCards -= c.str("gift_card_id")
        created(if (on) "Added to your favourites" else "Removed from your favourites")
    }

    put("InstantGiftCards/payment_token/{gift_card_id}") {
        val c = card(p("gift_card_id"))
        val amount = d("amount")
        if (amount < c.str("min_amount").toDouble() || amount > c.str("max_amount").toDouble())
            throw HttpError(400, "Amount must be between £${c.str("min_amount")} and £${c.str("max_amount")}")
        val auth = obj("client_id" to "volt_" + state.nextId(), "grant_type" to "password", "client_secret" to state.token("vs"),
            "username" to "daali_${user.id}", "password" to state.token("vp"))
        val p = pend("instant", c.str("gift_card_id"), i("qty", 1), amount * i("qty", 1).coerceAtLeast(1), 0.0,
            obj("unique_reference" to "DAALI" + ref(), "auth" to auth, "is_gift" to i("is_gift"), "name" to s("name"), "email" to s("email")))
        created("Payment token created", record(obj("payment_amount" to p.amount, "reference" to "Daali ${c.str("title")}",
            "request_id" to p.id, "unique_reference" to p.extra.str("unique_reference"), "authentication" to auth)))
    }

    put("InstantGiftCards/verify_purchase") {
        val p = pending("instant")
        val u = user
        val c = card(p.itemId)
        val entry = obj("gift_transaction_id" to state.nextId(), "gift_card_id" to c.str("gift_card_id"), "title" to c.str("title"),
            "amount" to fmt(p.amount), "image" to c.str("image"), "payment_option" to "open_banking", "status" to p.paid, "created_date" to now())
        u.history.removeIf { it.str("request_id") == p.id }
        u.history.add(0, entry.copy("request_id" to p.id))
        if (!p.paid) return@put created("Payment pending", record(obj("title" to "Payment pending",
            "body" to "We have not received your payment for ${c.str("title")} yet.")))
        p.completed = true
        repeat(p.qty) {
            u.instantCards.add(0, obj("gift_transaction_id" to state.nextId(), "gift_card_id" to c.str("gift_card_id"), "title" to c.str("title"),
                "amount" to fmt(p.amount / p.qty), "code_number" to "GC" + ref(), "pin" to state.code(), "qr_image" to null,
                "vendor_url" to "https://vendor.example/${c.str("gift_card_id")}", "description" to c.str("description"),
                "how_to_redeem" to c.str("how_to_redeem"), "term_condition" to c.str("term_condition"), "balance_url" to null,
                "image" to c.str("image"), "expire_date" to stamp(System.currentTimeMillis() + 365L * 86_400_000), "is_used" to false,
                "status" to true, "created_date" to now()))
        }
        state.earn(u, Math.round(p.amount * c.get("percentage").asDouble).toDouble(), "Bought ${c.str("title")}", "gift_card")
        created("Purchase successful", record(obj("title" to "Purchase successful", "body" to "Your ${c.str("title")} is in your wallet.")))
    }

    put("InstantGiftCards/mark_used/{transaction_id}") { markUsed(user.instantCards, "gift_transaction_id") }
    get("InstantGiftCards/transactions") { wallet(user.instantCards, "title") }
    get("InstantGiftCards/transactions_history") { ok(page(user.history.map { it.deepCopy().apply { remove("request_id") } }, this)) }

    // ---- Business gift cards (Stripe card payment or points) ----
    fun Call.giftCard(id: String) = state.seedData.businessGiftCards.firstOrNull { it.str("gift_card_id") == id } ?: throw HttpError(404, "Gift card not found")

    put("GiftCards/client_secret/{gift_card_id}") {
        val g = giftCard(p("gift_card_id"))
        val qty = i("qty", 1).coerceAtLeast(1)
        val p = pend("card", g.str("gift_card_id"), qty, g.str("selling_price").toDouble() * qty, 0.0, obj("is_gift" to i("is_gift")))
        // 200, not 201: the app's client-secret observer (RecordResponseObserver4) takes only a 200.
        data(record(obj("client_secret" to "pi_${p.id}_secret_${state.token("s")}", "ephemeralKey" to state.token("ek_test"),
            "customer" to "cus_${user.id}", "request_id" to p.id, "payment_key" to "pk_test_daali")), 200, "Client secret created")
    }

    put("GiftCards/verify_purchase/{gift_card_id}") {
        val g = giftCard(p("gift_card_id"))
        val qty = i("qty", 1).coerceAtLeast(1)
        val points = g.str("selling_point").toDouble() * qty
        if (points > user.available) throw HttpError(400, "You don't have enough points.")
        created("Purchase request created", record(obj("request_id" to pend("card_point", g.str("gift_card_id"), qty, 0.0, points).id)))
    }

    put("GiftCards/redeem/{type}") {
        val p = if (p("type") == "point") pending("card_point") else pending("card")
        val g = giftCard(p.itemId)
        if (p.kind == "card_point") state.spend(user, p.points, "Bought ${g.str("title")}", "gift_card")
        else if (s("stripe_payment_id").isBlank()) throw HttpError(400, "Payment not completed")
        p.paid = true; p.completed = true
        val b = state.seedData.business(g.str("business_id"))!!
        repeat(p.qty) {
            user.giftCards.add(0, obj("id" to user.giftCards.size + 1, "gift_card_transaction_id" to state.nextId(), "gift_card_id" to g.str("gift_card_id"),
                "card_number" to "4000" + ref(), "business_name" to b.str("name"), "logo" to b.str("logo"), "banner" to b.str("banner"),
                "available" to g.str("price").toInt(), "price" to g.str("price"), "voucher_type" to if (i("is_gift") == 1) "gift" else "self",
                "pin" to state.code(), "valid_until" to g.str("valid_until"), "qr_code_image" to null, "is_used" to false,
                "created_date" to now(), "updated_date" to now()))
        }
        state.notify(user, "Gift card purchased", "${g.str("title")} x${p.qty} is in your wallet.", "gift_card")
        created("Your gift card is in your wallet")
    }

    get("GiftCards/transactions") { wallet(user.giftCards, "business_name", "card_number") }

    // ---- Gift vouchers (points) ----
    fun Call.goalFor(id: String) = user.goals.firstOrNull { it.str("voucher_id") == id }
    fun Call.giftVoucher(id: String) = state.seedData.giftVouchers.firstOrNull { it.str("voucher_id") == id } ?: throw HttpError(404, "Voucher not found")

    get("GiftVouchers/{type}") {
        ok(page(state.seedData.giftVouchers.filter { it.str("voucher_type") == p("type") &&
            (q("search").isBlank() || it.str("title").contains(q("search").trim(), true) || it.str("business_name").contains(q("search").trim(), true)) }
            // The app reads voucher_type as a number (SearchVoucherFragment's toInt, AddGoalRequest): 1 popular, 2 experience.
            .map { it.copy("is_goal" to (goalFor(it.str("voucher_id")) != null), "voucher_type" to if (it.str("voucher_type") == "popular") "1" else "2") }, this))
    }

    put("GiftVouchers/verify_purchase/{voucher_id}") {
        val v = giftVoucher(p("voucher_id"))
        val points = v.str("point").toDouble()
        if (points > user.available) throw HttpError(400, "You don't have enough points.")
        val p = pend("gift_voucher", v.str("voucher_id"), 1, 0.0, points)
        created("Purchase request created", record(obj("request_id" to p.id, "voucher_id" to v.str("voucher_id"), "title" to v.str("title"),
            "point" to v.str("point"), "available_balance" to user.available)))
    }

    put("GiftVouchers/redeem") {
        val p = pending("gift_voucher")
        val v = giftVoucher(p.itemId)
        state.spend(user, p.points, "Redeemed ${v.str("title")}", "gift_voucher")
        p.paid = true; p.completed = true
        goalFor(v.str("voucher_id"))?.addProperty("status", "completed")
        user.giftVouchers.getOrPut(v.str("voucher_type")) { mutableListOf() }.add(0, obj("gv_transaction_id" to state.nextId(),
            "title" to v.str("title"), "description" to v.str("description"), "business_name" to v.str("business_name"),
            "how_to_redeem" to v.str("how_to_redeem"), "term_condition" to v.str("term_condition"), "voucher_id" to v.str("voucher_id"),
            "voucher_number" to "GV" + ref(), "voucher_item_id" to state.nextId(), "balance_url" to null, "qr_code_image" to null, "qr_code" to ref(),
            "valid_until" to v.str("expire_date"), "expire_date" to v.str("expire_date"), "status" to "1", "is_used" to false,
            "created_date" to now(), "updated_date" to now(), "business" to v.str("business_name"), "logo" to null, "banner" to null,
            "image" to v.str("image"), "item" to null))
        created("${v.str("title")} is in your wallet")
    }

    put("GiftVouchers/mark_used/{transaction_id}") { markUsed(user.giftVouchers.values.flatten(), "gv_transaction_id") }
    get("GiftVouchers/transactions/{type}") { wallet(user.giftVouchers[p("type")].orEmpty(), "title", "business_name") }

    // ---- Business vouchers (points or card) and offer cashback ----
    fun Call.voucher(id: String) = state.seedData.vouchers.firstOrNull { it.str("voucher_id") == id } ?: throw HttpError(404, "Voucher not found")
    fun Call.addVoucher(v: JsonObject, redeemType: String, title: String = v.str("title")) {
        val b = state.seedData.business(v.str("business_id"))
        user.vouchers.add(0, obj("voucher_transaction_id" to state.nextId(), "voucher_id" to v.str("voucher_id"), "voucher_number" to "V" + ref(),
            "valid_until" to stamp(System.currentTimeMillis() + 90L * 86_400_000), "qr_code_image" to null, "is_used" to false,
            "redeem_type" to redeemType, "voucher_type" to "business", "type" to redeemType, "title" to title,
            "description" to v.str("description"), "business_name" to (b?.str("name") ?: v.str("name")), "terms_conditions" to v.str("terms_conditions"),
            "image" to v.str("image"), "logo" to b?.str("logo").orEmpty(), "banner" to b?.str("banner").orEmpty(), "created_date" to now(), "updated_date" to now()))
    }

    get("Vouchers") {
        ok(page(state.seedData.vouchers.filter { q("search").isBlank() || it.str("title").contains(q("search").trim(), true) }
            .map { v -> goalFor(v.str("voucher_id")).let { g -> v.copy("is_goal" to (g != null), "goal_id" to g?.str("goal_id")) } }, this))
    }

    put("Vouchers/verify_purchase/{voucher_id}") {
        val v = voucher(p("voucher_id"))
        val qty = i("qty", 1).coerceAtLeast(1)
        val p = pend("voucher", v.str("voucher_id"), qty, v.str("selling_price").toDouble() * qty, v.str("selling_point").toDouble() * qty)
        created("Purchase request created", record(obj("request_id" to p.id)))
    }

    put("Vouchers/client_secret/{voucher_id}") {
        val v = voucher(p("voucher_id"))
        val qty = i("qty", 1).coerceAtLeast(1)
        val p = pend("voucher", v.str("voucher_id"), qty, v.str("selling_price").toDouble() * qty, v.str("selling_point").toDouble() * qty)
        data(record(obj("client_secret" to "pi_${p.id}_secret_${state.token("s")}", "ephemeralKey" to state.token("ek_test"),
            "customer" to "cus_${user.id}", "request_id" to p.id, "payment_key" to "pk_test_daali")), 200, "Client secret created")
    }

    put("Vouchers/redeem/{type}") {
        val p = pending("voucher")
        val v = voucher(p.itemId)
        if (p("type") == "point") state.spend(user, p.points, "Redeemed ${v.str("title")}", "voucher")
        else if (s("stripe_payment_id").isBlank()) throw HttpError(400, "Payment not completed")
        p.paid = true; p.completed = true
        goalFor(v.str("voucher_id"))?.addProperty("status", "completed")
        repeat(p.qty) { addVoucher(v, p("type")) }
        created("${v.str("title")} is in your wallet")
    }

    put("Vouchers/voucher_claim") {
        val id = need("cashback_id", "the cashback")
        val businessId = id.removePrefix("oc").dropLast(1)
        val milestone = state.seedData.business(businessId)?.let { state.seedData.offer(businessId, 0.0, 0) }?.getAsJsonArray("milestone_list")
            ?.map { it.asJsonObject }?.firstOrNull { it.str("offer_cashback_id") == id } ?: throw HttpError(404, "Offer not found")
        val spent = user.transactions.filter { it.str("business_id") == businessId }.sumOf { it.str("spent_amount").toDoubleOrNull() ?: 0.0 }
        if (spent < milestone.str("milestone").toDouble()) throw HttpError(400, "Spend £${milestone.str("milestone")} to unlock this cashback")
        if (!user.done.add("cashback:$id")) throw HttpError(400, "Already claimed")
        addVoucher(obj("voucher_id" to id, "business_id" to businessId, "description" to "£${milestone.str("cashback")} cashback",
            "terms_conditions" to "", "image" to "", "name" to ""), "cashback", milestone.str("title"))
        created("Cashback claimed")
    }

    put("Vouchers/mark_used/{id}") { markUsed(user.vouchers, "voucher_transaction_id") }
    get("Vouchers/transactions") { wallet(user.vouchers, "title", "business_name") }

    // ---- Coupon codes and goals ----
    put("Coupon") {
        val code = need("code", "a coupon code").trim().uppercase()
        val points = state.seedData.couponCodes[code] ?: throw HttpError(400, "Invalid coupon code")
        if (!user.done.add("coupon:$code")) throw HttpError(400, "You have already used this coupon")
        state.earn(user, points, "Coupon $code", "coupon")
        created("${fmt(points)} points have been added to your balance")
    }

    put("Goal") {
        val id = need("voucher_id", "the voucher")
        if (user.goals.any { it.str("voucher_id") == id && it.str("status") != "completed" }) throw HttpError(400, "This is already one of your goals")
        val gv = state.seedData.giftVouchers.firstOrNull { it.str("voucher_id") == id }
        val v = gv ?: voucher(id)
        val point = gv?.str("point") ?: v.str("selling_point")
        user.goals.add(0, obj("goal_id" to state.nextId(), "voucher_id" to id, "title" to v.str("title"), "description" to v.str("description"),
            "term_condition" to (gv?.str("term_condition") ?: v.str("terms_conditions")), "original_point" to (gv?.str("original_point") ?: point),
            "name" to user.name, "email" to user.email, "point" to point, "business_name" to (gv?.str("business_name") ?: v.str("name")),
            "status" to "active", "is_limited" to (gv?.str("is_limited") ?: "0"), "image" to v.str("image"), "count" to gv?.str("count"),
            "voucher_type" to "${i("voucher_type", if (gv != null) 1 else 2)}", "participant" to "${state.users.count { u -> u.goals.any { it.str("voucher_id") == id } } + 1}",
            "image_url" to v.str("image_url")))
        created("Added to your goals")
    }

    get("Goal") { ok(page(user.goals.map { g -> g.copy("point" to g.str("point")) }, this)) }

    delete("Goal/{goal_id}") {
        if (!user.goals.removeIf { it.str("goal_id") == p("goal_id") }) throw HttpError(404, "Goal not found")
        done("Goal removed")
    }
}
