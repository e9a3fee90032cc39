/*
 * Adapts one Kotlin function to both RxJava's Consumer and the Play services OnSuccessListener, so
 * a single lambda can serve either API.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer
import com.google.android.gms.tasks.OnSuccessListener
import com.obroren.daali.ui.activity.VoltPaymentActivity

internal class CallbackAdapter2<T : Any>(private val function: Function1<T, Unit>, private val kind: Int) : Consumer<T>,
    OnSuccessListener<Any?> {
    /**
     * The cast of o to T is unchecked because of erasure, so a value of the wrong type fails
     * inside function, not here.
     */
    override fun onSuccess(o: Any?) {
        when (this.kind) {
            7 -> {
                val initMarker = VoltPaymentActivity.INIT_MARKER
                (function.invoke(o as T))
            }

            else -> {
                (function.invoke(o as T))
            }
        }
    }

    override fun accept(o: T) {
        // Every kind value invokes function the same way.
        when (this.kind) {
            5 -> (function.invoke(o))
            4 -> (function.invoke(o))
            0 -> (function.invoke(o))
            1 -> (function.invoke(o))
            2 -> (function.invoke(o))
            3 -> (function.invoke(o))
            else -> (function.invoke(o))
        }
    }
}
