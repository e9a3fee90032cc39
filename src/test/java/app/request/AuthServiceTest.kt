/*
 * This test runs AuthService's phone-number call against a local fake backend that the network
 * module is pointed to through a system property. Every callback is recorded as a string in seen,
 * in order. The send helper waits for a new entry by idling the main looper. A new number must
 * give one success with the server's message and a stored code. A number that already belongs to a
 * user must reach onComplete instead.
 */
package app.request

import android.os.Looper
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import app.di.NetworkModule
import backend.FakeBackend
import backend.User
import com.obroren.daali.jsonPojo.auth.PhoneNumRequest
import com.obroren.daali.jsonPojo.base.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up, first step: the phone number is sent (encrypted, signed) and a code goes out. */
@RunWith(RobolectricTestRunner::class)
class AuthServiceTest {
    private val backend = FakeBackend()
    /**
     * Grows by one entry per callback; send compares its size to know an answer arrived.
     */
    private val seen = mutableListOf<String>()
    private val callback = object : ResponseCallback {
        override fun onSuccess(data: Any) { seen += "sent:" + (data as BaseResponse).message }
        override fun onError(message: String?) { seen += "error:$message" }
        // Labelled for this test, because onComplete is the route a registered number is expected
        // to take.
        override fun onComplete() { seen += "already registered" }
    }

    @Before
    fun start() {
        backend.start(0)
        // Set for every test and cleared in stop, so the backend address never outlives its test.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        backend.stop()
    }

    private fun send(phone: String) {
        // A fresh Retrofit for every call; the same instance fills both of AuthService's Retrofit
        // arguments.
        val retrofit = NetworkModule.provideNetworkProvider(NetworkModule.createNetworkClient())
        val before = seen.size
        AuthService(RequestSigner(), retrofit, retrofit)
            .sendPhoneNumber(PhoneNumRequest(phone, "device-1", "android"), callback)
        // Polls for up to 10 seconds, idling the main looper so callbacks posted to it run. On
        // timeout it simply returns and the assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.size == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun sendsTheCodeOnlyToANewNumber() {
        send("+447700900001")
        // single() also fails if more than one callback fired.
        assertEquals("sent:A verification code has been sent to +447700900001", seen.single())
        // Codes are keyed by "phone:" plus the number exactly as sent.
        assertTrue(backend.state.codes.containsKey("phone:+447700900001"))

        // The user is put straight into backend state, so this number counts as registered.
        backend.state.users += User("u1", "Ann", "ann@example.com", "+447700900002", "Secret1!", "", "", "DL1", null)
        send("+447700900002")
        // Uses last() because seen still holds the first send's entry.
        assertEquals("already registered", seen.last())
    }
}
