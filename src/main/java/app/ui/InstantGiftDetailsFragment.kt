/*
 * Shows one instant gift card and starts its payment. onViewCreated asks the presenter to load the
 * card. showGiftCardDetails then stores it in giftCardModel, builds one AmountClickListener button
 * per preset amount, and attaches a GiftCardAmountWatcher to the typed input; updateAmountText
 * shows selectedAmount and refreshes the Pay button and the points. Pay queues a
 * VoltPaymentTokenAction, after which showPaymentIntent records the pending payment in preferences
 * and in PURCHASE_REQUEST_ID and launches VoltPaymentActivity, whose return GiftCardPaymentResult
 * handles. giftCardModel must be loaded before updatePointsText or pay runs, or the lateinit read
 * throws.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ClickDispatcher6
import app.callbacks2.ClickHandler
import app.common.formatPoints
import app.common.loadImage
import app.contract.GiftCardPresenter
import app.dialogs.CongratulationsDialog
import app.presenter.GiftCardPresenter3
import app.presenter.VoltPaymentTokenAction
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.GiftCardView
import app.view.GiftDetailsListener
import com.google.gson.Gson
import com.obroren.daali.databinding.FragmentInstantGiftDetailsBinding
import com.obroren.daali.jsonPojo.giftcard.VoltPaymentTokenRequest
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.VoltPaymentIntentModel
import com.obroren.daali.ui.activity.VoltPaymentActivity

/**
 * An instant gift card (job 31) in InstantGiftCardActivity (arg `giftCardId`): details
 * (GET InstantGiftCards/details), an amount (preset buttons or typed, GiftCardAmountWatcher) with
 * its reward points, follow (ClickDispatcher5(12)), link a bank (ClickDispatcher6(12)) and pay by
 * bank (PUT InstantGiftCards/payment_token → Volt).
 */
class InstantGiftDetailsFragment : HiltFragmentFour(), GiftCardView {
    /**
     * Injected during attach, before onCreate sets presenter.view.
     */
    lateinit var presenter: GiftCardPresenter
    lateinit var listener: GiftDetailsListener

    /**
     * Null once the view is destroyed; methods that touch views check it first.
     */
    var binding: FragmentInstantGiftDetailsBinding? = null

    /**
     * Set only by showGiftCardDetails; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var giftCardModel: InstantGiftCardModel

    /**
     * The chosen amount in pounds. 0 means none, and both the Pay button and pay refuse anything
     * that is not positive.
     */
    var selectedAmount = 0.0

    /** The Volt screen; when it closes, GiftCardPaymentResult checks the payment. */
    private val voltPayment = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GiftCardPaymentResult(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links the presenter to this fragment so that the load and payment results reach it.
        presenter.view = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInstantGiftDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.btnBack.setOnClickListener(ClickHandler(12, this))
        binding.btnLinkCard.setOnClickListener(ClickDispatcher6(12, this))
        binding.submitButton.setOnClickListener { pay() }
        // A missing argument becomes an empty id, and that empty id is still passed to the
        // presenter.
        presenter.loadGiftCard(arguments?.getString("giftCardId").orEmpty())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun updateAmountText() {
        val binding = binding ?: return
        // Example: 25.0 shows as "£25.0", since Double's toString keeps one decimal place.
        binding.amountText.text = "£$selectedAmount"
        // setText also notifies the GiftCardAmountWatcher that showGiftCardDetails attached to
        // this field.
        binding.amountInput.setText(selectedAmount.toString())
        binding.submitButton.isEnabled = selectedAmount > 0
        updatePointsText()
    }

    /** The points the amount earns: the card's reward percentage of it. */
    fun updatePointsText() {
        // A card with no percentage earns 0 points for any amount.
        val percentage = giftCardModel.percentage ?: 0f
        // Example: £50 at 10 percent gives 50 * 10 / 100 = 5.0 points, which formatPoints then
        // formats with 0.
        binding?.pointsText?.text = formatPoints(selectedAmount * percentage / 100, 0)
    }

    private fun pay() {
        // Guards against a call with no amount, even though the button is disabled in that state.
        if (selectedAmount <= 0) return
        // The network check needs the activity: a Hilt fragment's context is a wrapper, which it counts as offline.
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            NetworkUtils.showNoInternetDialog(requireActivity())
            return
        }
        setLoading(true)
        val request = VoltPaymentTokenRequest(1, selectedAmount, 0, "", "", "")
        // The device id travels with the payment token request.
        val deviceId = AppUtils.getDeviceId(requireContext())
        // Throws ClassCastException if the injected presenter is not a GiftCardPresenter3.
        val giftCardPresenter = presenter as GiftCardPresenter3
        giftCardPresenter.userDataSource.queryUserName(
            VoltPaymentTokenAction(giftCardPresenter, giftCardModel.giftCardId, request, deviceId)
        )
    }

    override fun setLoading(loading: Boolean) {
        if (loading) navigator.show() else navigator.dismiss()
    }

    override fun onSessionExpired() {
        listener.onSessionExpired()
    }

    override fun showGiftCardDetails(giftCard: InstantGiftCardModel) {
        // The model is stored before the binding check, so point calculations still have a card
        // even after the view is gone.
        giftCardModel = giftCard
        val binding = binding ?: return
        binding.txtTitle.text = giftCard.title
        binding.txtDescription.text = giftCard.description.orEmpty()
        binding.txtTermsConditions.text = giftCard.termCondition.orEmpty()
        // The checked-change listener is cleared before isChecked is set, so the programmatic
        // change fires nothing. The follow action sits on a click listener, which setting
        // isChecked does not trigger.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = giftCard.isFavourite
        binding.toggle.setOnClickListener(ClickDispatcher5(12, this))
        giftCard.image?.let { binding.imgGiftCard.loadImage(it) }
        // The old buttons are removed so a reload does not duplicate them.
        binding.layoutAmounts.removeAllViews()
        giftCard.amounts.orEmpty().forEach { amount ->
            binding.layoutAmounts.addView(Button(requireContext()).apply {
                text = "£$amount"
                setOnClickListener(AmountClickListener(this@InstantGiftDetailsFragment, amount))
            })
        }
        // The typed amount field is shown only for cards with priceInput set; otherwise only the
        // preset buttons choose the amount.
        binding.amountInput.visibility = if (giftCard.priceInput) View.VISIBLE else View.GONE
        binding.amountInput.addTextChangedListener(GiftCardAmountWatcher(this))
    }

    /** The purchase result; closing it reloads the card. */
    override fun showPurchaseMessage(title: String, body: String) {
        // GiftCardCompleteListener receives the dialog's close, which the class comment says
        // reloads the card.
        CongratulationsDialog(requireContext(), title, body, GiftCardCompleteListener(this)).show()
    }

    /**
     * The payment was created: it is marked in progress (read back as is_gift_card_payment when
     * the app returns) and the bank is chosen in VoltPaymentActivity.
     */
    override fun showPaymentIntent(paymentIntent: VoltPaymentIntentModel) {
        // apply writes to disk asynchronously but updates the in-memory values at once, so
        // GiftCardPaymentResult sees them on return. The status is reset to "" so an old status is
        // not reread; if it stays "", the return shows nothing and only clears paymentInProgress.
        requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_gift_card_payment", true).putString("gift_card_payment_status", "").apply()
        // Stored in the companion, so it outlives this instance within the process and
        // GiftCardPaymentResult can read it on return.
        PURCHASE_REQUEST_ID = paymentIntent.request_id
        // The payment intent travels to the payment activity as a JSON string extra.
        voltPayment.launch(Intent(requireContext(), VoltPaymentActivity::class.java)
            .putExtra(VoltPaymentActivity.EXTRA_PAYMENT_INTENT, Gson().toJson(paymentIntent)))
    }

    companion object {
        /** The request id of the purchase being paid, verified on return (verify_purchase). */
        var PURCHASE_REQUEST_ID = ""
    }
}
