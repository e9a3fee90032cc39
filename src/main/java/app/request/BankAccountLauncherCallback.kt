package app.request

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult

/**
 * One object serving three callback interfaces. onSuccess and accept hand the value straight to
 * callback.
 */
class BankAccountLauncherCallback(
    val callback: Function1<Any?, Unit>,
    val kind: Int
) : kh.b_2<Any?>,
    OnSuccessListener<Any?>, ActivityResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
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
            else -> callback.invoke(t)
        }
    }

    override fun onActivityResult(result: Any?) {
        // The cast fails for null or any result that is not a CollectBankAccountResult.
        CollectBankAccountLauncher.Companion.a(callback, result as CollectBankAccountResult)
    }
}
