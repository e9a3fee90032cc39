/*
 * Builds a card info screen of seven numbered question and answer rows plus two action views.
 * onCreateView looks up each required child view and packs them into a CardInfoBinding. It throws,
 * naming the first view that is missing. onViewCreated fills the seven questions and answers from
 * Firebase Remote Config and attaches a click listener to each row and to both action views. The
 * binding field links the lifecycle methods: onCreateView sets it, onViewCreated uses it and
 * onDestroyView clears it.
 */
package com.obroren.daali.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.callbacks2.ActionClickListener
import app.callbacks2.ClickDispatcher3
import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ClickDispatcher6
import app.callbacks2.ViewClickListener
import app.callbacks2.ClickDispatcher2
import com.obroren.daali.R
import app.binding.CardInfoBinding
import listeners.CardLinkListener
import androidx.viewbinding.ViewBindings
import base.CardMoreInfoBaseFragment

class CardMoreInfoFragment : CardMoreInfoBaseFragment() {
    lateinit var listener: CardLinkListener
    /**
     * Non-null only from a successful onCreateView until onDestroyView. onViewCreated does nothing
     * while it is null.
     */
    var binding: CardInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        args: Bundle?
    ): View {
        // The view is inflated against group for layout params but not attached to it. The
        // returned view is attached by the fragment machinery.
        val rootView = inflater.inflate(R.layout.fragment_card_more_info, group, false)

        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.btnCardInfo1
        // missingId is moved forward before each lookup, so on failure it names exactly that view.
        // For example, if all seven btnCardInfo views exist but btnOkLinkCard does not, return@run
        // leaves this block with missingId equal to R.id.btnOkLinkCard. The message then ends with
        // that id's resource name. A view of the wrong type throws ClassCastException from its
        // cast instead.
        run {
            val btnCardInfo1 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo1) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnCardInfo2
            val btnCardInfo2 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo2) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnCardInfo3
            val btnCardInfo3 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo3) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnCardInfo4
            val btnCardInfo4 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo4) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnCardInfo5
            val btnCardInfo5 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo5) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnCardInfo6
            val btnCardInfo6 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo6) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnCardInfo7
            val btnCardInfo7 = ViewBindings.findChildViewById<View>(rootView, R.id.btnCardInfo7) as AppCompatImageView?
                ?: return@run
            missingId = R.id.btnOkLinkCard
            val btnOkLinkCard = ViewBindings.findChildViewById<View>(rootView, R.id.btnOkLinkCard) as Button?
                ?: return@run
            missingId = R.id.layoutCardInfo1
            val layoutCardInfo1 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo1) as LinearLayout?
                ?: return@run
            missingId = R.id.layoutCardInfo2
            val layoutCardInfo2 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo2) as LinearLayout?
                ?: return@run
            missingId = R.id.layoutCardInfo3
            val layoutCardInfo3 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo3) as LinearLayout?
                ?: return@run
            missingId = R.id.layoutCardInfo4
            val layoutCardInfo4 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo4) as LinearLayout?
                ?: return@run
            missingId = R.id.layoutCardInfo5
            val layoutCardInfo5 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo5) as LinearLayout?
                ?: return@run
            missingId = R.id.layoutCardInfo6
            val layoutCardInfo6 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo6) as LinearLayout?
                ?: return@run
            missingId = R.id.layoutCardInfo7
            val layoutCardInfo7 = ViewBindings.findChildViewById<View>(rootView, R.id.layoutCardInfo7) as LinearLayout?
                ?: return@run
            // layoutLinkCardAction is required to exist but is not passed into the binding.
            missingId = R.id.layoutLinkCardAction
            (ViewBindings.findChildViewById<View>(rootView, R.id.layoutLinkCardAction) as LinearLayout?)
                ?: return@run
            missingId = R.id.txtCardInfo1
            val txtCardInfo1 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo1) as TextView?
                ?: return@run
            missingId = R.id.txtCardInfo2
            val txtCardInfo2 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo2) as TextView?
                ?: return@run
            missingId = R.id.txtCardInfo3
            val txtCardInfo3 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo3) as TextView?
                ?: return@run
            missingId = R.id.txtCardInfo4
            val txtCardInfo4 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo4) as TextView?
                ?: return@run
            missingId = R.id.txtCardInfo5
            val txtCardInfo5 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo5) as TextView?
                ?: return@run
            missingId = R.id.txtCardInfo6
            val txtCardInfo6 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo6) as TextView?
                ?: return@run
            missingId = R.id.txtCardInfo7
            val txtCardInfo7 = ViewBindings.findChildViewById<View>(rootView, R.id.txtCardInfo7) as TextView?
                ?: return@run
            missingId = R.id.txtLinkCardLater
            val txtLinkCardLater = ViewBindings.findChildViewById<View>(rootView, R.id.txtLinkCardLater) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion1
            val txtQuestion1 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion1) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion2
            val txtQuestion2 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion2) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion3
            val txtQuestion3 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion3) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion4
            val txtQuestion4 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion4) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion5
            val txtQuestion5 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion5) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion6
            val txtQuestion6 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion6) as TextView?
                ?: return@run
            missingId = R.id.txtQuestion7
            val txtQuestion7 = ViewBindings.findChildViewById<View>(rootView, R.id.txtQuestion7) as TextView?
                ?: return@run
            // The arguments are positional, and many share a type, such as the seven TextViews of
            // each group. Swapping two would still compile but would route texts and listeners to
            // the wrong views. The root cast fails with ClassCastException unless the layout root
            // is a RelativeLayout.
            binding = CardInfoBinding(
                rootView as RelativeLayout, btnCardInfo1, btnCardInfo2, btnCardInfo3,
                btnCardInfo4, btnCardInfo5, btnCardInfo6, btnCardInfo7, btnOkLinkCard,
                layoutCardInfo1, layoutCardInfo2, layoutCardInfo3, layoutCardInfo4,
                layoutCardInfo5, layoutCardInfo6, layoutCardInfo7, txtCardInfo1, txtCardInfo2,
                txtCardInfo3, txtCardInfo4, txtCardInfo5, txtCardInfo6, txtCardInfo7,
                txtLinkCardLater, txtQuestion1, txtQuestion2, txtQuestion3, txtQuestion4,
                txtQuestion5, txtQuestion6, txtQuestion7
            )
            // This unlabeled return exits onCreateView, so the throw is reached only when some
            // lookup hit return@run.
            return rootView
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early when onCreateView left no binding, so no listener or text is set.
        val binding = binding ?: return

        // This listener is given the host activity from requireActivity() rather than the
        // fragment, unlike the txtLinkCardLater listener below.
        binding.btnOkLinkCard.setOnClickListener(ClickDispatcher2(5, requireActivity()))

        binding.txtLinkCardLater.setOnClickListener(ClickDispatcher3(this, 6))

        // The Remote Config values are read once per view creation. Values activated later do not
        // reach these texts until the view is created again.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Keys pair by number: question_faqN fills txtQuestionN and ans_faqN fills txtCardInfoN.
        // For example, ans_faq3 goes to txtCardInfo3. Adding a row means adding both keys and both
        // views with the same N.
        val questionText1 = remoteConfig.getString("question_faq1")
        binding.txtQuestion1.text = questionText1

        val answerCardInfo1 = remoteConfig.getString("ans_faq1")
        binding.txtCardInfo1.text = answerCardInfo1

        val questionText2 = remoteConfig.getString("question_faq2")
        binding.txtQuestion2.text = questionText2

        val answerCardInfo2 = remoteConfig.getString("ans_faq2")
        binding.txtCardInfo2.text = answerCardInfo2

        val questionText3 = remoteConfig.getString("question_faq3")
        binding.txtQuestion3.text = questionText3

        val answerCardInfo3 = remoteConfig.getString("ans_faq3")
        binding.txtCardInfo3.text = answerCardInfo3

        val questionText4 = remoteConfig.getString("question_faq4")
        binding.txtQuestion4.text = questionText4

        val answerCardInfo4 = remoteConfig.getString("ans_faq4")
        binding.txtCardInfo4.text = answerCardInfo4

        val questionText5 = remoteConfig.getString("question_faq5")
        binding.txtQuestion5.text = questionText5

        val answerCardInfo5 = remoteConfig.getString("ans_faq5")
        binding.txtCardInfo5.text = answerCardInfo5

        val questionText6 = remoteConfig.getString("question_faq6")
        binding.txtQuestion6.text = questionText6

        val answerCardInfo6 = remoteConfig.getString("ans_faq6")
        binding.txtCardInfo6.text = answerCardInfo6

        val questionText7 = remoteConfig.getString("question_faq7")
        binding.txtQuestion7.text = questionText7

        val answerCardInfo7 = remoteConfig.getString("ans_faq7")
        binding.txtCardInfo7.text = answerCardInfo7

        // Rows 1, 2, 4, 5 and 7 get listeners built from a number and the whole binding. Rows 3
        // and 6 use CardInfoToggleListener, which is given only that row's answer text and image.
        // A behaviour change for one row must follow whichever listener that row uses.
        binding.layoutCardInfo1.setOnClickListener(ClickDispatcher5(7, binding))

        binding.layoutCardInfo2.setOnClickListener(ClickDispatcher6(8, binding))

        // This listener receives only txtCardInfo3 and btnCardInfo3, not the binding.
        binding.layoutCardInfo3.setOnClickListener(CardInfoToggleListener(binding.txtCardInfo3, binding.btnCardInfo3))

        binding.layoutCardInfo4.setOnClickListener(ClickDispatcher4(12, binding))

        binding.layoutCardInfo5.setOnClickListener(ViewClickListener(11, binding))

        // Same pairing as row 3, with txtCardInfo6 and btnCardInfo6.
        binding.layoutCardInfo6.setOnClickListener(CardInfoToggleListener(binding.txtCardInfo6, binding.btnCardInfo6))

        binding.layoutCardInfo7.setOnClickListener(ActionClickListener(12, binding))
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onDestroyView() {
        // Clearing the binding drops the references to the destroyed view. A recreated view must
        // pass through onCreateView before onViewCreated sets anything up.
        binding = null
        super.onDestroyView()
    }
}
