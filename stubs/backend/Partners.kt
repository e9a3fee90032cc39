/*
 * Stand-in for the backend's partner routes: Partner/… (app.api.PartnerApi: business lists with
 * search/filter/order/distance, campaigns, map, name list, details, branches, coupons and visits,
 * offers computed from the user's transactions, business gift cards, reports, favourites) and
 * Review/… (ReviewApi: reviews per business/branch, one per transaction, with optional image).
 */
package backend

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math::toRadians
    val h = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lng2 - lng1) / 2).pow(2)
    return Math.round(2 * 6371.0 * asin(sqrt(h)) * 100) / 100.0
}

fun RouteTable.partnerRoutes() {
    fun Call.distance(o: JsonObject): Double {
        val lat = qDouble("lati") ?: 0.0; val lng = qDouble("long") ?: 0.0
        return if (lat == 0.0 && lng == 0.0) 0.0 else km(lat, lng, o.get("latitude").asDouble, o.get("longitude").asDouble)
    }
    fun Call.view(b: JsonObject) = b.copy("distance" to distance(b), "is_favorite" to (b.str("business_id") in user.favouritePartners))
    fun Call.business(id: String) = state.seedData.business(id) ?: throw HttpError(404, "Business not found")
    fun Call.filtered(list: List<JsonObject>): List<JsonObject> {
        val f = q("filter").lowercase().filter(Char::isLetter)
        return list.filter { b ->
            (q("search").isBlank() || listOf("name", "category_name", "city").any { b.str(it).contains(q("search").trim(), true) }) &&
            when (f) { "", "all" -> true; "featured" -> b.str("is_featured") == "1"
                "favourite", "favorite", "favourites", "myfavourites", "myfavorites" -> b.str("business_id") in user.favouritePartners
                else -> b.str("category_name").lowercase().filter(Char::isLetter) == f }
        }.map { view(it) }
    }
    fun rating(businessId: String, branchId: String? = null) = state.reviews
        .filter { it.str("business_id") == businessId && (branchId == null || it.str("branch_id") == branchId) }
        .map { it.str("rating").toDouble() }.takeIf { it.isNotEmpty() }?.average() ?: 0.0
    fun item(id: String, name: String, logo: String) = obj("business_id" to id, "name" to name, "logo" to logo, "image_path" to state.host() + "/files/")

    get("Partner/{type}") {
        val seed = state.seedData
        if (p("type") == "campaigns") {
            return@get ok(page(seed.campaigns.filter { q("search").isBlank() || it.str("title").contains(q("search"), true) }, this))
        }
        val list = filtered(when (p("type")) {
            "click_to_earn" -> seed.businesses.filter { it.str("click_to_earn") == "1" }
            "business_list", "businesses" -> seed.businesses.filter { it.str("click_to_earn") != "1" }
            else -> seed.businesses.filter { it.str("business_type") == p("type") }
        })
        val byDistance = q("option").contains("distance", true) || q("order").contains("distance", true) || q("option").contains("near", true)
        val sorted = if (byDistance) list.sortedBy { it.get("distance").asDouble } else list.sortedBy { it.str("name") }
        ok(page(if (q("order").equals("desc", true)) sorted.reversed() else sorted, this))
    }

    get("Partner/name_list") {
        val u = user
        val mine = u.transactions.map { it.str("business_id") }.toSet() + u.favouritePartners
        val all = qInt("view_all") == 1
        ok(record(obj("business" to state.seedData.businesses.filter { all || it.str("business_id") in mine }
                .map { item(it.str("business_id"), it.str("name"), it.str("logo")) },
            "campaign" to state.seedData.campaigns.filter { all || it.str("id") in mine }.map { item(it.str("id"), it.str("title"), it.str("logo")) })))
    }

    get("Partner/map") {
        val list = filtered(state.seedData.businesses).sortedBy { it.get("distance").asDouble }
        ok(obj("records" to list, "pagination" to obj("num_rows" to list.size, "limit" to list.size, "current_row" to 0, "total" to list.size)))
    }

    put("Partner/favourite") {
        val b = business(need("business_id", "the business"))
        val on = b("is_favourite")
        if (on) user.favouritePartners += b.str("business_id") else user.favouritePartners -= b.str("business_id")
        created(if (on) "${b.str("name")} added to your favourites" else "${b.str("name")} removed from your favourites")
    }

    put("Partner/visit_coupon") {
        val id = need("coupon_id", "the coupon")
        state.couponVisits[id] = (state.couponVisits[id] ?: 0) + 1
        created("Coupon visit recorded")
    }

    get("Partner/details/{business_id}") {
        val b = business(p("business_id"))
        ok(record(view(b).copy("reward_info" to "Rated ${fmt(rating(b.str("business_id")))} by members")))
    }

    get("Partner/branches/{business_id}") {
        val b = business(p("business_id"))
        ok(page(state.seedData.branches(b).map { it.copy("distance" to distance(it), "rating" to rating(b.str("business_id"), it.str("branch_id"))) }, this))
    }

    get("Partner/coupons/{business_id}") {
        ok(page(state.seedData.coupons(business(p("business_id")).str("business_id"))
            .map { it.copy("visit" to "${state.couponVisits[it.str("b_coupon_id")] ?: 0}") }, this))
    }

    get("Partner/offers/{business_id}") {
        val id = business(p("business_id")).str("business_id")
        val mine = user.transactions.filter { it.str("business_id") == id }
        ok(record(state.seedData.offer(id, mine.sumOf { it.str("spent_amount").toDoubleOrNull() ?: 0.0 }, mine.size)))
    }

    get("Partner/gift_cards/{business_id}") {
        val id = business(p("business_id")).str("business_id")
        ok(page(state.seedData.businessGiftCards.filter { it.str("business_id") == id }, this))
    }

    get("Partner/reports") {
        val u = user
        val bought = u.instantCards.map { it.str("gift_card_id") }.toSet() + u.favouriteCards
        ok(record(obj("user_id" to u.id, "perk_id" to "perk_${u.id}", "date" to now(),
            "gift_card" to state.seedData.instantCards.filter { it.str("gift_card_id") in bought }
                .map { it.copy("is_favorite" to (it.str("gift_card_id") in u.favouriteCards)) })))
    }

    // ---- Review ----
    fun Call.review(r: JsonObject): JsonObject {
        val author = state.userById(r.str("user_id"))
        return r.copy("is_my_review" to (r.str("user_id") == user.id), "name" to (author?.name ?: "Former member"),
            "email" to author?.email.orEmpty(), "profile_image" to author?.image.orEmpty())
    }

    post("Review/{business_id}/{branch_id}") {
        val u = user
        val b = business(p("business_id"))
        val rating = s("rating").toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: throw HttpError(400, "Please give a rating")
        val tx = s("transaction_id").takeIf { it.isNotBlank() }?.let { id ->
            u.transactions.firstOrNull { it.str("transaction_id") == id } ?: throw HttpError(400, "Unknown transaction")
        }
        if (tx != null && tx.get("is_user_review").asBoolean) throw HttpError(400, "You have already reviewed this transaction")
        val image = files.values.firstOrNull()?.let { bytes -> "review_${state.nextId()}.jpg".also { state.files[it] = bytes } }
        state.reviews.add(0, obj("review_id" to state.nextId(), "user_id" to u.id, "business_id" to b.str("business_id"),
            "branch_id" to p("branch_id"), "transaction_id" to tx?.str("transaction_id"), "image" to image?.let { state.fileUrl(it) }.orEmpty(),
            "rating" to fmt(rating), "review" to s("review"), "created_date" to now()))
        tx?.addProperty("is_user_review", true)
        created("Thank you for your review")
    }

    get("Review/{business_id}/{branch_id}") {
        val min = qDouble("rating")
        ok(page(state.reviews.filter { it.str("business_id") == p("business_id") &&
                (p("branch_id") in listOf("", "0", it.str("branch_id")) || it.str("branch_id") in listOf("", "0")) &&
                (min == null || min == 0.0 || it.str("rating").toDouble().toInt() == min.toInt()) }.map { review(it) }, this))
    }

    get("Review/{review_id}") {
        ok(record(review(state.reviews.firstOrNull { it.str("review_id") == p("review_id") } ?: throw HttpError(404, "Review not found"))))
    }

    delete("Review/{review_id}") {
        val r = state.reviews.firstOrNull { it.str("review_id") == p("review_id") } ?: throw HttpError(404, "Review not found")
        if (r.str("user_id") != user.id) throw HttpError(403, "You can only delete your own review")
        state.reviews.remove(r)
        user.transactions.firstOrNull { it.str("transaction_id") == r.str("transaction_id") }?.addProperty("is_user_review", false)
        done("Review deleted")
    }
}
