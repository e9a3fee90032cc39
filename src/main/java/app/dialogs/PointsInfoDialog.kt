/*
 * Shows explanatory text about the points tiers and closes on OK. Every string is read from
 * Firebase Remote Config when the dialog is created.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.binding.DialogPointsInfoBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class PointsInfoDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogPointsInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPointsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // Values are read once in onCreate, so a config fetch that completes later does not change
        // a dialog that has already been created.
        val remoteConfig = Firebase.remoteConfig
        val baseInfo = remoteConfig.getString("base_point_info")
        val basePInfo = remoteConfig.getString("standard_point_info")
        val bstandardPInfo = remoteConfig.getString("premium_point_info")
        val whatISpOINT = remoteConfig.getString("what_is_daali_points")


        binding.apply {
            // base_point_info, standard_point_info and premium_point_info go to the base, standard
            // and premium views in that order. They are assigned unconditionally.
            txtBasePointsInfo.text = baseInfo
            txtStandardPointsInfo.text = basePInfo
            txtPremiumPointsInfo.text = bstandardPInfo
            // The what-is text replaces the layout's own text only when the config value is
            // non-empty.
            if (whatISpOINT.isNotEmpty())
                txtWhatIsDaalipoint.text = whatISpOINT
            btnOk.setOnClickListener {
                dismiss()
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
