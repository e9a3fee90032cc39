/*
 * Adapts one target to several callbacks: a five-argument zipper whose result must be an
 * OffersDataZipResponse, and a task continuation that turns a response bundle into a token string
 * or an IOException. It also provides a refresh listener for the notification screen and two
 * methods that call into or return target.
 */
package app.listeners

import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.obroren.daali.jsonPojo.zip.OffersDataZipResponse
import com.obroren.daali.ui.activity.NotificationActivity
import app.listeners.q_2
import sc.x_2
import java.io.IOException

/** Listener adapter whose callbacks all act on [target]. */
class TokenCallback(val target: Any?) :
    r8.b_2.a_2<Any?>, Continuation<Any?, Any?>, kh.c_2<Any?, Any?, Any?, Any?, Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener, sc.d_2<Any?> {

    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val zipper = target as (Any?, Any?, Any?, Any?, Any?) -> Any?
        return zipper(p1, p2, p3, p4, p5) as OffersDataZipResponse
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows an IOException from a failed task, and a missing bundle is treated as
        // the service being unavailable.
        val bundle: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Lookup order is registration_id, then unregistered, then error. "RST" maps to
        // INSTANCE_ID_RESET, any other error text becomes the message, and a bundle with none of
        // the three is logged and reported as SERVICE_NOT_AVAILABLE.
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    override fun onRefresh() {
        val activity = target as NotificationActivity
        activity.fetchNotifications(false)
        (activity.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
    }

    override fun h(): Any? {
        (target as q_2).i.a()
        return null
    }

    /**
     * Ignores container and returns target unchanged.
     */
    override fun g(container: x_2): Any? {
        return target
    }
}
