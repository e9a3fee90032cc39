package app.listeners

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.saveRotatedImage
import app.request.FunctionCallbackWrapper
import app.request.IgnoreErrorLambda
import app.request.SingleResponseObserver
import app.support.show
import app.ui.DateFilterFragment
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One class stands in for several callback interfaces. `kind` picks the branch in
 * onActivityResult, and each method casts `target` to the type it expects, so a wrong kind/target
 * pair fails with ClassCastException when the callback fires.
 */
class CallbackDispatcher(
    private val kind: Int,
    private val target: Any,
) : SingleOnSubscribe<Any>,
    BiFunction<Any, Any, Any>, ActivityResultCallback<Any?> {
    /**
     * Subscribes `target` on the io scheduler and observes it on the main thread. Results reach
     * `emitter` through SingleResponseObserver.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val observable = target as Single<Any>
        val subscribedOn = observable.subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observedOn = subscribedOn.observeOn(scheduler)
        val callback = FunctionCallbackWrapper(IgnoreErrorLambda, 0)
        observedOn.doOnError(callback).subscribe(SingleResponseObserver(emitter))
    }

    /**
     * Casting the combined value here makes a result that is not a BusinessDetailsResponseZip fail
     * at this point rather than later downstream.
     */
    override fun apply(p0: Any, p1: Any): Any =
        (target as (Any?, Any?) -> Any?).invoke(p0, p1) as BusinessDetailsResponseZip

    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val fragment = target as DateFilterFragment
                val activityResult = result as ActivityResult
                // Failures while saving or showing the picked image are logged, not rethrown. If
                // saveRotatedImage throws, imagePath keeps its previous value.
                try {
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        val activity = fragment.requireActivity()
                        val data = activityResult.data
                        fragment.imagePath = saveRotatedImage(activity, data?.data, fragment.imagePath)
                        val binding = fragment.binding
                        // When the binding is null, the new path is still stored but nothing is
                        // displayed.
                        if (binding != null) {
                            val imgChosenImage = binding.imgChosenImage
                            imgChosenImage.show()
                            imgChosenImage.setImageURI(Uri.parse(fragment.imagePath))
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Activity", "File select error", e)
                }
            }
            // R8 also merged here the Stripe SDK's payment and address launcher results (kind 4
            // and the rest); they run inside that SDK.
        }
    }

    // R8 also merged here datatransport's WorkInitializer critical section and the Stripe 3DS2
    // challenge web view's HTML-submit listener; they run inside those libraries.
}
