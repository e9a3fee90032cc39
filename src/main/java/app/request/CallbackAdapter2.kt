package app.request

import com.google.android.gms.tasks.OnSuccessListener
import com.obroren.daali.ui.activity.VoltPaymentActivity

/**
 * Every kind ends in one call of function with o; kind only adds side steps.
 */
internal class CallbackAdapter2(private val function: Function1<Any?, Unit>, private val kind: Int) : kh.b_2<Any?>,
    OnSuccessListener<Any?> {
    override fun a(o: Any?) {
        when (this.kind) {
            7 -> {
                // Kind 7 reads INIT_MARKER before the call; the value read is not used.
                val initMarker = VoltPaymentActivity.INIT_MARKER
                (function.invoke(o))
            }

            else -> {
                (function.invoke(o))
            }
        }
    }

    override fun accept(o: Any?) {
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
