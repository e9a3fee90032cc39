/*
 * Shows the sign-up refer code layout while the toggle is checked and hides it when unchecked,
 * using AppUtils show and gone.
 */
package app.ui

import android.widget.CompoundButton
import app.binding.SignUpBinding
import app.support.AppUtils

class ReferCodeToggleListener(
    private val binding: SignUpBinding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val layoutReferCode = binding.layoutReferCode
        if(isChecked){
            AppUtils.show(layoutReferCode)
        }else{
            AppUtils.gone(layoutReferCode)
        }
    }

}
