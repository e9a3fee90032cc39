package app.request

import io.reactivex.rxjava3.functions.Consumer
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The id changes nothing; both entry points pass the value to f and ignore its result.
 */
class FunctionCallbackWrapper(
    val f: Function1<Any, Any?>,
    private val id : Int
): Consumer<Any>, OnSuccessListener<Any> {

    override fun onSuccess(result: Any) {
        f.invoke(result)
    }

    // every variant forwards the value to the wrapped function
    override fun accept(result: Any) {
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
