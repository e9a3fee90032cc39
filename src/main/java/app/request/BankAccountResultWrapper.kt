/*
 * Adapts one Kotlin function f to three callback interfaces: RxJava's Consumer, Play services'
 * OnSuccessListener and AndroidX's ActivityResultCallback for CollectBankAccountResult. The first
 * two hand their value straight to f, whatever id holds. The activity-result path gives f and the
 * result together to CollectBankAccountLauncher.Companion.b instead of calling f itself.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult

class BankAccountResultWrapper<T : Any>(
    val f: Function1<T, Any?>,
    private val id : Int
): Consumer<T>, OnSuccessListener<T>, ActivityResultCallback<CollectBankAccountResult> {

    override fun onSuccess(result: T) {
        // Whatever f returns is discarded, which is why its return type can be Any?.
        f.invoke(result)
    }

    // every variant forwards the value to the wrapped function
    override fun accept(result: T) {
        when(id){
            0-> f.invoke(result)
            1-> f.invoke(result)
            2-> f.invoke(result)
            3-> f.invoke(result)
            4-> f.invoke(result)
            5-> f.invoke(result)
            6-> f.invoke(result)
            else -> f.invoke(result)
        }
    }

    override fun onActivityResult(result: CollectBankAccountResult) {
        CollectBankAccountLauncher.Companion.b(f, result)
    }

}
