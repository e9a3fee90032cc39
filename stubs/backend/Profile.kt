/*
 * Stand-in for the backend's account-holder routes: Profile/… (app.api.ProfileApi: profile, image,
 * devices, email/phone change with codes, two-step switch, reward balance), Refer/… (ReferApi),
 * Ambassador, Reminder and Notifications/… (list, read flags, settings). All per-user State.
 */
package backend

fun RouteTable.profileRoutes() {
    get("Profile") { ok(record(state.profile(user))) }

    put("Profile") {
        val u = user
        if (s("user_id").isNotBlank() && s("user_id") != u.id) throw HttpError(400, "You can only update your own profile")
        u.name = need("name", "your name")
        u.city = s("city"); u.address = s("address")
        created("Profile updated successfully", record(state.profile(u)))
    }

    get("Profile/setting_info") {
        val u = user
        ok(record(obj("email" to u.email, "phone_number" to u.phone, "is_email_verify" to u.emailVerified, "is_phone_verified" to true,
            "is_social_login" to false, "is_password_set" to u.password.isNotEmpty(), "is_two_step_verify" to u.twoStep)))
    }

    post("Profile/image") {
        val bytes = files.values.firstOrNull() ?: throw HttpError(400, "Please choose an image")
        val name = "profile_${user.id}_${state.nextId()}.jpg"
        state.files[name] = bytes
        user.image = state.fileUrl(name)
        created("Profile image updated")
    }

    get("Profile/devices") { ok(record(user.devices.values.toList())) }

    delete("Profile/devices/{device_id}") {
        val u = user
        u.devices.remove(p("device_id")) ?: throw HttpError(404, "Device not found")
        state.revoke { it.userId == u.id && it.deviceId == p("device_id") }
        done("Device removed")
    }

    put("Profile/verify_email") {
        if (user.emailVerified && user.pendingEmail == null) throw HttpError(400, "Your email is already verified")
        state.sendCode("email:${user.id}")
        created("A verification key has been sent to ${user.pendingEmail ?: user.email}")
    }

    put("Profile/change_email") {
        val email = need("email", "your email").trim()
        if (state.users.any { it !== user && it.email.equals(email, true) }) throw HttpError(400, "This email is already registered")
        user.pendingEmail = email
        state.sendCode("email:${user.id}")
        created("A verification key has been sent to $email")
    }

    put("Profile/verify_changed_email") {
        val u = user
        if (!state.takeCode("email:${u.id}", need("key", "the verification key"))) throw HttpError(400, "Invalid verification key")
        u.pendingEmail?.let { u.email = it }
        u.pendingEmail = null
        u.emailVerified = true
        created("Your email has been verified")
    }

    put("Profile/verify_user") {
        if (user.password != s("password")) throw HttpError(400, "Incorrect password")
        created("Verified")
    }

    put("Profile/change_phone") {
        val phone = need("phone_num", "your phone number")
        if (user.password != s("password")) throw HttpError(400, "Incorrect password")
        if (state.users.any { it.phone == phone }) throw HttpError(400, "This phone number is already registered")
        user.pendingPhone = phone
        state.sendCode("change_phone:${user.id}")
        created("A verification code has been sent to $phone")
    }

    put("Profile/verify_changed_phone") {
        val u = user
        val phone = u.pendingPhone ?: throw HttpError(400, "No phone number change pending")
        if (!state.takeCode("change_phone:${u.id}", need("key", "the verification code"))) throw HttpError(400, "Invalid verification code")
        u.phone = phone
        u.pendingPhone = null
        created("Your phone number has been changed")
    }

    put("Profile/two_step_verification") {
        user.twoStep = i("enable") == 1
        created(if (user.twoStep) "Two-step verification enabled" else "Two-step verification disabled")
    }

    put("Profile/social_media_action") {
        val media = need("social_media", "the social media")
        if (user.done.add("social:$media")) state.earn(user, 10.0, "Followed us on $media", "social", "base")
        created("Thanks for following us")
    }

    put("Profile/delete") {
        val u = user
        state.users.remove(u)
        state.revoke { it.userId == u.id }
        state.log("deleted ${u.id}: ${s("remark")}")
        created("Your account has been deleted")
    }

    get("Profile/reward") { ok(record(user.reward())) }

    post("Ambassador") {
        if (user.ambassador != null) throw HttpError(400, "You have already applied")
        need("name", "your name"); need("email", "your email")
        user.ambassador = body.deepCopy()
        created("Thank you, we will be in touch")
    }

    put("Reminder") {
        user.reminder = obj("time" to s("time"), "last_notify" to s("last_notify"), "status" to i("status"))
        created("Reminder saved")
    }

    // ---- Refer ----
    fun referred(u: User) = state.users.filter { it.referredBy == u.id }
    fun referInfo(u: User) = obj("signup_days" to 0, "have_bank_link" to u.accounts.isNotEmpty(), "delete_request" to false,
        "status" to (u.referredBy != null), "receive_status" to (u.referredBy?.let { r -> state.userById(r)?.done?.contains("claim:${u.id}") } ?: false),
        "receive_point" to state.seedData.referPoints.str("receiver_point"))

    get("Refer") {
        val u = user
        val friends = referred(u)
        ok(record(obj("refer_point" to state.seedData.referPoints, "refer_code" to u.referCode,
            "count" to obj("pending" to "${friends.count { "claim:${it.id}" !in u.done }}", "complete" to "${friends.count { "claim:${it.id}" in u.done }}"),
            "refer_info" to if (qInt("refer_info") == 1) referInfo(u) else null)))
    }

    get("Refer/status") { ok(record(obj("refer_received" to (user.referredBy != null), "bank_linked" to user.accounts.isNotEmpty()))) }

    get("Refer/friends") {
        val u = user
        val pts = state.seedData.referPoints
        val rows = referred(u).map { f ->
            val claimed = "claim:${f.id}" in u.done
            obj("ref_receiver_user_id" to f.id, "refer_code" to u.referCode, "name" to f.name, "date" to f.created,
                "login_sender_point" to pts.str("sender_point"), "login_receiver_point" to pts.str("receiver_point"),
                "sender_point" to pts.str("account_sender_point"), "receiver_point" to pts.str("account_receiver_point"),
                "status" to if (claimed) "1" else "0", "refer_status" to if (claimed) "complete" else "pending", "refer_info" to referInfo(f))
        }.filter { q("type").isEmpty() || q("type") == "all" || it.str("refer_status") == q("type") }
        ok(page(rows, this))
    }

    put("Refer/claim/{refer_user_id}") {
        val u = user
        val f = state.userById(p("refer_user_id"))?.takeIf { it.referredBy == u.id } ?: throw HttpError(400, "This friend was not referred by you")
        if (!u.done.add("claim:${f.id}")) throw HttpError(400, "Already claimed")
        state.earn(u, state.seedData.referPoints.str("sender_point").toDouble(), "Referral: ${f.name}", "refer")
        state.earn(f, state.seedData.referPoints.str("receiver_point").toDouble(), "Joined with a referral", "refer")
        created("Referral points claimed")
    }

    // ---- Notifications ----
    get("Notifications") { ok(page(user.notifications, this)) }

    get("Notifications/setting") { ok(record(user.noticeSettings.copy("notification_id" to user.id))) }

    put("Notifications/setting") {
        val field = need("field", "the setting")
        if (!user.noticeSettings.has(field) || field == "notification_id") throw HttpError(400, "Unknown setting $field")
        user.noticeSettings.addProperty(field, if (b("value")) "1" else "0")
        created("Notification setting updated", record(user.noticeSettings.copy("notification_id" to user.id)))
    }

    put("Notifications/mark_read") {
        val ids = s("notification_ids").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val hit = user.notifications.filter { ids.isEmpty() || it.str("notification_id") in ids }
        hit.forEach { it.addProperty("status", 1) }
        created("${hit.size} notifications marked as read")
    }
}
