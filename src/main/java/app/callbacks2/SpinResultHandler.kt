/*
 * Reacts to loading-state updates from the lucky wheel screen by claiming the spin result.
 * Gift-card spins are sent as a GiftCardSpinLambda and point spins as a LuckySpinRequestAction.
 * Both paths need the view model's spin details, check the network and mark the view busy and
 * loading. Each then logs an analytics event and starts the request through the presenter's
 * user-name query.
 */
package app.callbacks2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.ui.activity.LuckyWheelActivity
import app.presenter.LuckySpinRequestAction
import helpers.AppUtils
import helpers.NetworkUtils
import presenters.GiftCardSpinLambda
import presenters.LuckyWheelPresenter
import states.LoadingState

class SpinResultHandler(
    val activity: LuckyWheelActivity,
) : (LoadingState) -> Unit {

    override fun invoke(state: LoadingState) {
        // A claim starts only for states with isLoading set. Other updates are ignored, as is any
        // state that arrives before spinDetails has a value.
        if (!state.isLoading) {
            return
        }

        val ld = activity.viewModel.spinDetails.value ?: return

        if (state.fromGiftCard) {
            val gc = ld.giftCardSpin ?: return
            // Gift-card positions count from 1: position 1 maps to giftCardList index 0, and
            // position 0 claims nothing.
            if (state.position == 0) return

            val win = gc.giftCardList?.get(state.position - 1)
            // The claim goes ahead only when the card at that position has the same id as
            // nextSpinId.
            if (gc.nextSpinId != win?.id) return

            val presenter = activity.presenter as LuckyWheelPresenter
            val nextSpinId = gc.nextSpinId ?: ""
            val spinView = presenter.view
            if (!NetworkUtils.isNetworkAvailable(spinView.getViewContext())) {
                if (spinView.isActive()) {
                    NetworkUtils.showNoNetwork(spinView.getViewContext())
                }
                return
            }

            spinView.setBusy(true)
            spinView.setLoading(true)
            val deviceId = AppUtils.getDeviceId(spinView.getViewContext())

            val args = Bundle()
            args.putString("value", nextSpinId)
            FirebaseAnalytics.getInstance(spinView.getViewContext()).logEvent(
                "Gift_card_spin_claim", args
            )

            presenter.userDataSource.queryUserName(
                GiftCardSpinLambda(presenter, nextSpinId, deviceId)
            )
            // Returning here keeps a gift-card state from also running the point-spin claim below.
            return
        }

        val presenter = activity.presenter as LuckyWheelPresenter
        val nextPoint: String = ld.nextPoint
        // An empty nextPoint leaves no point spin to claim, so no request is sent and the view is
        // not marked busy.
        if (nextPoint.isEmpty()) return

        val spinView = presenter.view
        if (!NetworkUtils.isNetworkAvailable(spinView.getViewContext())) {
            if (spinView.isActive()) {
                NetworkUtils.showNoNetwork(spinView.getViewContext())
            }
            return
        }

        spinView.setBusy(true)
        spinView.setLoading(true)
        val deviceId = AppUtils.getDeviceId(spinView.getViewContext())

        val args = Bundle()
        args.putString("value", nextPoint)
        FirebaseAnalytics.getInstance(spinView.getViewContext()).logEvent(
            "Lucky_spin_claim", args
        )

        presenter.userDataSource.queryUserName(
            LuckySpinRequestAction(presenter, nextPoint, deviceId)
        )
    }
}
