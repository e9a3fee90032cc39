/*
 * Shows an inquiry form whose layout and prompt depend on the title argument. "Missing Refer"
 * shows the refer section and fetches the refer status, while "Feedback" looks up FAQs from the
 * typed description. onViewCreated makes this fragment the presenter's view and wires the radio
 * group, text watcher, done button and image picker, so presenter must be set before then. Results
 * come back through showReferStatus and showFaqs, and feedbackSent, shared with
 * DescriptionWatcher, allows one feedback lookup until results arrive.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InquiryBinding
import app.contract.ClickCallback
import app.contract.DialogView
import app.contract.GetContentContract
import app.support.AppUtils
import app.ui.adapter.FaqsAdapter
import com.obroren.daali.model.ReferStatusModel
import app.callbacks2.ClickHandler
import app.common.saveRotatedImage
import app.presenter.ReferStatusAction
import app.presenter.RepositoryPresenter6
import app.presenter.SimpleRequestAction
import app.ui.utils.LocationUtils
import app.ui.utils.NetworkUtils

class InquiryFragment : HiltFragmentB(), DialogView {
    lateinit var presenter: RepositoryPresenter6
    private var _binding: InquiryBinding? = null
    val binding get() = _binding

    lateinit var listener: ClickCallback

    /**
     * DescriptionWatcher sets this when it sends a feedback lookup and showFaqs resets it, so
     * further typing sends nothing until results come back.
     */
    private var feedbackSent = false
    var title = "Missing Refer"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString falls back to "Missing Refer" when the key is absent or null, and a missing
        // bundle falls back the same way.
        title = arguments?.let {
            it.getString("title", "Missing Refer")
        } ?: "Missing Refer"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = InquiryBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as RepositoryPresenter6).view = this
        binding?.apply {
        lytMissingRefer.rgReferType.setOnCheckedChangeListener(ReferTypeListener(this, this@InquiryFragment))
        edtDesc.addTextChangedListener(DescriptionWatcher(this, this@InquiryFragment))
        btnDoneAction.setOnClickListener(ClickHandler(15, this@InquiryFragment))
        btnChooseImage.setOnClickListener { imagePicker.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) }
    }

        // Only the missing-refer form shows the refer section and hides the image attachment;
        // other titles keep the layout as inflated.
        if (title == "Missing Refer") {
        binding?.apply {
            AppUtils.show(lytMissingRefer.root)
            AppUtils.gone(layoutImage)
            AppUtils.gone(txtScreenShort)
        }
        // Requests the refer status, which decides whether the refer type choice is shown
        val presenterUsa = presenter as RepositoryPresenter6
        with(presenterUsa.view) {
            if (!NetworkUtils.isNetworkAvailable(getViewContext())) {
                // Without a network no request is sent, and the dialog appears only while the view
                // is active.
                if (isActive()) {
                    NetworkUtils.showNoInternetDialog(getViewContext())
                }
            } else {
                setLoading(true)
                val location = LocationUtils.getLocation(getViewContext())
                presenterUsa.userDataSource.queryUserName(ReferStatusAction(presenterUsa, location))
            }
        }
    }

    // The prompt text comes from remote config, and the key depends on whether this is the
    // missing-refer form.
    val dictionary = FirebaseRemoteConfig.getInstance()
        binding?.apply {
            txtDesc.text = dictionary.getString(
                if (title == "Missing Refer") {
                    "refer_has_not_appeared"
                } else {
                    "any_questions_remarks_just_write"
                }
            )
        }
}

/**
 * Registered as a field initializer because the Activity Result API needs registration before the
 * fragment starts. A cancelled pick gives a null uri: the image area is still shown, but
 * description is left unchanged.
 */
private val imagePicker = registerForActivityResult(GetContentContract()) { uri ->
    binding?.apply {
        AppUtils.show(layoutImage)
        imgChosenImage.setImageURI(uri)
    }
    // The sender (ClickHandler's case 15) reads the attachment's file path from description.
    uri?.let { description = saveRotatedImage(requireActivity(), it, description) }
}

override fun onRequestSent() {
    listener.closeScreen()
}

override fun onSessionExpired() {
    listener.onSessionExpired()
}

override fun onResume() {
    super.onResume()
    listener.setToolbarTitle(title)
}

override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
}

override fun showReferStatus(statusModel: ReferStatusModel) {
    binding?.apply {
        with(lytMissingRefer) {
            if (statusModel.refer_received) {
                AppUtils.gone(rgReferType)
            } else {
                AppUtils.show(rgReferType)
            }
        }
    }
}

private val faqs = ArrayList<Any>()
/**
 * showFaqs reads this, so it must be assigned before results arrive while the description has
 * text.
 */
lateinit var faqsAdapter: FaqsAdapter
override fun showFaqs(list: List<Any>) {
    // Results that arrive while the fragment is hidden or has no view are dropped, and
    // feedbackSent then stays set.
    if (isVisible) {
        val binding = binding ?: return
        feedbackSent = false
        with(binding) {
            if (list.isNotEmpty()) {
                // The list shows only if the description still has text; faqs is refilled in place
                // and handed to the adapter, with the listener as its callback.
                if (binding.edtDesc.text.toString().isEmpty().not()) {
                    AppUtils.show(txtFAQs)
                    AppUtils.show(rcFaqs)
                    faqs.clear()
                    faqs.addAll(list)
                    faqsAdapter.items = faqs
                    faqsAdapter.callback = listener
                    rcFaqs.layoutManager = LinearLayoutManager(context)
                    rcFaqs.adapter = faqsAdapter
                } else {
                    AppUtils.gone(txtFAQs)
                    AppUtils.gone(rcFaqs)
                }
            } else {
                AppUtils.gone(txtFAQs)
                AppUtils.gone(rcFaqs)
            }
        }
    }
}

var description = ""

companion object {
    const val TAG_INDEX = 0
}

// For feedback, the first typed text triggers one FAQ lookup until the results arrive
class DescriptionWatcher(
    private val binding: InquiryBinding,
    private val fragment: InquiryFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only the Feedback title triggers lookups. Example: typing "a" sends one request with "a";
     * typing "ab" next sends nothing until showFaqs resets feedbackSent, and then the next edit
     * sends the whole current text.
     */
    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        if (fragment.title == "Feedback") {
            if (text.isNotEmpty()) {
                if (fragment.feedbackSent.not()) {
                    fragment.feedbackSent = true
                    val presenter = fragment.presenter as RepositoryPresenter6
                    with(presenter.view) {
                        if (!NetworkUtils.isNetworkAvailable(getViewContext())) {
                            if (isActive()) {
                                NetworkUtils.showNoInternetDialog(getViewContext())
                            }
                        } else {
                            presenter.userDataSource.queryUserName(SimpleRequestAction(presenter, text, LocationUtils.getLocation(getViewContext())))
                        }
                    }
                }
            } else {
                // Emptying the text clears the stored list and hides the FAQ views without a
                // request, and feedbackSent is left unchanged.
                fragment.faqs.clear()
                AppUtils.gone(binding.txtFAQs)
                AppUtils.gone(binding.rcFaqs)
            }
        }
    }

}

}
