/*
 * On every change, ties the sender layout's visibility to the toggle's checked state through
 * AppUtils.setVisible.
 */
package app.ui

import android.widget.CompoundButton
import app.binding.ButtonBinding
import app.support.AppUtils

class SenderVisibilityListener(private val binding: ButtonBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AppUtils.setVisible(binding.layoutSender, isChecked)
    }
}
