/*
 * Handles the time picked on the reminder screen. It writes the hour and minute into the given
 * calendar and saves the formatted date under "alarm_schedule" in private preferences. It then
 * shows the time on screen and schedules the alarm and the reminder from the same values.
 */
package app.callbacks2

import android.app.TimePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.widget.TimePicker
import app.utils.scheduleAlarm
import com.obroren.daali.ui.activity.LuckyWheelActivity
import java.util.Calendar
import app.dates.DateFormatter
import app.prefs.DaaliPrefs

class TimeSetListener(val calendar: Calendar, val activity: LuckyWheelActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        // The passed calendar is changed in place, and its date and seconds stay as they were.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)

        // Save schedule to preferences
        val reminderSchedule = DateFormatter.format(calendar.time)

        val prefs: SharedPreferences? = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.preferences = prefs
        val editor = prefs?.edit()
        editor?.putString("alarm_schedule", reminderSchedule)
        // apply writes in the background, and the ?. calls skip saving if no preferences object
        // comes back.
        editor?.apply()



        // Update TextView
        val selectedTime = DateFormatter.format(calendar.time, "h:mm a")
        // For 14:05 this shows "2:05 PM".
        activity.binding.txtReminderTime.text = selectedTime

        // Update AlarmScheduler and set reminder
        activity.scheduleAlarm(hourOfDay, minute)
        // The reminder gets the full saved schedule string, while scheduleAlarm above only gets
        // the hour and minute.
        activity.reminderSetAction.setReminder(activity, reminderSchedule, true)
    }
}
