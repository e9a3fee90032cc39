/*
 * Adapts one target object to several callback interfaces. Each override casts target to the type
 * it expects, so a dispatcher built with the wrong target fails with ClassCastException only when
 * that callback fires. Only onActivityResult reads kind. subscribe moves an observable's work to
 * the IO scheduler and its results to the main thread, apply calls a two-argument function, and
 * execute schedules stored contexts. The result and HTML-submit hooks forward to fragment,
 * payment, address or web-view handlers.
 */
package app.listeners

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.saveRotatedImage
import app.functions.Combiner
import app.mainthread.MainSchedulers
import app.operators.ApiCreate
import app.operators.ApiSubscribeOn
import app.operators.ApiSubscriber
import app.reactive.ApiObservable
import app.reactive.ApiOnSubscribe
import app.request.FunctionCallbackWrapper
import app.request.IgnoreErrorLambda
import app.request.SingleResponseObserver
import app.schedulers.IoScheduler
import app.support.show
import app.sync.SyncGuard
import app.ui.MissingTransactionFragment
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient

class CallbackDispatcher(
    private val kind: Int,
    private val target: Any,
) : SyncGuard.CriticalSection<Any?>, ApiOnSubscribe<Any?>,
    Combiner<Any?, Any?, Any?>, ActivityResultCallback<Any?>,
    ThreeDS2WebViewClient.OnHtmlSubmitListener {
    /**
     * Target must be an ApiObservable; its work runs on the IO scheduler, and its results are
     * observed on the main thread before reaching emitter through SingleResponseObserver.
     */
    override fun subscribe(emitter: ApiCreate.Emitter<Any?>) {
        val observable = target as ApiObservable<Any?>
        val subscribedOn = observable.subscribeOn(IoScheduler.io)
        val scheduler = MainSchedulers.mainThread()
        val observedOn = subscribedOn.observeOn(scheduler)
        val callback = FunctionCallbackWrapper(IgnoreErrorLambda, 0)
        ApiSubscriber(observedOn, callback).subscribe(SingleResponseObserver(emitter))
    }

    /**
     * Target must be a two-argument function; its result is cast to BusinessDetailsResponseZip, so
     * any other return value fails here even though the signature says Any?.
     */
    override fun apply(p0: Any?, p1: Any?): Any? =
        (target as (Any?, Any?) -> Any?).invoke(p0, p1) as BusinessDetailsResponseZip

    override fun onActivityResult(result: Any?) {
        // Kind 3 handles an image pick for the fragment, 4 a payment result, and every other value
        // an address result.
        when (kind) {
            3 -> {
                val fragment = target as MissingTransactionFragment
                val activityResult = result as ActivityResult
                try {
                    // A cancelled pick leaves imagePath and the preview unchanged.
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        val activity = fragment.requireActivity()
                        val data = activityResult.data
                        // imagePath is both passed in and overwritten, so the preview below loads
                        // whatever path saveRotatedImage returns.
                        fragment.imagePath = saveRotatedImage(activity, data?.data, fragment.imagePath)
                        val binding = fragment.binding
                        // With no binding the new path is still stored, but no preview is shown.
                        if (binding != null) {
                            val imgChosenImage = binding.imgChosenImage
                            imgChosenImage.show()
                            imgChosenImage.setImageURI(Uri.parse(fragment.imagePath))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from saving or showing the image is only logged, so the user
                    // sees no error.
                    Log.e("Activity", "File select error", e)
                }
            }
            4 -> (target as PaymentLauncher.PaymentResultCallback).onPaymentResult(result as PaymentResult)
            else -> AddressLauncher.b(target as AddressLauncherResultCallback, result as AddressLauncherResult)
        }
    }

    override fun execute(): Any? {
        // Target must be a ScheduleInitializer; the section always returns null because it
        // produces no value.
        val initializer = target as ScheduleInitializer
        // Schedule every active context for its first attempt
        for (context in initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun onHtmlSubmit(data: String?) {
        // Passes the target web view and the submitted data, which may be null, to
        // ChallengeZoneWebView.a.
        ChallengeZoneWebView.a(target as ChallengeZoneWebView, data)
    }
}
