/*
 * Stand-in for the backend's Auth/… routes (app.api.AuthApi): phone code, sign-up, login with
 * optional two-step code, password change / forgotten password (reset key) and logout. Users and
 * sessions live in State; codes and keys are printed to the log and kept in State.codes/resetKeys.
 */
package backend

fun RouteTable.authRoutes() {
    fun Call.userData(u: User) = obj("auth" to state.issue(u, s("device_id"), s("device_type"), s("device_name"), s("firebase_id")),
        "records" to state.profile(u))

    fun Call.findUser(login: String): User? = login.trim().let { l ->
        state.users.firstOrNull { it.email.equals(l, true) || it.phone == l || it.phone.filter(Char::isDigit) == l.filter(Char::isDigit) && l.any(Char::isDigit) }
    }

    // sign-up step 1: send a code to a phone number that has no account yet (409 when it has one)
    post("Auth/phone_number", Guard.SIGNED) {
        val phone = need("phone_num", "your phone number")
        if (state.users.any { it.phone == phone }) throw HttpError(409, "This phone number is already registered, please login.")
        state.sendCode("phone:$phone")
        created("A verification code has been sent to $phone")
    }

    put("Auth/verify_phone_number", Guard.SIGNED) {
        val phone = need("phone_num", "your phone number")
        if (!state.takeCode("phone:$phone", need("key", "the verification code"))) throw HttpError(400, "Invalid verification code")
        state.verifiedPhones += phone
        created("Phone number verified")
    }

    post("Auth/sign_up", Guard.SIGNED) {
        val phone = need("phone_number", "your phone number")
        val email = need("email", "your email").trim()
        val password = need("password", "a password")
        if (phone !in state.verifiedPhones) throw HttpError(400, "Please verify your phone number first")
        if (state.users.any { it.phone == phone }) throw HttpError(400, "This phone number is already registered")
        if (state.users.any { it.email.equals(email, true) }) throw HttpError(400, "This email is already registered")
        val referrer = s("refer_code").takeIf { it.isNotBlank() }?.let { c -> state.users.firstOrNull { it.referCode.equals(c, true) } }
        if (s("refer_code").isNotBlank() && referrer == null) throw HttpError(400, "Invalid refer code")
        val u = User(state.nextId(), need("name", "your name"), email, phone, password, s("address"), s("city"),
            "DL" + state.code() + state.users.size, referrer?.id)
        state.users += u
        state.verifiedPhones -= phone
        state.notify(u, "Welcome to Daali", "Link a card to start earning points.", "welcome")
        referrer?.let { state.notify(it, "${u.name} joined with your code", "Claim your referral points.", "refer", u.id) }
        data(userData(u), 201, "Your account has been created")
    }

    post("Auth/login", Guard.SIGNED) {
        val u = findUser(need("username", "your username"))
        if (u == null || u.password != s("password")) throw HttpError(400, "Invalid username or password")
        if (u.twoStep) {
            state.sendCode("2fa:${u.id}")
            return@post ok(obj("auth" to obj("user_id" to u.id, "access_token" to "", "refresh_token" to "", "device_type" to s("device_type"),
                "device_id" to s("device_id"), "firebase_id" to s("firebase_id"), "login_status" to "0", "token_expire_at" to "",
                "created_date" to now()), "records" to state.profile(u)))
        }
        ok(userData(u)).also { u.firstLogin = false }
    }

    put("Auth/two_step_verify", Guard.SIGNED) {
        val u = state.userById(need("user_id", "the user")) ?: throw HttpError(400, "Unknown user")
        if (!state.takeCode("2fa:${u.id}", need("key", "the verification code"))) throw HttpError(400, "Invalid verification code")
        data(userData(u), 201, "Login successful").also { u.firstLogin = false }
    }

    put("Auth/change_password") {
        val u = user
        if (u.password != s("old_password")) throw HttpError(400, "Your old password is incorrect")
        u.password = need("new_password", "a new password")
        state.revoke { it.userId == u.id && it !== session }
        created("Your password has been changed")
    }

    put("Auth/forget_password/{type}", Guard.SIGNED) {
        val login = if (p("type") == "email") need("email", "your email") else need("phone_num", "your phone number")
        val u = findUser(login) ?: throw HttpError(400, "No account found for $login")
        val key = state.code() + state.code()
        state.resetKeys[key] = u.id
        state.log("reset key ${u.id} = $key")
        created(if (p("type") == "email") "A reset key has been sent to your email" else "A reset key has been sent to your phone")
    }

    put("Auth/reset_password", Guard.SIGNED) {
        val u = state.resetKeys.remove(need("key", "the reset key").trim())?.let { state.userById(it) } ?: throw HttpError(400, "Invalid or expired reset key")
        u.password = need("new_password", "a new password")
        state.revoke { it.userId == u.id }
        created("Your password has been reset, please login")
    }

    put("Auth/logout") {
        state.sessions.remove(session!!.token)
        created("Logged out")
    }
}
