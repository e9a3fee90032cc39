/*
 * Runs as a WorkManager job that does the same work as NotificationReceiver but takes its text
 * from the work's input data. With a non-empty "notification_title" it posts a notification on the
 * "daali spin" channel that opens LuckyWheelActivity, then reschedules the alarm from the stored
 * schedule and sends a reminder for today. Its companion's scheduleReminder differs from the
 * receiver's only in handing the token to ReminderCallback instead of BalloonScreen. doWork
 * returns success on every path, so WorkManager never retries the job.
 */
package com.obroren.daali.services

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.callbacks.ReminderCallback
import app.common.parseDate
import app.crypto.signing.RequestSigner
import app.dates.formatDate
import app.di.NetworkModule
import app.migrations.DatabaseMigrations
import app.model.UserDbRepository
import app.request.ReminderService
import app.utils.scheduleAlarm
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.BuildConfig
import com.obroren.daali.R
import com.obroren.daali.database.AppDatabase
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.MainActivity
import java.util.Calendar
import java.util.Date
import app.prefs.DaaliPrefs
import app.utils.AppUtils

class ScheduledWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {


    /**
     * Worker.doWork runs on a WorkManager background thread, so every call made here starts off
     * the main thread.
     */
    override fun doWork(): Result {

        Log.d(TAG, "Work START")
        // The keys are notification_title and notification_message; missing values become empty
        // strings, and an empty title skips everything down to the final log.
        val title = inputData.getString("notification_title") ?: ""
        val body = inputData.getString("notification_message") ?: ""

        if (title.isNotEmpty()) {
            // Log lines in this block use the "NotificationReceiver" tag, not this class's TAG.
            Log.d("NotificationReceiver", "Processing")
            val intent = LuckyWheelActivity.LaunchIntentFactory.createIntent(context)
            val resultPendingIntent: PendingIntent? =
                TaskStackBuilder.create(context).run {
                    addNextIntentWithParentStack(intent)
                    // Request code 1001 with FLAG_UPDATE_CURRENT makes each run reuse one
                    // PendingIntent; FLAG_IMMUTABLE is added from Android 12 (S), where a
                    // mutability flag is required.
                    getPendingIntent(
                        1001,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else
                            PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

            val mainActivityIntent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val spinSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + BuildConfig.APPLICATION_ID + "/" + R.raw.coin)
            val builder = NotificationCompat.Builder(context, "daali spin").apply {
                setContentTitle(title)
                setContentText(body)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setSound(spinSound)
                setChannelId("daali spin")
                setContentIntent(resultPendingIntent)
            }
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.apply {

                builder.setSmallIcon(R.drawable.ic_daali_notification)
                builder.setColor(context.getColor(R.color.colorPrimary))
                // An existing "daali spin" channel only has its name and description updated here,
                // and it keeps its first sound and importance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel: NotificationChannelCompat =
                        NotificationChannelCompat.Builder("daali spin", NotificationManagerCompat.IMPORTANCE_HIGH).run {
                            val audioAttributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                            setSound(spinSound, audioAttributes)
                            setShowBadge(true)
                            setName(title)
                            setDescription(body.toString())
                            build()
                        }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createNotificationChannel(notificationChannel)
                    }

                }
            }

            // The notification id is drawn at random from 1 to 100, so a new post usually does not
            // replace an earlier one.
            val randomList = (1..100).toMutableList()
            randomList.shuffle()
            // From Android 13 posting needs POST_NOTIFICATIONS, but the rescheduling below runs
            // whether or not anything was posted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                )) {
                notificationManager.notify(randomList.first(), builder.build())
            }
            // The schedule is read again on every run, so the next alarm always follows the stored
            // value.
            val alarmSchedule = DaaliPrefs.getAlarmSchedule(context)
            val calendar = Calendar.getInstance()
            try {

                val startDate = alarmSchedule.parseDate()
                calendar.time = startDate
                Log.d("NotificationReceiver", startDate.toString())
                // Only the time of day is kept, in the device's time zone: a schedule parsed to
                // 06:05 gives scheduleAlarm(6, 5).
                val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                // If parsing or this call throws, the reminder call below is skipped.
                context.scheduleAlarm(hourOfDay, minute)

                // This resolves to this class's own scheduleReminder, which uses ReminderCallback,
                // not NotificationReceiver's copy of it.
                context.scheduleReminder(alarmSchedule, Date().formatDate("yyyy-MM-dd"))

            } catch (e: Exception) {
            }
        }

        Log.d(TAG, "Work DONE")

        // This is returned even for an empty title or a caught scheduling exception, so a failed
        // run is never retried.
        return Result.success()


    }

    companion object {

        private const val TAG = "ScheduledWorker"

        /**
         * Performs the same steps as NotificationReceiver's version: an analytics event, a new
         * Room instance and network stack on each call, then the token from queryUserName.
         */
        fun Context.scheduleReminder(schedule: String, id: String) {
            val appId = AppUtils.getAppId(this)

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("value", schedule)
            mFirebaseAnalytics.logEvent("reminder_set", bundle)
            // Each call opens a separate Room instance on "obroRenDB" with migrations 1 to 3,
            // which is closed only inside the callback.
            val appDb = Room
                .databaseBuilder(this.applicationContext, AppDatabase::class.java, "obroRenDB")
                .addMigrations(DatabaseMigrations.migration1, DatabaseMigrations.migration2, DatabaseMigrations.migration3)
                .build()

            val repository = UserDbRepository(appDb.userDao())
            val requestProvider = NetworkModule.provideNetworkProvider(NetworkModule.createNetworkClient())
            val requestSigner = RequestSigner()
            val reminderServiceRequest = ReminderService(requestProvider, requestSigner)

            // ReminderCallback is built and invoked with the token inside the callback, so its
            // request waits for the query result.
            repository.queryUserName(
                { token ->
                    ReminderCallback(reminderServiceRequest, schedule, id, appId)(token)
                    // The database is closed once the query has run and handed over the token.
                    appDb.close()
                }
            )
        }
    }

}
