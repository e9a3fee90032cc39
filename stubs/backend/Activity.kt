/*
 * Stand-in for the backend's earning and support routes: LuckySpin/… (daily point spin, ad spins,
 * gift-card wheel with a server-chosen slot), Survey/… and the balloon activity, Transactions/…
 * (points history, pending cashback, base -> premium conversion) and Inquiry/… (FAQs, enquiries,
 * replies, status). Points move through State.earn / State.spend.
 */
package backend

fun RouteTable.activityRoutes() {
    val day = 86_400_000L

    // ---- Lucky spin ----
    fun spinDetails(u: User): com.google.gson.JsonObject {
        val t = System.currentTimeMillis()
        if (!u.giftSpinAvailable && t >= u.nextDailySpin) u.giftSpinAvailable = true
        val slot = listOf(1, 0, 3, 2)[u.giftSpins % 4]
        return obj("daily_spin" to (t >= u.nextDailySpin), "ad_available" to u.adSpins, "next_point" to "${state.seedData.spinPoints[u.spins % state.seedData.spinPoints.size]}",
            "next_available_at" to if (t >= u.nextDailySpin) null else "${(u.nextDailySpin - t) / 1000}",  // seconds left: the wheels count down from it
            "gift_card_spin" to obj("spin_available" to u.giftSpinAvailable, "gift_card_list" to state.seedData.spinItems,
                "next_spin_id" to state.seedData.spinItems[slot].str("id"), "spin_index" to slot + 1))
    }

    get("LuckySpin") { ok(record(spinDetails(user))) }

    put("LuckySpin") {
        val u = user
        val due = state.seedData.spinPoints[u.spins % state.seedData.spinPoints.size]
        if (s("point").toDoubleOrNull()?.toInt() != due) throw HttpError(400, "Invalid spin result")
        val t = System.currentTimeMillis()
        if (b("daily_spin") || s("daily_spin").isEmpty()) {
            if (t < u.nextDailySpin) throw HttpError(400, "You have already used today's spin, come back at ${stamp(u.nextDailySpin)}")
            u.nextDailySpin = t + day
        } else {
            if (u.adSpins <= 0) throw HttpError(400, "No extra spins left")
            u.adSpins--
        }
        u.spins++
        state.earn(u, due.toDouble(), "Lucky spin", "lucky_spin")
        created("Congratulations! You won $due points")
    }

    put("LuckySpin/giftCard") {
        val u = user
        val d = spinDetails(u).getAsJsonObject("gift_card_spin")
        if (!u.giftSpinAvailable) throw HttpError(400, "No gift card spin available")
        if (need("gift_card_id", "the gift card") != d.str("next_spin_id")) throw HttpError(400, "Invalid spin result")
        val item = state.seedData.spinItems.first { it.str("id") == d.str("next_spin_id") }
        u.giftSpins++
        u.giftSpinAvailable = false
        if (u.nextDailySpin < System.currentTimeMillis()) u.nextDailySpin = System.currentTimeMillis() + day
        val cardId = item.str("gift_card_id").ifEmpty { return@put done("Better luck next time.") }
        val card = state.seedData.instantCards.first { it.str("gift_card_id") == cardId }
        u.instantCards.add(0, obj("gift_transaction_id" to state.nextId(), "gift_card_id" to cardId, "title" to card.str("title"),
            "amount" to item.str("price"), "code_number" to "SPIN" + state.code() + state.code(), "pin" to state.code(), "qr_image" to null,
            "vendor_url" to null, "description" to card.str("description"), "how_to_redeem" to card.str("how_to_redeem"),
            "term_condition" to card.str("term_condition"), "balance_url" to null, "image" to card.str("image"),
            "expire_date" to stamp(System.currentTimeMillis() + 365L * day), "is_used" to false, "status" to true, "created_date" to now()))
        state.notify(u, "You won ${item.str("title")}", "Your gift card is in your wallet.", "gift_card")
        created("Congratulations! You won ${item.str("title")}")
    }

    // ---- Surveys and activities ----
    fun doneKey(task: com.google.gson.JsonObject) =
        if (task.str("category") == "balloon") "balloon:${task.str("activity_id")}:${now().take(10)}" else "survey:${task.str("activity_id")}"

    get("Survey") { ok(page(state.seedData.tasks.filter { doneKey(it) !in user.done }, this)) }

    get("Survey/details/{survey_id}") {
        ok(record(state.seedData.survey(state.seedData.tasks.firstOrNull { it.str("survey_id") == p("survey_id") } ?: throw HttpError(404, "Survey not found"))))
    }

    post("Survey/{survey_id}") {
        val task = state.seedData.tasks.firstOrNull { it.str("survey_id") == p("survey_id") } ?: throw HttpError(404, "Survey not found")
        need("answers", "your answers")
        if (!user.done.add(doneKey(task))) throw HttpError(400, "You have already answered this survey")
        state.earn(user, task.str("point").toDouble(), "Survey: ${task.str("title")}", "survey", businessId = task.str("business_id"))
        created("Thank you! ${task.str("point")} points have been added")
    }

    put("Transactions/balloon_point") {
        val task = state.seedData.tasks.firstOrNull { it.str("activity_id") == s("activity_id") && it.str("category") == "balloon" }
            ?: throw HttpError(404, "Activity not found")
        if (!user.done.add(doneKey(task))) throw HttpError(400, "You have already played today")
        state.earn(user, task.str("point").toDouble(), task.str("title"), "balloon")
        created("${task.str("point")} points have been added")
    }

    // ---- Transactions ----
    fun Call.txFilter(list: List<com.google.gson.JsonObject>) = list.filter { t ->
        val type = q("type").lowercase()
        (type.isEmpty() || type == "all" || t.str("type") == type || (type in listOf("in", "credit") && t.str("is_credit") == "1") || (type in listOf("out", "debit") && t.str("is_debit") == "1")) &&
            (q("account").let { it.isEmpty() || it == "all" || t.str("account_id") == it }) &&
            (q("business_id").isEmpty() || t.str("business_id") == q("business_id")) &&
            (q("search").isBlank() || listOf("title", "name", "purpose").any { t.str(it).contains(q("search").trim(), true) }) &&
            (q("from").isEmpty() || t.str("transaction_date").take(10) >= isoDay(q("from"))) &&
            (q("to").isEmpty() || t.str("transaction_date").take(10) <= isoDay(q("to")))
    }

    get("Transactions") { ok(page(txFilter(user.transactions.filter { it.str("status") != "pending" }), this)) }
    get("Transactions/pending") { ok(page(txFilter(user.transactions.filter { it.str("status") == "pending" }), this)) }

    post("Transactions/convert_premium") {
        val u = user
        val basePts = s("base_point").toDoubleOrNull() ?: 0.0
        if (basePts <= 0) throw HttpError(400, "Please enter the points to convert")
        if (basePts > u.base + 1e-9) throw HttpError(400, "You only have ${fmt(u.base)} base points")
        val premiumPts = s("premium_point").toDoubleOrNull()?.takeIf { it > 0 && it <= basePts } ?: basePts
        u.base -= basePts; u.premium += premiumPts; u.balanceUpdated = now()
        state.book(u, premiumPts, "Converted to premium", "convert", "premium", credit = true)
            .add("converted_points", obj("base_point" to fmt(basePts), "premium_point" to fmt(premiumPts)))
        created("${fmt(basePts)} base points converted to ${fmt(premiumPts)} premium points", record(u.reward()))
    }

    // ---- Inquiry ----
    fun Call.inquiry(id: String) = user.inquiries.firstOrNull { it.str("inquiry_id") == id } ?: throw HttpError(404, "Enquiry not found")
    fun Call.reply(i: com.google.gson.JsonObject, from: String, message: String, image: String?) {
        user.replies.getOrPut(i.str("inquiry_id")) { mutableListOf() }.add(obj("message" to message, "reply_from" to from, "image" to image,
            "status" to i.str("status"), "image_path" to image?.let { state.host() + "/files/" }, "created_date" to now()))
        i.addProperty("reply_count", "${user.replies[i.str("inquiry_id")]!!.size}")
        i.addProperty("updated_date", now())
    }
    fun Call.upload(prefix: String) = files.values.firstOrNull()?.let { bytes -> "${prefix}_${state.nextId()}.jpg".also { state.files[it] = bytes } }

    get("Inquiry/faqs") {
        val list = state.seedData.faqs.filter { q("search").isBlank() || it.str("question").contains(q("search").trim(), true) || it.str("answer").contains(q("search").trim(), true) }
        ok(page(list, this, row = 0))
    }

    // Status as the app reads it (InquiryModel.status): "0" open, "2" answered (still open), "1" closed.
    get("Inquiry/{status}") { ok(page(user.inquiries.filter { (it.str("status") == "1") == (p("status") == "closed") }, this)) }
    get("Inquiry/details/{inquiry_id}") { ok(record(inquiry(p("inquiry_id")))) }
    get("Inquiry/reply/{inquiry_id}") { ok(record(user.replies[inquiry(p("inquiry_id")).str("inquiry_id")].orEmpty())) }

    put("Inquiry/status/{inquiry_id}") {
        val i = inquiry(p("inquiry_id"))
        val status = need("status", "the status")
        if (status !in listOf("0", "1")) throw HttpError(400, "Unknown status $status")
        i.addProperty("status", status)
        i.addProperty("updated_date", now())
        created(if (status == "1") "Your enquiry has been closed" else "Your enquiry has been reopened", record(i))
    }

    post("Inquiry") {
        val image = upload("inquiry")
        val i = obj("inquiry_id" to state.nextId(), "inquiry_type" to need("inquiry_type", "the enquiry type"), "payment_type" to s("payment_type"),
            "payment_card" to s("payment_card"), "business_id" to s("business_id"), "image" to image, "status" to "0",
            "descriptions" to need("descriptions", "a description"), "amount" to s("amount"), "date" to s("date"), "time" to s("time"),
            "user" to s("user"), "refer_code" to s("refer_code"), "refer_type" to s("refer_type"), "reply_count" to "0",
            "image_path" to image?.let { state.host() + "/files/" }, "created_date" to now(), "updated_date" to now())
        user.inquiries.add(0, i)
        reply(i, "user", i.str("descriptions"), image)
        reply(i, "admin", "Thanks, we have received your enquiry and will reply within 2 working days.", null)
        state.notify(user, "Enquiry received", "We will reply soon.", "inquiry", i.str("inquiry_id"))
        created("Your enquiry has been submitted")
    }

    post("Inquiry/reply/{inquiry_id}") {
        val i = inquiry(p("inquiry_id"))
        if (i.str("status") == "1") throw HttpError(400, "This enquiry is closed")
        reply(i, "user", need("message", "a message"), upload("reply"))
        created("Reply sent")
    }
}

/** A filter date as yyyy-MM-dd, whichever of the usual day orders the app sends. */
private fun isoDay(v: String): String {
    val p = v.trim().take(10).split('-', '/', '.')
    return if (p.size == 3 && p[0].length <= 2) "${p[2]}-${p[1].padStart(2, '0')}-${p[0].padStart(2, '0')}" else v.trim().take(10).replace('/', '-')
}
