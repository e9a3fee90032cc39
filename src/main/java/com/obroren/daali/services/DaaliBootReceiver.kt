/*
 * Reschedules the saved daily alarm after the device finishes booting, by reading the stored
 * schedule from DaaliPrefs, parsing it into a date and passing that date's hour and minute to
 * scheduleAlarm.
 */
package com.obroren.daali.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.common.parseDate
import app.utils.scheduleAlarm
import java.util.Calendar
import app.prefs.DaaliPrefs

class DaaliBootReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val alarmSchedule = DaaliPrefs.getAlarmSchedule(context)
            // With an empty schedule nothing is parsed or scheduled.
            if (alarmSchedule.isNotEmpty()) {
                try {
                    val calendar = Calendar.getInstance()
                    val date = alarmSchedule.parseDate()
                    calendar.time = date
                    // Only the time of day is kept: a schedule parsed to 07:45 gives
                    // scheduleAlarm(7, 45).
                    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    context.scheduleAlarm(hourOfDay, minute)
                } catch (e: Exception) {
                    Log.e("Exception", e.message ?: "")
                }
            }

        }
    }
}
