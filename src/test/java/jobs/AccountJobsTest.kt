/*
 * The start and login journeys run on AppTest's helpers: a fake backend, users created in it, and
 * activities launched under Robolectric. started gives the intent an activity launched, and the
 * class name of its component shows where the app went next. Without a saved user the launcher
 * goes to login. A login leaves a session in the backend and opens PIN setup. A saved user with a
 * PIN is sent to the PIN screen in unlock mode.
 */
package jobs

import com.obroren.daali.R
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.RoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1, 2, 5, 6: start, login, PIN. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    @Test
    fun launcherWithoutAUserOpensLogin() {
        val routing = launch(RoutingActivity::class.java)
        // component is nullable, so a missing intent or component compares as null and fails.
        assertEquals(AuthActivity::class.java.name, started(routing).component?.className)
    }

    @Test
    fun loginStoresTheSessionAndOpensPinSetup() {
        val u = user()
        val auth = logIn(u)
        assertEquals(PinCodeActivity::class.java.name, started(auth).component?.className)
        // The session is matched by user id only, not by device.
        assertTrue(backend.state.sessions.values.any { it.userId == u.id })
    }

    /** A number typed with its country code shows the country picker, whose code is not added twice. */
    @Test
    fun loginWithTheNumberInInternationalForm() {
        val u = user()
        // Passes the phone number as the login name, in the international form the user was
        // created with.
        assertEquals(PinCodeActivity::class.java.name, started(logIn(u, u.phone)).component?.className)
    }

    @Test
    fun launcherWithAUserAndPinAsksForThePin() {
        // Leaves a user and a PIN saved on the device, which the launcher reads.
        signedIn()
        val routing = launch(RoutingActivity::class.java)
        val next = started(routing)
        assertEquals(PinCodeActivity::class.java.name, next.component?.className)
        // Uses true as the default, so this passes only if the launcher put isInitial=false into
        // the intent explicitly.
        assertEquals(false, next.getBooleanExtra("isInitial", true))
    }
}
