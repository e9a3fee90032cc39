/*
 * Two seconds after it is started, sends a balloon point request for the fragment's balloonId
 * through the fragment's presenter, which must be a SurveyPresenter. With no network it only shows
 * a message, and only while the view is active. Otherwise it shows loading, logs a "Balloon_post"
 * analytics event and starts the username query with the request and the user token.
 */
package app.ui

import android.os.Bundle
import android.os.CountDownTimer
import app.presenter.BalloonPointAction
import app.presenter.SurveyPresenter
import app.util.AppUtils
import app.util.NetworkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.survey.BalloonPointRequest

/**
 * Runs for 2000 ms with a 1000 ms tick; ticks do nothing, so all the work happens in onFinish.
 */
class BalloonCountdownTimer(val screen: BalloonOfferFragment)  : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        val p = screen.presenter
        val request = BalloonPointRequest(screen.balloonId.orEmpty())
        // The cast throws ClassCastException if the fragment's presenter is any other type.
        val presenter = p as SurveyPresenter
        if (!NetworkUtils.isNetworkAvailable(presenter.view.getViewContext())) {
            if (presenter.view.isActive()) {
                NetworkUtils.showNoNetworkMessage(presenter.view.getViewContext())
            }
        } else {
            presenter.view.setLoading(true)
            val token = AppUtils.getUserToken(presenter.view.getViewContext())
            val activityId = request.activityId
            val context = presenter.view.getViewContext()

            // Report the balloon post to analytics before sending it
            val analytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("value", activityId)
            analytics.logEvent("Balloon_post", bundle)

            presenter.userDataSource.queryUserName(BalloonPointAction(presenter, request, token))
        }
    }
}
