package app.callbacks2

import android.view.View

import com.obroren.daali.ui.activity.UserSettingActivity

import app.binding.SignUpBinding
import app.support.setVisible

/**
 * Type 0 expects a UserSettingActivity, 1 a SignUpBinding.
 */
class FocusChangeDispatcher(val type: Int, val target: Any) :
	View.OnFocusChangeListener {
	override fun onFocusChange(view: View?, isFocused: Boolean) {
		when (type) {
			0 -> {
				val activity = target as UserSettingActivity
				// The password hint is visible only while the field has focus.
				activity.binding.passwordHint.layoutPasswordHint.setVisible(isFocused)
			}
			1 -> {
				val binding = target as SignUpBinding
				binding.passwordHint.layoutPasswordHint.setVisible(isFocused)
			}
			// R8 also merged here a focus listener of the Stripe SDK's card widget; it runs inside that SDK.
		}
	}
}
