/*
 * Shows a balloon image that slides in with the push_up_in animation and forwards each tap to
 * ClickDispatcher3 with code 5. Arguments read in onCreate supply balloon_id and point. The
 * injected presenter is given this fragment as its view, so it can report back through the
 * BalloonView methods. Coupon results, session expiry and failure go on to the listener or to the
 * back dispatcher, and the other view methods do nothing. When an animation ends,
 * BalloonAnimationListener swaps in a burst GIF and starts BalloonCountdownTimer, but does nothing
 * if the view is already gone.
 */
package app.ui

import app.binding.FragmentBalloonOfferBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.obroren.daali.R
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.SurveyModel
import app.presenter.SurveyPresenter
import javax.inject.Inject
import androidx.viewbinding.ViewBindings
import app.callbacks2.ClickDispatcher3
import hf.BalloonPresenter
import qf.BalloonListener
import qf.BalloonView

class BalloonOfferFragment : HiltFragmentG(), BalloonView {

    companion object {}

    /**
     * Must be assigned before showMessage or onSessionExpired runs, or reading it throws.
     */
    lateinit var listener: BalloonListener
    var binding: FragmentBalloonOfferBinding? = null
    /** Set by the balloon tap (ClickDispatcher3(5)) so further taps are ignored while it zooms. */
    var isAnimating = false
    var balloonId: String? = null
    /**
     * Assigned only when arguments exist. Without them, a tap or showMessage throws on
     * reading it.
     */
    private lateinit var point: String
    private var enabled: Boolean = false

    @Inject
    lateinit var presenter: BalloonPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as SurveyPresenter).view = this
        // Arguments are read after the presenter has been cast to SurveyPresenter and given this
        // fragment as its view. orEmpty turns a missing key into an empty string, so both fields
        // are non-null whenever arguments exist.
        arguments?.let {
            balloonId = it.getString("balloon_id").orEmpty()
            point = it.getString("point").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_balloon_offer, container, false)
        // The binding is built by hand, so a missing btnBalloon fails at once with the resource
        // name of the absent id.
        val btnBalloon = ViewBindings.findChildViewById<View>(view, R.id.btnBalloon) as ImageView?
        if (btnBalloon == null) {
            val resourceName = view.resources.getResourceName(R.id.btnBalloon)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as ConstraintLayout
        binding = FragmentBalloonOfferBinding(1, btnBalloon, root)
        return root
    }

    override fun onDestroyView() {
        // Cleared before super, so later callbacks that go through binding?.let, such as the
        // animation listener, become no-ops.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.push_up_in)
        binding?.let {
            with(it.btnBalloon as ImageView) {
                startAnimation(animation)
                setOnClickListener {
                    // A new dispatcher is made for every tap.
                    ClickDispatcher3(this@BalloonOfferFragment, 5).onClick(it)
                }
            }
        }
    }

    override fun onMessageShown(message: String?) {
    }

    override fun onSessionExpired() {
        listener.onSessionExpired()
    }

    override fun showMessage(couponCode: String) {
        listener.onCouponReceived(couponCode, point.orEmpty())
    }

    override fun showFailure() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onItemClick(resultCode: Int) {

    }

    override fun setLoading(isLoading: Boolean) {

    }

    override fun showFeedback(feedbackModel: SurveyModel) {

    }

    override fun setPagination(pagination: Pagination) {

    }

    override fun showItems(list: List<Any>) {

    }

    override fun appendItems(list: List<Any>) {

    }

    override fun onToastShown(message: String?) {

    }

    class BalloonAnimationListener(private val fragment: BalloonOfferFragment) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // If the view was destroyed before the animation ended, neither the GIF nor the
            // countdown starts.
            fragment.binding?.let {
                Glide.with(fragment).asGif().load(R.drawable.img_brust_gif).into(it.btnBalloon as ImageView)
                BalloonCountdownTimer(fragment).start()
            }

        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }

}
