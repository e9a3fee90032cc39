/*
 * Adapts one Kotlin function to three callback interfaces, so the same function can act as an
 * RxJava Consumer, a Play services OnSuccessListener or an ActivityResultCallback.
 */
package app.request

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import io.reactivex.rxjava3.functions.Consumer

// index tells apart the call sites sharing this wrapper; each of them forwards to the function
class FunctionDelegate<T : Any>(private val function: (T) -> Unit, private val index: Int) : Consumer<T> , OnSuccessListener<Any?>, ActivityResultCallback<Any?>{
    override fun onSuccess(p0: Any?) {
        // The cast to T is unchecked at run time.
        function.invoke(p0 as T)
    }

    override fun onActivityResult(p0: Any?) {
        // The result is not passed to function directly. It is cast to ChallengeResult and handed,
        // with function, to Stripe3ds2TransactionActivity.handleChallengeResult.
        Stripe3ds2TransactionActivity.handleChallengeResult(function, p0 as ChallengeResult?)
    }

    override fun accept(p0: T) {
        function.invoke(p0)
    }
}
