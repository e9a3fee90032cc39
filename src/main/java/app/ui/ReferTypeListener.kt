/*
 * Sets the user field hint on each refer type change: receiver_user for the referral button, and
 * referral_user for any other id, including -1 when the group is cleared.
 */
package app.ui

import android.widget.RadioGroup
import app.binding.InquiryBinding
import com.obroren.daali.R

class ReferTypeListener(
    private val binding: InquiryBinding,
    private val fragment: InquiryFragment,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        binding.lytMissingRefer.apply {
            edtReferralUser.hint =
                fragment.getString(if (id == btnReferral.id) R.string.receiver_user else R.string.referral_user)
        }
    }
}
