/*
 * Computes the next wall-clock occurrence of the requested time and wraps a reminder broadcast
 * carrying title and body strings in a pending intent. It then hands that intent to AlarmManager
 * as a wake-up alarm and enables the boot receiver component.
 */
package app.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.obroren.daali.R
import com.obroren.daali.services.DaaliBootReceiver
import com.obroren.daali.services.NotificationReceiver
import java.util.Calendar

/**
 * Arms the daily spin reminder for the next [hourOfDay]:[minute] (today if still ahead, else
 * tomorrow). NotificationReceiver re-arms it each time it fires; the boot receiver is enabled so
 * the alarm comes back after a restart. Request code 8080 is the one the reminder switch cancels.
 */
fun Context.scheduleAlarm(hourOfDay: Int, minute: Int) {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // Example: at 21:30, asking for 20:00 gives a time that is not after now, so the alarm moves
    // to 20:00 tomorrow; a time exactly equal to now also moves a day.
    if (!calendar.after(Calendar.getInstance())) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    val intent = Intent(this, NotificationReceiver::class.java)
    intent.putExtra("title", getString(R.string.daily_spin_reminder))
    intent.putExtra("body", getString(R.string.daily_spin_reminder_body))
    // Reusing the same request code with FLAG_UPDATE_CURRENT makes a repeat call replace the
    // earlier pending intent's extras, and the new alarm replaces the old one.
    val pendingIntent = PendingIntent.getBroadcast(
        this,
        8080,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)

    packageManager.setComponentEnabledSetting(
        ComponentName(this, DaaliBootReceiver::class.java),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}
