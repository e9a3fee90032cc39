/*
 * Sets up and tears down every job around one running backend and the activities the job launched,
 * and gives the jobs shared steps for driving screens. Before each test the backend starts, its
 * base URL goes into the system property that NetworkModule names, Firebase is initialised and the
 * device reports Wi-Fi. After each test the activities are torn down, the user store's executor
 * drains, the database closes, the property is cleared and the backend stops. Helpers launch
 * activities through recorded controllers, follow the intents they start, type and click by view
 * id, and poll the main looper until a condition holds. signedIn chains user, logIn, started and
 * waitUntilUserSaved to reach a logged-in user with a PIN.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.di.BaseApplication
import app.di.NetworkModule
import app.model.UserDbRepository
import backend.FakeBackend
import backend.User
import com.google.firebase.provider.FirebaseInitProvider
import com.obroren.daali.R
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * The jobs run the app as it ships, against the backend stand-in (stubs/backend) on this machine:
 * the app's one base-URL setting points at it. Android starts the manifest's content providers
 * (Firebase's init provider) before anything else; Robolectric leaves that step to the test.
 */
abstract class AppTest {
    /**
     * JUnit makes a new instance for each test, so each job gets its own backend, and users seeded
     * in one job never reach another.
     */
    val backend = FakeBackend()
    /**
     * Every controller made by launch, kept so that stopBackend can pause, stop and destroy each
     * one in launch order.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        // Started before the property below is set, because that property takes backend.baseUrl.
        backend.start(0)
        // Set before any activity is built, so the first request the app makes already goes to
        // this test's backend.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, backend.baseUrl)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.obroren.daali.firebaseinitprovider")
        // The device is online on Wi-Fi.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Capabilities with the Wi-Fi transport, attached to the current active network, so that a
        // check of that network's capabilities sees the device as online.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun stopBackend() {
        // runCatching lets teardown go on when an activity is already finished or destroyed, so
        // the database still closes and the backend still stops.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // The app writes the user on its store's own threads: they finish, then the database is closed,
        // so that no connection outlives the test.
        val app = (RuntimeEnvironment.getApplication() as BaseApplication).appComponent
        (app.dataStoreProvider.get() as UserDbRepository).executor.run { shutdown(); awaitTermination(15, TimeUnit.SECONDS) }
        app.databaseProvider.get().close()
        // Cleared so that the next test reads the URL of its own backend.
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        backend.stop()
    }

    /** Runs the main looper (and waits for the app's background requests) until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // One 15-second wall-clock budget for the whole wait, not per pass.
        val deadline = System.currentTimeMillis() + 15_000
        // done is checked before each pass, so a condition that already holds costs no idle; each
        // pass runs what is queued on the main looper, then sleeps 10 ms so background threads can
        // post their results.
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting until $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs what the final pass queued, so callers see the UI settled after the
        // condition.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // controller is recorded for teardown.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** The activity [from] started last, once it has started one. */
    fun started(from: Activity): Intent {
        // peek leaves the intent in place; the next line consumes it, so a second call waits for a
        // newer start.
        waitUntil("${from.javaClass.simpleName} starts a screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** Starts what [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(intent: Intent): T =
        launch(Class.forName(intent.component!!.className) as Class<T>, intent)

    /**
     * A missing id fails with its resource entry name, for example no view edtUsername, instead of
     * a null pointer later on.
     */
    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id) ?: error("no view ${resources.getResourceEntryName(id)}")

    fun Activity.type(id: Int, text: String) {
        view<EditText>(id).setText(text)
    }

    fun Activity.click(id: Int) {
        // performClick returns false when the view has no listener, which is turned into a
        // failure; the idle afterwards runs what the click posted to the main looper.
        check(view<View>(id).performClick()) { "${resources.getResourceEntryName(id)} has no click handler" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The user goes straight into the backend state with the next free id, so login works without
     * sign-up; twoStep is set on the built user before it is added.
     */
    fun user(phone: String = "+447700900123", password: String = "Secret1!", twoStep: Boolean = false): User =
        User(backend.state.nextId(), "Ann Lee", "ann@example.com", phone, password, "", "", "DL100", null)
            .also { it.twoStep = twoStep; backend.state.users += it }

    /** Logs [u] in through the login form as [username]; returns the login screen once it hands over to the PIN. */
    fun logIn(u: User, username: String = u.email): AuthActivity {
        val auth = launch(AuthActivity::class.java)
        // The username defaults to the user's email, and the password comes from the same user, so
        // the backend accepts the login.
        auth.type(R.id.edtUsername, username)
        auth.type(R.id.edtPassword, u.password)
        // The login answer arrives later; callers wait for its result, for example through
        // started.
        auth.click(R.id.btnAuthAction)
        return auth
    }

    /** A signed-in user with a PIN, as the app leaves them after login and PIN setup. */
    fun signedIn(pin: String = "1234"): User {
        val u = user()
        val auth = logIn(u)
        // With twoStep left false, login must hand over to PinCodeActivity; any other screen fails
        // here.
        check(started(auth).component?.className == PinCodeActivity::class.java.name)
        // The PIN goes straight into DaaliPrefs under pin_code instead of through the PIN screen;
        // commit writes it before the method goes on.
        auth.getSharedPreferences("DaaliPrefs", 0).edit().putString("pin_code", pin).commit()
        waitUntilUserSaved()
        return u
    }

    /** The app saves the logged-in user off the main thread; the jobs start once it is on the device. */
    fun waitUntilUserSaved() {
        val store = (RuntimeEnvironment.getApplication() as BaseApplication).appComponent.dataStoreProvider.get()
        var stored = false
        // queryAllUsers answers through a callback; the query is sent again on every poll until
        // one answer holds a user.
        waitUntil("the user is saved") { store.queryAllUsers { stored = !it.isNullOrEmpty() }; stored }
    }

    /**
     * The fragments added directly to the activity's support fragment manager; the jobs filter
     * them by type.
     */
    val FragmentActivity.shownFragments get() = supportFragmentManager.fragments
}
