/*
 * Hosts the survey flow in one fragment container. The activity list is the root, and each survey,
 * balloon offer or result screen is pushed onto the back stack, so back returns toward the list.
 * Injection runs once, as soon as a context is available and before onCreate uses the presenter.
 * Fragments report back through BalloonListener, and this activity answers by swapping fragments.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.callbacks2.SurveyInjector
import app.common.showSessionExpired
import app.contract.BalloonListener
import app.presenter.UserPresenter
import app.ui.BalloonOfferFragment
import app.ui.FeedbackFragment
import app.ui.FeedbackListFragment
import app.ui.SurveyCompleteFragment
import com.obroren.daali.R

/**
 * Surveys and activities for points (job 41-42): the activity list (FeedbackListFragment), a
 * survey (FeedbackFragment), the balloon bonus (BalloonOfferFragment) and the result
 * (SurveyCompleteFragment). A `surveyId` extra opens that survey directly.
 */
class SurveyActivity : BaseActivity(), BalloonListener {
    lateinit var userPresenter: UserPresenter

    /** Set by SurveyBackCallback: the leave-survey confirmation was dismissed. */
    @JvmField
    var backHandled = false

    /**
     * Makes inject run only once: only the first call reaches the component.
     */
    private var injected = false

    init {
        // Context-available listeners run during onCreate before the body of this class's
        // onCreate, so userPresenter is set before any use.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as SurveyInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)
        // After recreation the fragment manager has already restored the stack, and the surveyId
        // extra must not open the survey a second time.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, FeedbackListFragment()).commit()
        // The list is committed first so that a survey opened here sits on top of it and back
        // leads to the list.
        intent.getStringExtra("surveyId")?.takeIf { it.isNotEmpty() }?.let { openSurvey(it) }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun openBalloon(activityId: String, point: String) {
        show(BalloonOfferFragment().apply {
            arguments = Bundle().apply {
                putString("balloon_id", activityId)
                putString("point", point)
            }
        })
    }

    override fun openSurvey(surveyId: String) {
        show(FeedbackFragment().apply { arguments = Bundle().apply { putString("surveyId", surveyId) } })
    }

    override fun onSessionExpired() {
        userPresenter.reset()
        showSessionExpired(this)
    }

    /** The balloon gave a coupon or points: the result screen replaces the balloon. */
    override fun onCouponReceived(couponCode: String, point: String) {
        // Popping the balloon first means back from the result goes to the list rather than to the
        // finished balloon.
        supportFragmentManager.popBackStack()
        show(SurveyCompleteFragment().apply {
            arguments = Bundle().apply {
                putString("msg", couponCode)
                putString("point", point)
            }
        })
    }
}
