/*
 * The settings screen of a signed-in user is driven against the fake backend, and both what the
 * screen shows and the backend state are checked. Each test opens a section by its header, taps
 * its button and answers the dialogs in order. Email and phone changes and account deletion ask
 * for the password in a VerifyPasswordDialog first, then open their own dialog. Codes the backend
 * sent are read from backend.state.codes under keys made of a purpose prefix and the user id, so
 * no message has to be delivered. Dialogs and toasts are seen through Robolectric shadows, and
 * waitUntil polls until asynchronous answers arrive.
 */
package jobs

import android.app.Dialog
import android.widget.TextView
import app.dialogs.ChangeEmailDialog
import app.dialogs.ChangePhoneDialog
import app.dialogs.DeleteAccountDialog
import app.dialogs.DeleteAccountMsgDialog
import app.dialogs.VerifyEmailDialog
import app.dialogs.VerifyPasswordDialog
import app.dialogs.VerifyPhoneDialog
import backend.User
import com.obroren.daali.R
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 9's account-security sub-jobs: verify/change email, change phone, two-step switch, delete account. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityJobsTest : AppTest() {

    /** A signed-in user, saved on the device, on the loaded settings screen. */
    private fun settings(): Pair<User, UserSettingActivity> {
        // Leaves a user saved on the device, with a live session in the backend.
        val u = signedIn()
        val settings = launch(UserSettingActivity::class.java)
        // Clicks run only after settingInfo is filled, so every later step acts on the loaded
        // settings.
        waitUntil("the settings are loaded") { settings.settingInfo != null }
        return u to settings
    }

    /** Waits for the dialog of type [T] to show. */
    private inline fun <reified T : Dialog> dialog(): T {
        // The shown-dialog list can keep dialogs that were closed, so the check requires one of
        // type T that is still showing.
        waitUntil("a ${T::class.java.simpleName}") { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        // Taking the last showing one picks the newest when an earlier dialog of the same type was
        // shown, as in the phone test after cancel.
        return ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }
    }

    /**
     * Works for EditText fields as well, since they are TextViews.
     */
    private fun Dialog.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun Dialog.tap(id: Int) {
        // performClick returns false when the view has no click listener, so check fails on a dead
        // button. Idling then runs the work the click posted before the next step.
        check(findViewById<android.view.View>(id).performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Answers the password check the screen asks for before a change. */
    private fun givePassword(password: String = "Secret1!") = dialog<VerifyPasswordDialog>().apply {
        type(R.id.edtPassword, password)
        tap(R.id.btnSubmit)
    }

    @Test
    fun verifyEmailWithTheSentKeyMarksTheEmailVerified() {
        val (u, settings) = settings()
        settings.click(R.id.headerVerifyEmail)
        settings.click(R.id.btnVerifyEmail)
        val verify = dialog<VerifyEmailDialog>()
        // The email key is stored under "email:" plus the user id, and !! fails at once if none
        // was sent.
        verify.type(R.id.edtOTPKey, backend.state.codes["email:${u.id}"]!!)
        verify.tap(R.id.btnSubmit)
        // Waits twice: first for the backend flag, then for the screen to reload and disable the
        // verify button.
        waitUntil("the email is verified") { u.emailVerified }
        waitUntil("the screen reloads") { !settings.view<android.view.View>(R.id.btnVerifyEmail).isEnabled }
        assertEquals("Your email has been verified", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeEmailAfterThePasswordCheckSendsAKeyToTheNewAddress() {
        val (u, settings) = settings()
        settings.click(R.id.headerVerifyEmail)
        settings.click(R.id.btnChangeEmail)
        givePassword()
        val change = dialog<ChangeEmailDialog>()
        change.type(R.id.edtEmail, "ann.lee@example.org")
        change.tap(R.id.btnSubmit)
        // The new address is only pending. The account email stays as it was until the key is
        // confirmed, as the next lines check.
        waitUntil("the change is requested") { u.pendingEmail == "ann.lee@example.org" }
        assertTrue(backend.state.codes.containsKey("email:${u.id}"))
        assertEquals("ann@example.com", u.email)
        // The toast follows the server's answer, so it is awaited rather than read at once.
        waitUntil("the answer is shown") { ShadowToast.getTextOfLatestToast() == "A verification key has been sent to ann.lee@example.org" }
    }

    @Test
    fun changePhoneIsConfirmedWithTheCodeSentToTheNewNumber() {
        val (u, settings) = settings()
        settings.click(R.id.headerChangePhone)
        settings.click(R.id.btnChangePhone)
        givePassword()
        // Closing the new-number dialog and starting again asks for the number again.
        dialog<ChangePhoneDialog>().cancel()
        settings.click(R.id.btnChangePhone)
        givePassword()
        val change = dialog<ChangePhoneDialog>()
        // A number typed without the country code.
        change.type(R.id.edtPhone, "7700900999")
        change.tap(R.id.btnSubmit)
        val verify = dialog<VerifyPhoneDialog>()
        // The code for a phone change has its own prefix, change_phone, so it cannot be mixed up
        // with a sign-up code.
        verify.type(R.id.edtOTPKey, backend.state.codes["change_phone:${u.id}"]!!)
        verify.tap(R.id.btnSubmit)
        // The pending number is cleared once confirmed. endsWith allows for the country code the
        // stored number gains.
        waitUntil("the phone is changed") { u.pendingPhone == null && u.phone.endsWith("7700900999") }
        // The screen must show the number exactly as the backend stored it.
        waitUntil("the new number is shown") { settings.view<TextView>(R.id.txtPhone).text.toString() == u.phone }
        assertEquals("Your phone number has been changed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoStepSwitchTurnsTwoStepVerificationOnAndOff() {
        val (u, settings) = settings()
        settings.click(R.id.headerTwoStepVrf)
        // Each click sends one toggle. The backend user and the screen's settingInfo must both
        // follow.
        settings.click(R.id.switchTwoStep)
        waitUntil("the answer is shown") { ShadowToast.getTextOfLatestToast() == "Two-step verification enabled" }
        assertTrue(u.twoStep)
        assertTrue(settings.settingInfo!!.isTwoStepVerify)
        // A second click reverses the first, so the same switch serves for on and off.
        settings.click(R.id.switchTwoStep)
        waitUntil("the answer is shown") { ShadowToast.getTextOfLatestToast() == "Two-step verification disabled" }
        assertFalse(u.twoStep)
        assertFalse(settings.settingInfo!!.isTwoStepVerify)
    }

    @Test
    fun deleteAccountWithAReasonRemovesTheUserAndOpensLogin() {
        val (u, settings) = settings()
        settings.click(R.id.headerDeleteAccount)
        settings.click(R.id.btnDeleteAccount)
        givePassword()
        // The reason dialog opens only after the password was accepted.
        val reason = dialog<DeleteAccountDialog>()
        reason.type(R.id.edtRemark, "Too many emails")
        reason.tap(R.id.btnSubmit)
        val done = dialog<DeleteAccountMsgDialog>()
        assertEquals("Your account has been deleted", done.findViewById<TextView>(R.id.txtTitle).text.toString())
        // User and sessions are already gone before the final message is dismissed.
        assertTrue(backend.state.users.none { it.id == u.id })
        assertTrue(backend.state.sessions.values.none { it.userId == u.id })
        // Tapping the message's button opens login and closes settings.
        done.tap(R.id.btnSubmit)
        assertEquals(AuthActivity::class.java.name, started(settings).component?.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aWrongPasswordAtTheCheckStopsTheChangeAndTheDeletion() {
        val (u, settings) = settings()
        settings.click(R.id.headerDeleteAccount)
        settings.click(R.id.btnDeleteAccount)
        givePassword("Wrong1!x")
        // A wrong password gives a toast and no follow-up dialog.
        waitUntil("the refusal is shown") { ShadowToast.getTextOfLatestToast() == "Incorrect password" }
        settings.click(R.id.headerChangePhone)
        settings.click(R.id.btnChangePhone)
        givePassword("Wrong1!x")
        // Waits on the count, because the latest toast already reads "Incorrect password" from the
        // first refusal. Waiting on the text would pass at once.
        waitUntil("the second refusal is shown") { ShadowToast.shownToastCount() == 2 }
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast())
        // Neither the deletion reason nor the new-number dialog was ever shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it is DeleteAccountDialog || it is ChangePhoneDialog })
        assertTrue(u in backend.state.users)
        // The phone is still the fixture's original number.
        assertEquals("+447700900123", u.phone)
    }
}
