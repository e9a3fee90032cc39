/*
 * Lets one Kotlin function serve as an RxJava Consumer, a Play services success listener and an
 * activity result callback.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.paymentsheet.CollectBankAccountForPaymentSheetLauncher

class PaymentSheetBankAccountCallback<T : Any>(
    val callback: Function1<T, Unit>,
    val kind: Int
) : Consumer<T>,
    OnSuccessListener<Any?>,
    ActivityResultCallback<Any?> {
    /**
     * The cast is unchecked under erasure, so a result of the wrong type fails only when callback
     * uses it.
     */
    override fun onSuccess(result: Any?) {
        callback.invoke(result as T)
    }

    override fun accept(t: T) {
        // Every kind forwards the value unchanged.
        when (kind) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            5 -> callback.invoke(t)
            6 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }

    override fun onActivityResult(result: Any?) {
        // Anything but a CollectBankAccountResult throws ClassCastException here; otherwise
        // callback and the result go to the companion's b.
        CollectBankAccountForPaymentSheetLauncher.Companion.b(callback, result as CollectBankAccountResult)
    }
}
