/*
 * Stand-in for the backend's catalogue (what the app only reads): partner businesses with their
 * branches, coupons, offers and gift cards, campaigns, instant gift cards, gift vouchers, business
 * vouchers, FAQs, surveys and activities, lucky-spin gift cards, coupon codes, SaltEdge providers
 * and Volt banks. Small on purpose; the routes compute everything else from State.
 */
package backend

import com.google.gson.JsonObject

class Seed(private val files: String) {
    private val hours = listOf("09:00", "18:00")
    private val openTimes = obj("sunday" to emptyList<String>(), "monday" to hours, "tuesday" to hours, "wednesday" to hours,
        "thursday" to hours, "friday" to hours, "saturday" to listOf("10:00", "16:00"))

    /** business_type: "0" online, "1"/"2" in store (as BusinessAdapter reads it). */
    private fun business(id: String, name: String, category: String, type: String, lat: Double, lng: Double, featured: Boolean, clickToEarn: Boolean) = obj(
        "business_id" to id, "name" to name, "email" to "hello@${name.lowercase().replace(" ", "")}.example",
        "phone" to "+44 20 7946 0${id.takeLast(3)}", "website" to "https://${name.lowercase().replace(" ", "")}.example",
        "logo" to "logo_$id.png", "logo_path" to files, "banner" to "banner_$id.png", "terms_conditions" to "Cashback on card payments over £5.",
        "cashback" to obj("max_cashback" to 10.0, "min_cashback" to 2.0, "cashback_text" to "Up to 10% back"),
        "pending_period" to "30", "reward_structure" to "percentage", "reward_tag" to "10%", "reward_info" to "Earn points on every visit",
        "branch_id" to "${id}01", "address" to "$id High Street", "city" to "London", "category_name" to category, "postcode" to "EC1A 1BB",
        "longitude" to lng, "latitude" to lat, "distance" to 0.0, "tags" to listOf(category), "descriptions" to "$name in London.",
        "branch_desc" to "Main branch", "is_favorite" to false, "business_type" to type, "image_path" to files,
        "gallery" to listOf(obj("file" to "gallery_$id.png")), "gallery_path" to files, "is_featured" to if (featured) "1" else "0",
        "click_to_earn" to if (clickToEarn) "1" else "0", "point_type" to "standard", "status" to "1")

    val businesses: List<JsonObject> = listOf(
        business("101", "Corner Cafe", "Cafe Bar", "1", 51.5155, -0.0922, true, false),
        business("102", "Green Grocer", "Groceries", "2", 51.5033, -0.1195, false, false),
        business("103", "City Books", "Retail", "0", 51.5194, -0.1270, true, true),
        business("104", "Fit Gym", "Fitness", "1", 51.4975, -0.1357, false, true))

    fun business(id: String): JsonObject? = businesses.firstOrNull { it.str("business_id") == id }

    fun branches(b: JsonObject) = listOf(1, 2).map { n -> obj(
        "business_id" to b.str("business_id"), "name" to "${b.str("name")} ${if (n == 1) "Central" else "North"}", "email" to b.str("email"),
        "phone" to b.str("phone"), "website" to b.str("website"), "branch_id" to b.str("business_id") + "0$n",
        "address" to "${b.str("business_id")}$n High Street", "city" to "London", "category_name" to b.str("category_name"), "postcode" to "EC1A 1BB",
        "longitude" to b.get("longitude").asDouble + n * 0.01, "latitude" to b.get("latitude").asDouble + n * 0.01, "distance" to 0.0,
        "branch_desc" to "Branch $n", "business_desc" to b.str("descriptions"), "rating" to 0.0, "status" to "1", "open_times" to openTimes) }

    fun coupons(businessId: String) = listOf("10", "20").map { pct -> obj(
        "b_coupon_id" to "$businessId$pct", "business_id" to businessId, "amount" to pct, "description" to "$pct% off online",
        "visit" to "0", "visit_url" to "https://shop.example/$businessId", "code" to "SAVE$pct", "c_type" to "percentage") }

    fun offer(businessId: String, totalSpent: Double, visits: Int): JsonObject {
        val b = business(businessId)!!
        val milestones = listOf(25.0, 50.0, 100.0).mapIndexed { n, m -> obj("offer_id" to "o$businessId", "offer_cashback_id" to "oc$businessId$n",
            "milestone" to fmt(m), "cashback" to fmt(m / 10), "title" to "Spend £${fmt(m)}") }
        return obj("offer_id" to "o$businessId", "business_id" to businessId, "title" to "Loyalty at ${b.str("name")}", "offer_type" to "0",
            "slug" to "loyalty-$businessId", "name" to b.str("name"), "logo" to b.str("logo"), "banner" to b.str("banner"),
            "image_path" to files, "start_date" to "2026-01-01 00:00:00", "end_date" to "2027-12-31 23:59:59", "updated_date" to "2026-01-01",
            "total_spent" to fmt(totalSpent), "available_amount" to totalSpent, "total_stamp" to "10",
            "available_stamp" to maxOf(0, 10 - visits), "milestone_list" to milestones)
    }

    val businessGiftCards: List<JsonObject> = businesses.flatMap { b -> listOf(10, 25).mapIndexed { n, price -> obj(
        "id" to n + 1, "gift_card_id" to "g${b.str("business_id")}$price", "business_id" to b.str("business_id"),
        "title" to "£$price ${b.str("name")} card", "slug" to "card-$price", "price" to "$price", "card_number" to "",
        "valid_until" to "2027-12-31", "qr_code_image" to null, "selling_price" to "$price", "selling_point" to "${price * 100}",
        "status" to 1, "created_date" to "2026-01-01", "updated_date" to "2026-01-01", "name" to b.str("name"), "available" to "50", "qty" to 1) } }

    val instantCards: List<JsonObject> = listOf("Amazon" to "shopping", "Tesco" to "groceries", "Uber" to "travel", "Netflix" to "entertainment")
        .mapIndexed { n, (title, category) -> obj("gift_card_id" to "ig${n + 1}", "title" to "$title gift card", "description" to "Spend at $title.",
            "term_condition" to "Valid 12 months.", "how_to_redeem" to "Enter the code at checkout.", "reward" to "${2 + n}",
            "percentage" to (2.0 + n), "open_banking_reward" to (3.0 + n), "image" to "ig${n + 1}.png", "price_input" to (n % 2 == 0),
            "image_url" to files, "min_amount" to "5", "max_amount" to "200", "step_amount" to "5", "is_favorite" to false,
            "point_type" to "standard", "is_boosting" to if (n == 0) "1" else "0",
            "boost_info" to if (n == 0) obj("gift_card_id" to "ig1", "extra_point" to "50", "start_date" to "2026-01-01", "expire_date" to "2027-01-01") else null,
            "amounts" to listOf(10.0, 25.0, 50.0), "category" to category) }

    val giftVouchers: List<JsonObject> = listOf(
        Triple("gv1", "popular", "Cinema for two"), Triple("gv2", "popular", "Coffee for a month"),
        Triple("gv3", "experience", "Spa day"), Triple("gv4", "experience", "Cooking class"))
        .mapIndexed { n, (id, type, title) -> obj("voucher_id" to id, "title" to title, "description" to "$title voucher.",
            "term_condition" to "One per person.", "how_to_redeem" to "Show the code.", "point" to "${(n + 1) * 500}",
            "original_point" to "${(n + 1) * 600}", "business_name" to businesses[n].str("name"), "image" to "$id.png",
            "voucher_type" to type, "is_limited" to if (n % 2 == 0) "1" else "0", "gift_time_period" to "30", "image_url" to files,
            "count" to "20", "is_goal" to false, "expire_date" to "2027-12-31") }

    val vouchers: List<JsonObject> = businesses.take(2).mapIndexed { n, b -> obj("voucher_id" to "bv${n + 1}",
        "title" to "£5 off at ${b.str("name")}", "name" to b.str("name"), "description" to "Money off your next visit.",
        "terms_conditions" to "Minimum spend £10.", "image" to "bv${n + 1}.png", "image_url" to files,
        "selling_point" to "${(n + 1) * 250}", "selling_price" to "${(n + 1) * 2.5}", "original_price" to "5", "is_goal" to false,
        "goal_id" to null, "qty" to 1, "business_id" to b.str("business_id")) }

    val campaigns: List<JsonObject> = listOf("Double points weekend" to "premium", "Summer cashback" to "base").mapIndexed { n, (t, pt) -> obj(
        "id" to "c${n + 1}", "title" to t, "description" to "$t at selected partners.", "business_name" to businesses[n + 1].str("name"),
        "cashback" to "${5 * (n + 1)}", "cashback_threshold" to "10", "point_type" to pt, "logo" to "c${n + 1}.png",
        "logo_path" to files, "start_date" to "2026-06-01", "end_date" to "2027-06-30", "t_and_c" to "While stocks last.") }

    val faqs: List<JsonObject> = listOf(
        "How do I earn points?" to "Link a card and shop at partners, spin daily, answer surveys.",
        "How do I redeem points?" to "Choose a gift card or voucher in Rewards and pay with points.",
        "Why is my cashback pending?" to "Cashback stays pending for the partner's pending period.")
        .mapIndexed { n, (q, a) -> obj("question" to q, "answer" to a, "orders" to "${n + 1}") }

    /** Activities (SurveyTaskModel): two surveys and a balloon game. */
    val tasks: List<JsonObject> = listOf(
        obj("activity_id" to "a1", "survey_id" to "s1", "point" to "50", "time" to "2", "title" to "Your coffee habits", "category" to "survey",
            "short_desc" to "Three quick questions", "business_id" to "101", "business_name" to "Corner Cafe", "business_banner" to "banner_101.png", "banner_path" to files),
        obj("activity_id" to "a2", "survey_id" to "s2", "point" to "80", "time" to "3", "title" to "Reading list", "category" to "survey",
            "short_desc" to "Tell us what you read", "business_id" to "103", "business_name" to "City Books", "business_banner" to "banner_103.png", "banner_path" to files),
        obj("activity_id" to "b1", "survey_id" to null, "point" to "15", "time" to "1", "title" to "Pop the balloons", "category" to "balloon",
            "short_desc" to "Pop them all", "business_id" to null, "business_name" to null, "business_banner" to null, "banner_path" to null))

    fun survey(task: JsonObject) = obj("survey_id" to task.str("survey_id"), "point" to task.str("point"), "title" to task.str("title"),
        "time" to task.str("time"), "business_id" to task.str("business_id"), "business_name" to task.str("business_name"),
        "business_banner" to task.str("business_banner"), "banner_path" to task.str("banner_path"),
        "question" to listOf(
            obj("option_id" to "${task.str("survey_id")}q1", "question" to "How often do you visit?", "option" to "Daily,Weekly,Monthly", "required" to "1", "selected" to false, "type" to "radio"),
            obj("option_id" to "${task.str("survey_id")}q2", "question" to "What would you improve?", "option" to "", "required" to "0", "selected" to false, "type" to "text")))

    /** Lucky-spin gift card wheel: slots without gift_card_id are "try again". */
    val spinItems: List<JsonObject> = listOf(
        obj("id" to "w1", "price" to "10", "frequency" to "1", "gift_card_id" to "ig1", "icon" to "ig1.png", "color_code" to "#F4B400",
            "title" to "£10 Amazon", "business_name" to "Amazon", "count" to "5", "gift_card_image" to "ig1.png"),
        obj("id" to "w2", "price" to "0", "frequency" to "3", "gift_card_id" to null, "icon" to null, "color_code" to "#DB4437",
            "title" to "Try again", "business_name" to null, "count" to null, "gift_card_image" to null),
        obj("id" to "w3", "price" to "5", "frequency" to "2", "gift_card_id" to "ig2", "icon" to "ig2.png", "color_code" to "#0F9D58",
            "title" to "£5 Tesco", "business_name" to "Tesco", "count" to "10", "gift_card_image" to "ig2.png"),
        obj("id" to "w4", "price" to "0", "frequency" to "3", "gift_card_id" to null, "icon" to null, "color_code" to "#4285F4",
            "title" to "Try again", "business_name" to null, "count" to null, "gift_card_image" to null))

    /** Daily spin values, in the order the wheel lands on them. */
    val spinPoints = listOf(10, 5, 20, 5, 50, 10, 5, 100)

    val couponCodes = mapOf("WELCOME50" to 50.0, "DAALI100" to 100.0, "SPRING25" to 25.0)

    val referPoints = obj("sender_point" to "100", "receiver_point" to "50", "account_sender_point" to "200", "account_receiver_point" to "100")

    val providers: List<JsonObject> = listOf("Fake Bank" to "fakebank_oauth_client_gb", "Demo Credit Union" to "demo_cu_oauth_gb",
        "Sample Building Society" to "sample_bs_oauth_gb").mapIndexed { n, (name, code) -> obj("id" to "${n + 1}", "code" to code,
        "name" to name, "mode" to "oauth", "status" to "active", "automatic_fetch" to true, "interactive" to false,
        "instruction" to "Log in with your online banking", "home_url" to "https://bank${n + 1}.example", "customer_notified_on_sign_in" to false,
        "login_url" to "https://bank${n + 1}.example/login", "logo_url" to "https://bank${n + 1}.example/logo.png", "country_code" to "GB",
        "created_at" to "2026-01-01T00:00:00Z", "updated_at" to "2026-01-01T00:00:00Z", "timezone" to "Europe/London", "refresh_timeout" to 60,
        "max_consent_days" to 90, "identification_mode" to "saltedge", "max_interactive_delay" to 480, "optional_interactivity" to true,
        "max_fetch_interval" to 90, "supported_account_types" to listOf("personal"), "regulated" to true) }

    val banks: List<JsonObject> = listOf("Fake Bank", "Demo Credit Union", "Sample Building Society").mapIndexed { n, name -> obj(
        "id" to "vb${n + 1}", "name" to name, "officialName" to "$name plc", "logo" to "https://bank${n + 1}.example/logo.png",
        "icon" to "https://bank${n + 1}.example/icon.png") }
}
