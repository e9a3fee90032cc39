/*
 * Turns a daily reminder on or off when the switch on `LuckyWheelActivity` changes. Checking it
 * reads the displayed time text, schedules an alarm at that hour and minute, and stores the
 * "is_alarm_schedule" flag as true. Unchecking it cancels a broadcast alarm aimed at
 * `NotificationReceiver`, disables `DaaliBootReceiver`, and stores the flag as false. Both paths
 * point `DaaliPrefs.prefs` at the same private "DaaliPrefs" file and end by calling `setReminder`
 * with the displayed time.
 */
package app.callbacks2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.widget.CompoundButton

import com.obroren.daali.R
import com.obroren.daali.services.DaaliBootReceiver
import com.obroren.daali.services.NotificationReceiver
import com.obroren.daali.ui.activity.LuckyWheelActivity

import app.common.parseDate
import app.utils.scheduleAlarm

import java.text.ParseException
import java.util.Calendar
import app.prefs.DaaliPrefs

class ReminderSwitchListener(val activity: LuckyWheelActivity) :
	CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		if (isChecked) {
			val timeStr = activity.binding.txtReminderTime.text.toString()
				try {
					// The text must match "h:mm a", the form the row is written in; on ParseException only a log is written,
					// nothing is scheduled or stored, and the switch stays checked.
					val parsedDate = timeStr.parseDate("h:mm a")
					val calendar = Calendar.getInstance()
					calendar.time = parsedDate
					// `HOUR_OF_DAY` counts 0 to 23, so text "7:30 PM" read as "h:mm a" gives hour
					// 19 and minute 30.
					val hour = calendar[Calendar.HOUR_OF_DAY]
					val minute = calendar[Calendar.MINUTE]

					activity.scheduleAlarm(hour, minute)
					val prefs = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
					DaaliPrefs.prefs = prefs
					prefs?.edit()?.putBoolean("is_alarm_schedule", true)?.apply()
					activity.reminderSetAction.setReminder(activity, timeStr, false)
				} catch (e: ParseException) {
					Log.e("Exception", e.message ?: "")
				}

		} else {
			val timeStr = activity.binding.txtReminderTime.text.toString()

			val intent = Intent(activity, NotificationReceiver::class.java)
			intent.putExtra("title", activity.getString(R.string.daily_spin_reminder))
			intent.putExtra("body", activity.getString(R.string.daily_spin_reminder_body))
			// `AlarmManager.cancel` matches by request code and by `Intent.filterEquals`, which
			// ignores extras. The title and body therefore do not affect which alarm is cancelled,
			// but the code 8080 and the receiver class must match.
			val pendingIntent = PendingIntent.getBroadcast(
				activity,
				8080,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			)

			// Get the Alarm service and cancel the alarm
			val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			alarmManager.cancel(pendingIntent)

			// Disable the boot receiver
			val receiver = ComponentName(
				activity,
				DaaliBootReceiver::class.java
			)
			// `DONT_KILL_APP` keeps the running process alive while the receiver is disabled.
			activity.packageManager.setComponentEnabledSetting(
				receiver,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP
			)
			val prefs = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
			DaaliPrefs.prefs = prefs
			// The flag is written with `apply`, so it is saved asynchronously, after `setReminder`
			// may already have run.
			prefs?.edit()?.putBoolean("is_alarm_schedule", false)?.apply()
			activity.reminderSetAction.setReminder(activity, timeStr, false)
		}
	}
}
