/*
 * Stand-in for the app backend's database: the in-memory state every route of the fake backend
 * (Server.kt) reads and writes: users, sessions, one-time codes and reset keys, each user's points,
 * spins, goals, favourites, notifications, enquiries, accounts, transactions and wallet, the shared
 * reviews and pending purchases, and the small seed catalogue (Seed.kt) for what the app only reads.
 */
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class Session(val token: String, val refresh: String, val userId: String, val deviceId: String, val created: String)

class User(val id: String, var name: String, var email: String, var phone: String, var password: String,
           var address: String, var city: String, val referCode: String, val referredBy: String?) {
    var image = ""
    var emailVerified = false
    var twoStep = false
    var firstLogin = true
    var pendingEmail: String? = null
    var pendingPhone: String? = null
    var customerId: String? = null
    val created = now()

    // points: earned points land in standard, converted ones in premium; spent is the running total spent
    var base = 0.0
    var standard = 0.0
    var premium = 0.0
    var spent = 0.0
    var balanceUpdated = now()

    // lucky spin
    var spins = 0
    var nextDailySpin = 0L
    var adSpins = 2
    var giftSpinAvailable = true
    var giftSpins = 0

    val devices = linkedMapOf<String, JsonObject>()
    val favouritePartners = mutableSetOf<String>()
    val favouriteCards = mutableSetOf<String>()
    val goals = mutableListOf<JsonObject>()
    val notifications = mutableListOf<JsonObject>()
    val noticeSettings = obj("notification_id" to "", "normal" to "1", "marketing" to "1", "near_by" to "1",
        "transaction" to "1", "transaction_email" to "1", "weekly_transaction_email" to "0", "offer" to "1", "review_by" to "1")
    val inquiries = mutableListOf<JsonObject>()
    val replies = mutableMapOf<String, MutableList<JsonObject>>()
    val accounts = mutableListOf<JsonObject>()
    val transactions = mutableListOf<JsonObject>()
    val giftCards = mutableListOf<JsonObject>()          // BusinessGiftTransModel
    val giftVouchers = mutableMapOf<String, MutableList<JsonObject>>()  // type -> GiftVoucherTransModel
    val vouchers = mutableListOf<JsonObject>()           // VoucherTransModel
    val instantCards = mutableListOf<JsonObject>()       // PurchasedGiftCardModel
    val history = mutableListOf<JsonObject>()            // PurchasedHistoryModel
    val done = mutableSetOf<String>()                    // used coupons, answered surveys, balloons, social visits, claims
    var reminder: JsonObject? = null
    var ambassador: JsonObject? = null

    val available: Double get() = base + standard + premium
    fun reward() = obj("total_balance" to available + spent, "available_balance" to available, "last_updated" to balanceUpdated,
        "base_points" to base, "standard_points" to standard, "premium_points" to premium, "spend_points" to spent)
}

/** A purchase between its first call (client_secret, verify_purchase, payment_token) and its completion. */
class Pending(val id: String, val kind: String, val userId: String, val itemId: String, val qty: Int, val amount: Double,
              val points: Double, val extra: JsonObject = JsonObject()) {
    var paid = false
    var completed = false
}

class State(seed: Long = 7L) {
    val random = Random(seed)
    var host: () -> String = { "http://127.0.0.1" }
    var log: (String) -> Unit = {}
    private var counter = 1000
    fun nextId(): String = (++counter).toString()
    fun token(prefix: String) = prefix + "_" + java.lang.Long.toHexString(random.nextLong() and Long.MAX_VALUE)
    fun code(): String = (1000 + random.nextInt(9000)).toString()

    val users = mutableListOf<User>()
    val sessions = linkedMapOf<String, Session>()
    /** One-time codes by purpose and target: "phone:+44…", "2fa:<user_id>", "email:<user_id>", "change_phone:<user_id>". */
    val codes = mutableMapOf<String, String>()
    val verifiedPhones = mutableSetOf<String>()
    val resetKeys = mutableMapOf<String, String>()
    val reviews = mutableListOf<JsonObject>()
    val pending = mutableMapOf<String, Pending>()
    val files = mutableMapOf<String, ByteArray>()
    val couponVisits = mutableMapOf<String, Int>()
    val connections = mutableMapOf<String, JsonObject>()    // request_key -> pending bank connection
    val leadSessions = mutableMapOf<String, JsonObject>()
    val voltTokens = mutableMapOf<String, String>()         // Volt access token -> client_id
    val voltPayments = mutableMapOf<String, JsonObject>()
    /** Built on first use, after start() has set [host], so image paths carry the server address. */
    val seedData by lazy { Seed(host() + "/files/") }

    fun userById(id: String) = users.firstOrNull { it.id == id }
    fun sessionFor(credential: String) = sessions[credential] ?: sessions.values.firstOrNull { it.refresh == credential }

    fun sendCode(key: String): String = code().also { codes[key] = it; log("code $key = $it") }
    fun takeCode(key: String, given: String): Boolean = (codes[key] != null && codes[key] == given.trim()).also { if (it) codes.remove(key) }

    fun issue(user: User, deviceId: String, deviceType: String, deviceName: String, firebaseId: String): JsonObject {
        val s = Session(token("at"), token("rt"), user.id, deviceId, now())
        sessions[s.token] = s
        user.devices[deviceId] = obj("device_type" to deviceType, "device_id" to deviceId, "device_name" to deviceName, "updated_date" to now())
        return obj("user_id" to user.id, "access_token" to s.token, "refresh_token" to s.refresh, "device_type" to deviceType,
            "device_id" to deviceId, "firebase_id" to firebaseId, "login_status" to "1",
            "token_expire_at" to stamp(System.currentTimeMillis() + 30L * 86_400_000), "created_date" to s.created)
    }

    fun revoke(pred: (Session) -> Boolean) { sessions.values.removeIf(pred) }

    fun profile(u: User) = obj("user_id" to u.id, "name" to u.name, "email" to u.email, "address" to u.address, "city" to u.city,
        "phone" to u.phone, "image" to u.image, "notification_count" to u.notifications.count { it.str("status") == "0" },
        "email_verify" to if (u.emailVerified) "1" else "0", "salt_edge_lead_id" to u.customerId,
        "is_two_step_verify" to u.twoStep, "account_count" to u.accounts.size,
        "active_account_count" to u.accounts.count { it.str("status") == "active" && it.str("is_hide") != "1" },
        "is_first_login" to u.firstLogin)

    /** The app reads action_type as a deep-link screen code (AppUtils.getDeepLinkIntent). */
    private val screenCodes = mapOf("welcome" to "1", "reward" to "4", "account" to "6", "refer" to "6", "inquiry" to "7", "gift_card" to "10")

    fun notify(u: User, title: String, body: String, action: String, associated: String = "") {
        u.notifications.add(0, obj("notification_id" to nextId(), "associated_id" to associated, "title" to title, "body" to body,
            "created_date" to now(), "action_type" to (screenCodes[action] ?: action), "status" to 0, "image" to ""))
    }

    /** Credits points (to standard, or base/premium by point_type) and books the credit as a transaction. */
    fun earn(u: User, points: Double, title: String, type: String, pointType: String = "standard", businessId: String? = null) {
        when (pointType) { "base" -> u.base += points; "premium" -> u.premium += points; else -> u.standard += points }
        u.balanceUpdated = now()
        book(u, points, title, type, pointType, credit = true, businessId = businessId)
        notify(u, title, "You earned ${fmt(points)} points.", "reward")
    }

    /** Takes points from standard, then premium, then base; 400 when the balance is short. */
    fun spend(u: User, points: Double, title: String, type: String) {
        if (points > u.available + 1e-9) throw HttpError(400, "You don't have enough points.")
        var left = points
        fun take(have: Double): Double { val t = minOf(have, left); left -= t; return have - t }
        u.standard = take(u.standard); u.premium = take(u.premium); u.base = take(u.base)
        u.spent += points
        u.balanceUpdated = now()
        book(u, points, title, type, "standard", credit = false)
    }

    fun book(u: User, points: Double, title: String, type: String, pointType: String, credit: Boolean,
             businessId: String? = null, spent: Double = 0.0, status: String = "complete"): JsonObject {
        val b = businessId?.let { seedData.business(it) }
        val t = obj("transaction_id" to nextId(), "business_id" to businessId, "branch_id" to b?.str("branch_id"),
            "campaign_title" to null, "point" to fmt(points), "spent_amount" to fmt(spent), "is_debit" to if (credit) "0" else "1",
            "is_credit" to if (credit) "1" else "0", "name" to (b?.str("name") ?: title), "title" to title, "purpose" to title,
            "transaction_date" to now(), "status" to status, "type" to type, "point_type" to pointType,
            "image_path" to (b?.str("image_path") ?: ""), "campaign_logo" to null, "logo" to b?.str("logo"),
            "converted_points" to null, "is_user_review" to false)
        u.transactions.add(0, t)
        return t
    }

    fun fileUrl(name: String) = host() + "/files/" + name
}

private val fmtDate = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
fun stamp(ms: Long): String = fmtDate.get().format(Date(ms))
fun now(): String = stamp(System.currentTimeMillis())
fun fmt(d: Double): String = if (d == Math.floor(d)) d.toLong().toString() else "%.2f".format(d)
