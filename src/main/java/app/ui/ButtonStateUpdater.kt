/*
 * Enables the continue button only for a positive count and shows the no-account button only when
 * the count is zero.
 */
package app.ui

import app.binding.ButtonBinding
import app.support.ViewUtils

class ButtonStateUpdater(private val binding: ButtonBinding) : Function1<Int, Unit> {
    
    override fun invoke(newValue: Int) {
        binding.btnContinue.isEnabled = newValue > 0
        ViewUtils.setVisible(binding.btnNoAccountLinked, newValue == 0)
    }
}
