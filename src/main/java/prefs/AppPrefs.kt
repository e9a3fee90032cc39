/*
 * Reads and writes app settings in the DaaliPrefs shared preferences: the daily alarm time, the
 * popup and review display rules, a view status and the last known location. Each method reopens
 * the file and stores it in prefs, which preferences and sharedPreferences alias, so those fields
 * hold whatever context the latest call used. Writes go through apply, so they complete
 * asynchronously.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.obroren.daali.model.LastLocation
import app.common.parseDate
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import formatting.DateFormatter

object AppPrefs {
    var prefs: SharedPreferences? = null

    /** The same field as [prefs], under the names some callers use. */
    var preferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }
    var sharedPreferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }

    /**
     * Returns the stored alarm time, falling back to 13:00 when the value is empty or cannot be
     * parsed. Values shorter than 9 characters are reparsed and rewritten in DateFormatter format;
     * longer ones are returned as stored.
     */
    fun getAlarmSchedule(context: Context): String {
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        var alarm = prefs?.getString("alarm_schedule", "") ?: ""
        if (alarm.isEmpty()) {
            alarm = scheduleDefaultAlarm(context)
        } else {
            try {
                // Example: "9:30 AM" splits into "9" and "30 AM", giving hour 9 and minute 30. A
                // value with no colon makes date[1] throw, which lands in the catch and resets to
                // the default.
                if (alarm.length < 9) {
                    val date = alarm.split(":")
                    val c = Calendar.getInstance()
                    if (date.isNotEmpty()) {
                        c.set(Calendar.HOUR_OF_DAY, date[0].toInt())
                        val date1 = date[1].split(" ")
                        if (date1.isNotEmpty()) {
                            c.set(Calendar.MINUTE, date1[0].toInt())
                        }
                    }
                    setAlarmSchedule(context, DateFormatter.formatTime(c.time))
                    alarm = DateFormatter.formatTime(c.time)
                }
            } catch (e: Exception) {
                alarm = scheduleDefaultAlarm(context)
            }
        }
        return alarm
    }

    /**
     * Also marks is_alarm_schedule true, which no other method in this object sets.
     */
    fun scheduleDefaultAlarm(context: Context): String {
        //Set Default to 1pm
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 13)
        c.set(Calendar.MINUTE, 0)
        val s = DateFormatter.formatTime(c.time)
        setAlarmSchedule(context, s)
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putBoolean("is_alarm_schedule", true)
        editor?.apply()
        return s
    }

    fun setAlarmSchedule(context: Context, field: String) {
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putString("alarm_schedule", field)
        editor?.apply()
    }

    fun shouldShowPopup(context: Context, id: String): Boolean {
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        var isShow = true
        val c = prefs?.getBoolean("is_popup_cancel", false) ?: false
        val cancId = prefs?.getString("popup_cancel_id", "") ?: ""
        // Only a cancellation with the same id suppresses the popup, and only for less than 3
        // whole days after popup_cancel_date.
        if (c && id == cancId) {
            val cancDate = prefs?.getString("popup_cancel_date", "")
            if (cancDate != null) {
                val cancDateValue = cancDate.parseDate()
                val currentDate = Date()
                val diffInMillisec: Long = currentDate.time - cancDateValue.time
                // TimeUnit conversion truncates, so 71 hours gives 2 days and hides the popup,
                // while 72 hours gives 3 and shows it.
                val days: Int = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS).toInt()
                if (days < 3) {
                    isShow = false
                }
            }
        }
        return isShow
    }

    fun shouldShowReview(context: Context): Boolean {
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        var isShow = true
        val isReview = prefs?.getBoolean("is_review", false) ?: false
        val isReviewProcess = prefs?.getBoolean("is_review_process", false) ?: false

        // is_review hides the prompt permanently. Otherwise, an in-progress review hides it for
        // less than 10 whole days after review_process_date; for example, 9 days and 23 hours
        // still hides it.
        if (isReview) {
            isShow = false
        } else if (isReviewProcess) {
            val reviewDate = prefs?.getString("review_process_date", "")
            if (reviewDate != null) {
                val reviewDateValue = reviewDate.parseDate()
                val currentDate = Date()
                val diffInMillisec: Long = currentDate.time - reviewDateValue.time
                val days: Int = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS).toInt()
                if (days < 10) {
                    isShow = false
                }
            }
        }

        return isShow
    }

    fun setViewStatus(context: Context, position: Int) {
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putInt("view_status", position)
        editor?.apply()
    }

    fun getLastLocation(context: Context): LastLocation {
        prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        // Missing keys read as 0.0. The stored floats are widened to Double, so precision is
        // limited to that of a float.
        val lat = prefs?.getFloat("Latitude", 0.0f)?.toDouble()
        val lon = prefs?.getFloat("Longitude", 0.0f)?.toDouble()
        return LastLocation(lat!!, lon!!)
    }
}
