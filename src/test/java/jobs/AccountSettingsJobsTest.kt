/*
 * These are end-to-end account journeys under Robolectric: sign-up, password reset, PIN setup and
 * unlock, session expiry, logout, password and device management, profile editing and photo
 * upload, the profile menu, and the two-step login. Each test puts state into the fake backend
 * through AppTest, launches a screen, and types and taps through its views. It then checks the
 * next started activity and backend.state. Steps on the auth screen act on the fragment the
 * navigation host shows now, found with form(). Tests that need every menu entry replace the
 * remote-config settings flags, and the value read beforehand is put back after the test. The
 * photo test installs the ImageDecoder shadow defined at the end.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.obroren.daali.R
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.ContactUsActivity
import com.obroren.daali.ui.activity.CouponActivity
import com.obroren.daali.ui.activity.EditProfileActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LegalActivity
import com.obroren.daali.ui.activity.LogoutActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.NotificationActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.ProfileActivity
import com.obroren.daali.ui.activity.RoutingActivity
import com.obroren.daali.ui.activity.TapjoyActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.activity.WalkThroughActivity
import com.obroren.daali.ui.activity.LinkCardActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.fragment.ForgotPasswordFragment
import com.obroren.daali.ui.fragment.LoginFragment
import com.obroren.daali.ui.fragment.SignUpFragment
import app.dialogs.MessageDialog
import backend.User
import backend.obj
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream

/** Jobs 3-11: sign-up, password reset, PIN, session expiry, logout, account security, profile, settings. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobsTest : AppTest() {

    /** The fragment the auth graph shows now. */
    private fun AuthActivity.form(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Looks up the id inside this fragment's own view, so only the form on screen is searched.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    /**
     * check fails on a view with no click listener. Idling then runs what the click posted.
     */
    private fun Fragment.tap(id: Int) {
        check(requireView().findViewById<View>(id).performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so a hidden section of
     * the form reports false.
     */
    private fun Fragment.shows(id: Int) = requireView().findViewById<View>(id).isShown

    /** Waits for the alert titled [title] and answers OK. */
    private fun confirm(title: String) {
        // A missing alert counts as not yet. The title must match and the alert must still be
        // showing.
        waitUntil("the '$title' alert") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == title && it.isShowing } == true }
        // Answers with the positive button, then idles so its handler runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }


    /**
     * Stays null unless allSettingEntries ran, and then restoreConfig leaves the config alone.
     */
    private var configBefore: String? = null

    @After
    fun restoreConfig() {
        configBefore?.let { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("setting_page_action" to it)) }
    }

    /** What the remote config serves for the settings menu: every entry on. */
    private fun allSettingEntries() {
        // Read before overwriting, so restoreConfig can put it back.
        configBefore = FirebaseRemoteConfig.getInstance().getString("setting_page_action")
        // Installs defaults with every menu flag true, so every profile entry is shown.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("setting_page_action" to
            """{"userSetting":true,"becomeDaaliAmbassador":true,"addAccount":true,"noticeSetting":true,"inviteFriend":true,
            "coupon":true,"dailySpin":true,"earnPoint":true,"contactUs":true,"aboutUs":true,"rateUs":true,
            "updateDaali":true,"howToUseDaali":true,"logout":true,"earnPointTapjoy":true}"""))
    }

    /**
     * Each digit is mapped to a view id named "input" plus the digit, looked up at runtime. "2580"
     * clicks input2, input5, input8 and input0.
     */
    private fun PinCodeActivity.enter(pin: String) = pin.forEach { d ->
        click(resources.getIdentifier("input$d", "id", packageName))
    }

    @Test
    fun signUpWithPhoneCodeCreatesTheAccountAndOpensPinSetup() {
        val auth = launch(AuthActivity::class.java)
        auth.click(R.id.txtSignUp)
        val form = auth.form() as SignUpFragment
        form.type(R.id.edtPhone, "7700900456")
        // A gateway that answers with an HTML page instead of JSON: the form says the request failed.
        backend.gatewayDown = true
        form.tap(R.id.btnAuthAction)
        // The exact failure text, with its two spaces, is what the form puts in txtRequestError.
        waitUntil("the failure is shown") { form.requireView().findViewById<TextView>(R.id.txtRequestError).text.toString() == "Unable to  process request." }
        // The gateway is restored and the same form sends again.
        backend.gatewayDown = false
        form.tap(R.id.btnAuthAction)
        // The code input shows only after the code was sent.
        waitUntil("the phone code is sent") { form.shows(R.id.inputCode) }
        // The code is keyed by the number in international form, though only the local part was
        // typed.
        form.type(R.id.edtVerificationCode, backend.state.codes["phone:+447700900456"]!!)
        form.tap(R.id.btnAuthAction)
        // The details section appears once the code was accepted.
        waitUntil("the phone is verified") { form.shows(R.id.lytSignUp) }
        form.type(R.id.edtName, "Bea Cole")
        form.type(R.id.edtEmail, "bea@example.com")
        form.type(R.id.edtPassword, "Secret12!")
        form.type(R.id.edtConfirmPassword, "Secret12!")
        form.tap(R.id.btnAuthAction)
        // After sign-up the app goes straight to PIN setup.
        assertEquals(PinCodeActivity::class.java.name, started(auth).component?.className)
        val u = backend.state.users.single { it.email == "bea@example.com" }
        // The new account stores the number with its country code.
        assertEquals("+447700900456", u.phone)
        assertTrue(backend.state.sessions.values.any { it.userId == u.id })
    }

    @Test
    fun signUpWithARegisteredNumberOffersTheLogin() {
        // An existing user already owns the number about to be typed.
        user(phone = "+447700900123")
        val auth = launch(AuthActivity::class.java)
        auth.click(R.id.txtSignUp)
        val form = auth.form() as SignUpFragment
        form.type(R.id.edtPhone, "7700900123")
        form.tap(R.id.btnAuthAction)
        // The answer for a registered number is a MessageDialog, not a field error.
        waitUntil("the 409 is shown") { ShadowDialog.getShownDialogs().any { it is MessageDialog && it.isShowing } }
        val body = ShadowDialog.getShownDialogs().filterIsInstance<MessageDialog>().last().findViewById<TextView>(R.id.txtBody).text.toString()
        assertTrue(body, body.startsWith("You already have an account"))
        // No code was issued and no user was added.
        assertTrue(backend.state.codes.isEmpty())
        assertEquals(1, backend.state.users.size)
    }

    @Test
    fun forgottenPasswordIsResetWithTheKeyAndLoginShowsAgain() {
        val u = user()
        val auth = launch(AuthActivity::class.java)
        auth.click(R.id.btnForgotPassword)
        val form = auth.form() as ForgotPasswordFragment
        form.type(R.id.edtPhone, "7700900123")
        form.tap(R.id.btnAuthAction)
        waitUntil("the reset key is sent") { form.shows(R.id.layoutInsertPassword) }
        // Exactly one reset key exists, so single() picks it and fails if there are none or
        // several.
        form.type(R.id.edtResetCode, backend.state.resetKeys.keys.single())
        form.type(R.id.edtPassword, "Newpass1!")
        form.type(R.id.edtConfirmPassword, "Newpass1!")
        form.tap(R.id.btnAuthAction)
        // The success alert has to be confirmed before the login form returns.
        confirm("Password Reset!")
        waitUntil("the login form is back") { auth.form() is LoginFragment }
        // The backend user now holds the new password.
        assertEquals("Newpass1!", u.password)
    }

    @Test
    fun firstPinIsStoredAndWithoutAccountsLinkCardOpens() {
        val u = user()
        val auth = logIn(u)
        // follow turns the intent login started into the running PIN screen.
        val pin = follow<PinCodeActivity>(started(auth))
        // The PIN is entered only after the logged-in user is saved on the device.
        waitUntilUserSaved()
        pin.enter("2580")
        pin.click(R.id.inputDone)
        // With no linked account, the first PIN leads to linking a card.
        assertEquals(LinkCardActivity::class.java.name, started(pin).component?.className)
        // The PIN is kept as plain text under pin_code in the app's preferences file.
        assertEquals("2580", pin.getSharedPreferences("DaaliPrefs", 0).getString("pin_code", null))
    }

    @Test
    fun firstPinWithALinkedAccountOpensMain() {
        val u = user()
        // One active account changes where the first PIN leads.
        u.accounts += obj("account_id" to "a1", "status" to "active")
        val pin = follow<PinCodeActivity>(started(logIn(u)))
        waitUntilUserSaved()
        pin.enter("2580")
        pin.click(R.id.inputDone)
        assertEquals(MainActivity::class.java.name, started(pin).component?.className)
    }

    @Test
    fun unlockWithTheRightPinOpensTheApp() {
        signedIn("1234")
        // isInitial=false puts the PIN screen in unlock mode instead of setup.
        val pin = launch(PinCodeActivity::class.java, unlockIntent())
        // No done tap is needed: unlocking happens once four digits are entered.
        pin.enter("1234")
        // The same link-card screen opens as after a first PIN without accounts.
        assertEquals(LinkCardActivity::class.java.name, started(pin).component?.className)
    }

    @Test
    fun unlockWithAWrongPinStaysAndSaysSo() {
        signedIn("1234")
        val pin = launch(PinCodeActivity::class.java, unlockIntent())
        pin.enter("9999")
        // Waits for any toast, then checks its exact text.
        waitUntil("the PIN is checked") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong pin code.", ShadowToast.getTextOfLatestToast())
        // Nothing was started, so the user stays on the PIN screen.
        assertNull(shadowOf(pin).peekNextStartedActivity())
        // The typed digits are cleared after a wrong PIN.
        assertEquals("", pin.pinInput)
    }

    @Test
    fun aRevokedSessionShowsSessionExpiredAndOpensLogin() {
        signedIn()
        allSettingEntries()
        // Clearing the backend's sessions revokes the saved token. The profile load then gets the
        // expiry answer.
        backend.state.sessions.clear()
        val profile = launch(ProfileActivity::class.java)
        // The Session Expired alert must be confirmed before login opens and the profile finishes.
        confirm("Session Expired!")
        assertEquals(AuthActivity::class.java.name, started(profile).component?.className)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val u = signedIn()
        allSettingEntries()
        val profile = launch(ProfileActivity::class.java)
        // Logout is tapped only after the profile has loaded.
        waitUntil("the profile is shown") { profile.view<TextView>(R.id.txtName).text.toString() == "Ann Lee" }
        profile.click(R.id.btnLogout)
        confirm("Logout")
        // Logout runs in its own activity, which then opens login.
        val logout = follow<LogoutActivity>(started(profile))
        assertEquals(AuthActivity::class.java.name, started(logout).component?.className)
        assertTrue(backend.state.sessions.values.none { it.userId == u.id })
        // The saved user is gone too: the launcher asks for a login, not the PIN.
        assertEquals(AuthActivity::class.java.name, started(launch(RoutingActivity::class.java)).component?.className)
    }

    @Test
    fun changePasswordEndsTheOtherDevicesSessions() {
        val u = signedIn()
        // A second session for the same user, on another device.
        backend.state.issue(u, "tablet-1", "android", "Tab S9", "")
        val settings = launch(UserSettingActivity::class.java)
        waitUntil("the settings are loaded") { settings.settingInfo != null }
        settings.click(R.id.headerPassword)
        settings.type(R.id.etCurrentPassword, "Secret1!")
        settings.type(R.id.etNewPassword, "Better12!")
        settings.click(R.id.btnChangePassword)
        waitUntil("the password is changed") { u.password == "Better12!" }
        // The form is cleared after success, which is awaited as well.
        waitUntil("the form is cleared") { settings.view<EditText>(R.id.etCurrentPassword).text.isEmpty() }
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast())
        // Exactly one session remains, on the user's first recorded device. The other device's
        // session is gone.
        assertEquals(listOf(u.devices.keys.first()), backend.state.sessions.values.filter { it.userId == u.id }.map { it.deviceId })
    }

    @Test
    fun changePasswordRefusesAWeakOrAWrongPassword() {
        val u = signedIn()
        val settings = launch(UserSettingActivity::class.java)
        waitUntil("the settings are loaded") { settings.settingInfo != null }
        settings.click(R.id.headerPassword)
        settings.type(R.id.etCurrentPassword, "Secret1!")
        settings.type(R.id.etNewPassword, "weakpass")
        settings.click(R.id.btnChangePassword)
        // The weak password is refused before any request, so the toast is read without waiting.
        assertEquals("Please insert a valid new Password.", ShadowToast.getTextOfLatestToast())
        // A well-formed new password with a wrong current one is refused by the server.
        settings.type(R.id.etCurrentPassword, "Wrong1!x")
        settings.type(R.id.etNewPassword, "Better12!")
        settings.click(R.id.btnChangePassword)
        waitUntil("the refusal is shown") { ShadowToast.getTextOfLatestToast() == "Your old password is incorrect" }
        // Neither attempt changed the stored password.
        assertEquals("Secret1!", u.password)
    }

    @Test
    fun loggedInDevicesAreListedAndOneIsLoggedOut() {
        val u = signedIn()
        backend.state.issue(u, "tablet-1", "android", "Tab S9", "")
        val settings = launch(UserSettingActivity::class.java)
        settings.click(R.id.headerManageDevice)
        val list = settings.view<RecyclerView>(R.id.rvDevices)
        // Both devices, this one and the tablet, have to be listed.
        waitUntil("the devices are listed") { list.adapter!!.itemCount == 2 }
        // Measuring and laying out the list makes it create its rows. Without that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The tablet's row is the one whose device name ends with the model given to issue.
        val tablet = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.txtDeviceName).text.endsWith("Tab S9") }
        tablet.findViewById<View>(R.id.txtLogout).performClick()
        // The confirmation title comes from a string resource, so it is looked up, not written
        // out.
        confirm(settings.getString(R.string.setting_logout_device))
        // The row disappears only after the server has logged the device out.
        waitUntil("the device is removed") { list.adapter!!.itemCount == 1 }
        assertEquals(setOf(u.devices.keys.single()), backend.state.sessions.values.filter { it.userId == u.id }.map { it.deviceId }.toSet())
        // The device record is removed as well as its session.
        assertTrue("tablet-1" !in u.devices)
    }

    @Test
    fun editProfileSavesNameAndCity() {
        val u = signedIn()
        val edit = launch(EditProfileActivity::class.java)
        // Typing waits until the form has been filled from the saved user.
        waitUntil("the saved user is shown") { edit.view<EditText>(R.id.nameInput).text.toString() == "Ann Lee" }
        edit.type(R.id.nameInput, "Ann Smith")
        edit.type(R.id.cityInput, "Leeds")
        edit.click(R.id.btnSave)
        waitUntil("the profile is saved") { u.name == "Ann Smith" }
        assertEquals("Leeds", u.city)
        waitUntil("the answer is shown") { ShadowToast.getTextOfLatestToast() == "Profile updated successfully" }
    }

    @Test
    fun profileMenuShowsTheUserAndOpensEachEntry() {
        val u = signedIn()
        u.standard = 120.0
        allSettingEntries()
        // A finished spin leaves view_refresh set; the profile loads all the same.
        RuntimeEnvironment.getApplication().getSharedPreferences("DaaliPrefs", 0).edit().putBoolean("view_refresh", true).commit()
        val profile = launch(ProfileActivity::class.java)
        waitUntil("the profile is shown") { profile.view<TextView>(R.id.txtName).text.toString() == "Ann Lee" }
        assertEquals("ann@example.com", profile.view<TextView>(R.id.txtUserEmail).text.toString())
        waitUntil("the points are shown") { profile.view<TextView>(R.id.txtPoint).text.toString() == "120" }
        // Each entry is clicked in turn, and the next started intent must name its screen.
        mapOf(R.id.btnEditProfile to EditProfileActivity::class.java, R.id.btnUserSetting to UserSettingActivity::class.java,
            R.id.btnNoticeSetting to NotificationsSettingActivity::class.java, R.id.btnNotifications to NotificationActivity::class.java,
            R.id.btnContactUs to ContactUsActivity::class.java, R.id.btnInviteFriend to InviteFriendActivity::class.java,
            R.id.btnCoupon to CouponActivity::class.java, R.id.btnLuckySpin to LuckyWheelActivity::class.java,
            R.id.btnHowToUse to WalkThroughActivity::class.java, R.id.txtPrivacyPolicy to LegalActivity::class.java,
        ).forEach { (entry, screen) ->
            profile.click(entry)
            // The message is the entry's resource name, so a failure says which entry went wrong.
            assertEquals(profile.resources.getResourceEntryName(entry), screen.name, started(profile).component?.className)
        }
    }

    @Test
    @Config(shadows = [FileImageDecoder::class])
    fun changePhotoUploadsThePickedPictureAndShowsIt() {
        val u = signedIn()
        // Both permissions are granted, so the change-image tap goes straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val edit = launch(EditProfileActivity::class.java)
        edit.click(R.id.btnChangeImage)
        // The chooser is started for a result, and that result is delivered back to it later.
        val chooser = shadowOf(edit).nextStartedActivityForResult.intent
        // The camera offered beside the gallery writes a 4x4 picture where the app's FileProvider points.
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        // Registers the FileProvider, so the camera's output URI can be opened for writing.
        Robolectric.setupContentProvider(FileProvider::class.java)
        // Writes a 4x4 PNG where the camera would put its picture.
        edit.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries no data, so the app has to use the camera file rather than a gallery
        // pick.
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, null)
        waitUntil("the photo is uploaded") { u.image.isNotEmpty() }
        // The backend received exactly one file.
        val sent = backend.state.files.values.single()
        // The uploaded file decodes as a 4-pixel-wide image.
        assertEquals(4, BitmapFactory.decodeByteArray(sent, 0, sent.size).width)
        // Decoding the shown picture needs the FileImageDecoder shadow from @Config.
        assertEquals(4, edit.view<ImageView>(R.id.imgUserImage).drawable.intrinsicWidth)
    }

    @Test
    fun aNameOnlySaveKeepsPhoneCityAndAddress() {
        val u = signedIn()
        // City and address are set in the backend before the screen loads.
        u.city = "York"; u.address = "1 High St"
        val edit = launch(EditProfileActivity::class.java)
        // Waits for the loaded city before typing, so the save starts from the full profile.
        waitUntil("the saved profile is shown") { edit.view<EditText>(R.id.cityInput).text.toString() == "York" }
        assertEquals("+447700900123", edit.view<EditText>(R.id.phoneInput).text.toString())
        edit.type(R.id.nameInput, "Ann Smith")
        // Only the name was changed when saving.
        edit.click(R.id.btnSave)
        waitUntil("the profile is saved") { u.name == "Ann Smith" }
        assertEquals("York", u.city)
        // Fields left untouched keep their stored values.
        assertEquals("1 High St", u.address)
    }

    @Test
    fun twoStepCodeIsAskedOnlyAfterTheLoginAndAWrongCodeSaysSo() {
        val u = user(twoStep = true)
        val auth = launch(AuthActivity::class.java)
        val form = auth.form() as LoginFragment
        // The code field stays hidden until the password login asks for it.
        assertFalse(form.shows(R.id.edtVerificationCode))
        // The fields are typed through the activity, which finds the same views by id.
        auth.type(R.id.edtUsername, u.email)
        auth.type(R.id.edtPassword, u.password)
        auth.click(R.id.btnAuthAction)
        waitUntil("the code is asked for") { form.shows(R.id.edtVerificationCode) }
        // An extra digit makes the code wrong on purpose.
        form.type(R.id.edtVerificationCode, backend.state.codes["2fa:${u.id}"]!! + "1")
        form.tap(R.id.btnAuthAction)
        // Waits for the error text, then checks its wording and that it is visible.
        waitUntil("the refusal is shown") { form.requireView().findViewById<TextView>(R.id.txtLoginError).text.isNotEmpty() }
        assertEquals("Invalid verification code", form.requireView().findViewById<TextView>(R.id.txtLoginError).text.toString())
        assertTrue(form.shows(R.id.txtLoginError))
    }

    @Test
    fun settingsShowTheVersionAndEarnPointsOpensTheSurveyWall() {
        signedIn()
        allSettingEntries()
        val profile = launch(ProfileActivity::class.java)
        // The version label is read at once, with no wait.
        assertEquals("Version 1.0", profile.view<TextView>(R.id.txtVersionName).text.toString())
        // The earn-points entry is visible only because allSettingEntries switched every flag on.
        assertTrue(profile.view<View>(R.id.btnEarnPointsTapjoy).isShown)
        profile.click(R.id.btnEarnPointsTapjoy)
        assertEquals(TapjoyActivity::class.java.name, started(profile).component?.className)
    }

    /**
     * isInitial=false selects unlock mode, and startView=true is passed along as the screen
     * expects.
     */
    private fun unlockIntent() = Intent(RuntimeEnvironment.getApplication(), PinCodeActivity::class.java)
        .putExtra("isInitial", false).putExtra("startView", true)
}

/**
 * Robolectric's ImageDecoder shadow (legacy graphics) has no file-descriptor decoder for SDK 35, which
 * ImageView.setImageURI reaches; this one reads the file as its stream decoder does.
 */
@Implements(ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoder : ShadowImageDecoder() {
    /**
     * Replaces the native nCreate overload that takes a file descriptor. The file is read through
     * a FileInputStream with a 4096-byte buffer, on the shadow's stream path.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ImageDecoder_nCreateInputStream(FileInputStream(fd), ByteArray(4096), src)
    }
}
