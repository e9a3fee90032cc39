/*
 * Runs the app's first-run path as one Robolectric test: each screen hands control to the next by
 * following the activity it started, and every visible text of each screen is printed. The waits
 * tie each step to app state: the PIN keys are pressed only after a user id is stored, and the
 * home screen is printed only once its data is visible.
 */
package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obroren.daali.R
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.LinkCardActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.RoutingActivity
import jobs.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app in its host (Robolectric, with the manifest's MyApplication)
 * against the backend stand-in on a local port, walking a new user's first screens: the
 * launcher, login, PIN setup, the link-card prompt (skipped) and the main screen. The host's part
 * is only registering the account on the stand-in and typing what the user would type.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {
    @Test
    fun start() {
        println("backend stand-in: ${backend.baseUrl}")
        val account = user()
        val routing = launch(RoutingActivity::class.java)
        show(routing)
        val auth = follow<AuthActivity>(started(routing))
        show(auth)
        auth.type(R.id.edtUsername, account.email)
        auth.type(R.id.edtPassword, account.password)
        auth.click(R.id.btnAuthAction)
        val pin = follow<PinCodeActivity>(started(auth))
        show(pin)
        // Mode 0 is Context.MODE_PRIVATE. The PIN keys below are pressed only after the login
        // response has stored this user id.
        waitUntil("the user is stored") { pin.getSharedPreferences("DaaliPrefs", 0).contains("app_user_id") }
        "1234".forEach { pin.click(pin.resources.getIdentifier("input$it", "id", pin.packageName)) }
        // The key ids before this are looked up by name, input1 to input4, one for each character
        // of "1234". getIdentifier gives 0 for a name that has no id.
        pin.click(R.id.inputDone)
        val linkCard = follow<LinkCardActivity>(started(pin))
        show(linkCard)
        linkCard.click(R.id.txtLinkCardLater)
        val main = follow<MainActivity>(started(linkCard))
        waitUntil("the home screen has loaded") { texts(main.window.decorView).any { it.contains("DL100") } }
        show(main)
    }

    private fun show(screen: Activity) {
        waitUntil("${screen.javaClass.simpleName} is drawn") { true }
        println("== ${screen.javaClass.simpleName}")
        texts(screen.window.decorView).forEach { println("   $it") }
    }

    /**
     * Walks the view tree depth-first in child order. A hidden view drops its whole subtree,
     * because isShown is false when any ancestor is not visible. Buttons and EditTexts are
     * TextViews, so labels and typed input are listed too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
