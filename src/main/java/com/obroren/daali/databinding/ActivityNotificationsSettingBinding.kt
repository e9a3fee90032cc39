/*
 * Gives typed access to the back button and five SwitchCompat toggles of the notification settings
 * screen. Two ids end in CheckBox, but those views are switches, because the type comes from the
 * constructor parameter and not the id name.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_notifications_setting (NotificationsSettingActivity): one switch per notice type. */
class ActivityNotificationsSettingBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val marketingCheckBox: SwitchCompat,
    val switchNearBy: SwitchCompat,
    val switchTransactionEmail: SwitchCompat,
    val weeklyEmailSwitch: SwitchCompat,
    val reviewByCheckBox: SwitchCompat,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflated without a parent, so the switches start in whatever checked state the layout
         * declares.
         */
        fun inflate(inflater: LayoutInflater): ActivityNotificationsSettingBinding =
            bind(inflater.inflate(R.layout.activity_notifications_setting, null, false))

        /**
         * Switches are only found here. A CompoundButton listener fires on setChecked whenever the
         * state changes, so listeners attached before the saved values are applied will see those
         * changes too.
         */
        fun bind(view: View): ActivityNotificationsSettingBinding = ActivityNotificationsSettingBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.marketingCheckBox),
            view.findViewById(R.id.switchNearBy),
            view.findViewById(R.id.switchTransactionEmail),
            view.findViewById(R.id.weeklyEmailSwitch),
            view.findViewById(R.id.reviewByCheckBox),
        )
    }
}
