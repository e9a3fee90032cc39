/*
 * Shows a pending period built from the count passed in. It closes on OK, a back press or an
 * outside touch.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.binding.DialogRewardInfoBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.obroren.daali.ui.activity.BusinessDetailsActivity

/**
 * count is displayed verbatim, so whatever string the caller passes appears in front of the unit.
 */
class RewardInfoDialog(activity: BusinessDetailsActivity,private val count: String) : Dialog(activity) {

    private lateinit var binding: DialogRewardInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogRewardInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        val remoteConfig = Firebase.remoteConfig
        binding.apply {

            // Appends the unit to the given count; for example, "14" becomes "14 Days".
            txtPendingPeriod.text = "$count Days"
            val fine = "refer_friends_to_do_qns"

            remoteConfig.getString(fine)
            btnOk.setOnClickListener {
                dismiss()
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
