/*
 * Lets the user choose how many premium points to convert, in steps of 100, and passes the chosen
 * premium and standard amounts to onConvert as decimal strings. onCreate shows the available
 * balances from BalanceState, computes ceilings rounded down to hundreds, preselects them and
 * wires the increase, decrease and convert buttons. Every button reads or changes selectedPremium
 * and selectedStandard. Each change is followed by updateAmounts, which redraws three labels from
 * those two fields, so binding must be assigned before updateAmounts first runs.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.viewbinding.ViewBindings
import app.binding.ConvertPremiumBinding
import com.obroren.daali.R
import com.obroren.daali.R.id as ViewIds
import kotlin.math.min
import model.BalanceState

class ConvertPremiumPointsDialog(
    context: Context,
    private val points: BalanceState,
    val onConvert: (String, String) -> Unit
) : Dialog(context) {

    private lateinit var binding: ConvertPremiumBinding

    /**
     * Largest premium amount that can be chosen, always a multiple of 100 once onCreate has run.
     */
    private var maxPremium = 0
    /**
     * Starting standard amount: the standard balance rounded down to hundreds, capped at
     * maxPremium.
     */
    var maxStandard = 0
    /**
     * The current selections. Both start at their ceilings and afterwards change only through the
     * buttons, in steps of 100.
     */
    var selectedPremium = 0
    var selectedStandard = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_convert_premium_points, null, false)
        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val convertButton = ViewBindings.findChildViewById<Button>(view, ViewIds.btnConvertPremium) ?: missingView(ViewIds.btnConvertPremium)
        val decreaseButton = ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.btnDecrease) ?: missingView(ViewIds.btnDecrease)
        val increaseButton = ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.btnIncrease) ?: missingView(ViewIds.btnIncrease)
        val availableBaseText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtAvailableBasePoints) ?: missingView(ViewIds.txtAvailableBasePoints)
        val availablePremiumText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtAvailablePremiumPoints) ?: missingView(ViewIds.txtAvailablePremiumPoints)
        val baseText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtBasePoints) ?: missingView(ViewIds.txtBasePoints)
        val convertPremiumText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtConvertPremium) ?: missingView(ViewIds.txtConvertPremium)
        val convertPremiumInfo = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtConvertPremiumInfo) ?: missingView(ViewIds.txtConvertPremiumInfo)
        val equivalentStandardText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtEquivalentStandardPoints) ?: missingView(ViewIds.txtEquivalentStandardPoints)
        val premiumText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtPremiumPoints) ?: missingView(ViewIds.txtPremiumPoints)
        val standardText = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtStandardPoints) ?: missingView(ViewIds.txtStandardPoints)
        binding = ConvertPremiumBinding(
            view as CardView, convertButton, decreaseButton, increaseButton,
            availableBaseText, availablePremiumText, baseText, convertPremiumText,
            convertPremiumInfo, equivalentStandardText, premiumText, standardText
        )
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Balances are turned into a Float and then truncated to Int, so any fractional part is
        // dropped from the display.
        binding.availablePremiumText.text =
            "Available: ${points.premiumPoints.toFloat().toInt()}"
        binding.availableBaseText.text =
            "Available: ${points.standardPoints.toFloat().toInt()}"

        // Points are converted in whole hundreds only
        maxPremium = (points.premiumPoints.toFloat().toInt() - (points.premiumPoints.toFloat().toInt() % 100))
        // Example: with 1250 premium and 730 standard, maxPremium is 1250 - 50 = 1200 and
        // maxStandard is min(700, 1200) = 700.
        maxStandard = min(
            (points.standardPoints.toFloat().toInt() - (points.standardPoints.toFloat().toInt() % 100)),
            maxPremium
        )

        selectedPremium = maxPremium
        selectedStandard = maxStandard

        // First draw. With the example above, the labels read 1200 premium, 700 base and 1900
        // standard.
        updateAmounts()

        // These texts come from Firebase Remote Config. getString returns whatever values are
        // active at this moment, so server values appear only if a fetch was activated earlier.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val convertPremiumPointInfo = remoteConfig.getString("convert_premium_point_info")
        val equivalentStandardPoints = remoteConfig.getString("equivalent_standard_points")
        
        val convertPremiumTitle = remoteConfig.getString("equivalent_standard_points")

        binding.convertPremiumText.text = convertPremiumTitle
        binding.convertPremiumInfo.text = convertPremiumPointInfo
        binding.equivalentStandardText.text = equivalentStandardPoints

        binding.increaseButton.setOnClickListener {
            // Stepping up stops at maxPremium and sets selectedStandard equal to the premium
            // amount. From 1200/700, one tap leaves 1200/1200.
            selectedPremium = minOf(selectedPremium + 100, maxPremium)
            selectedStandard = selectedPremium
            updateAmounts()
        }

        binding.decreaseButton.setOnClickListener {
            // Stepping down stops at 0. From 100, one tap gives 0/0, and further taps stay at 0.
            selectedPremium = maxOf(selectedPremium - 100, 0)
            selectedStandard = selectedPremium
            updateAmounts()
        }

        binding.convertButton.setOnClickListener {
            // Both amounts at zero means nothing was chosen, so a toast is shown and onConvert is
            // not called.
            if (selectedPremium != 0 || selectedStandard != 0) {
                onConvert(selectedPremium.toString(), selectedStandard.toString())
            } else {
                Toast.makeText(context, "You have not selected any points", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes selectedPremium to premiumText, selectedStandard to baseText and their sum to
     * standardText. For example, 1200 and 700 show as 1200, 700 and 1900.
     */
    fun updateAmounts() {
        binding.premiumText.text = selectedPremium.toString()
        binding.standardText.text = (selectedStandard + selectedPremium).toString()
        binding.baseText.text = selectedStandard.toString()
    }
}
