/*
 * Lets one Kotlin function serve as both an RxJava Consumer and a Play services OnSuccessListener.
 * Either callback passes its value to f and discards what f returns. The id only picks a when
 * branch, and each branch makes the same call.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer
import com.google.android.gms.tasks.OnSuccessListener

class FunctionCallbackWrapper<T : Any>(
    val f: Function1<T, Any?>,
    private val id : Int
): Consumer<T>, OnSuccessListener<T> {

    override fun onSuccess(result: T) {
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
            else -> f.invoke(result)
        }
    }

}
