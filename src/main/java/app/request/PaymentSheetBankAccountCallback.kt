package app.request

import androidx.activity.result.ActivityResultCallback
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.paymentsheet.CollectBankAccountForPaymentSheetLauncher

/**
 * One object serving three callback interfaces. a and accept hand the value straight to callback.
 */
class PaymentSheetBankAccountCallback(
    val callback: Function1<Any?, Unit>,
    val kind: Int
) : kh.b_2<Any?>,
    wb.c_2<Any?>,
    ActivityResultCallback<Any?> {
    override fun a(result: Any?) {
        callback.invoke(result)
    }

    override fun accept(t: Any?) {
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
        // The cast fails for null or any result that is not a CollectBankAccountResult. callback
        // is passed on with it.
        CollectBankAccountForPaymentSheetLauncher.Companion.b(callback, result as CollectBankAccountResult)
    }
}
