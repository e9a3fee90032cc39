/*
 * Shows the referral requirements, with all four texts taken from Firebase Remote Config at
 * creation. The OK button is the only dismissal wired up here.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.binding.DialogReferInfoBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.obroren.daali.ui.activity.InviteFriendActivity

class ReferInfoDialog(activity: InviteFriendActivity) : Dialog(activity) {

    private lateinit var binding: DialogReferInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogReferInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches are ignored, so btnOk's dismiss is the way the user
        // closes this dialog.
        setCancelable(false)
        val remoteConfig = Firebase.remoteConfig

        binding.apply {
            // Each key is read at bind time and assigned as-is, with no fallback text.
            txtNeedToDo.text = remoteConfig.getString("refer_friends_to_do_qns")
            txtSignUpToDo.text = remoteConfig.getString("sign_up_to_be_completed")
            txtConnectAccount.text = remoteConfig.getString("connect_accounts_to_be_completed")
            txtLoginStatus.text = remoteConfig.getString("thirty_days_used")



            btnOk.setOnClickListener {
                dismiss()
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
