/*
 * Turns an incoming broadcast into a notification and then sets up the next round. When the intent
 * carries a non-empty "title" extra, it posts a high-priority notification on the "daali spin"
 * channel whose tap opens LuckyWheelActivity. It then reads the stored alarm schedule, calls
 * scheduleAlarm with its hour and minute, and calls scheduleReminder with that schedule and
 * today's date. scheduleReminder logs an analytics event, builds its own Room database and network
 * stack, and passes the token from queryUserName to a BalloonScreen built with the reminder
 * service.
 */
package com.obroren.daali.services

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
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
import app.callbacks.BalloonScreen
import app.prefs.DaaliPrefs
import app.utils.AppUtils

class NotificationReceiver : BroadcastReceiver() {


    companion object {

        private const val TAG = "NotificationReceiver"

        /**
         * The schedule string is sent to Firebase Analytics as the "value" of a "reminder_set"
         * event before any database work starts.
         */
        fun Context.scheduleReminder(schedule: String, id: String) {
            val appId = AppUtils.getAppId(this)

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("value", schedule)
            mFirebaseAnalytics.logEvent("reminder_set", bundle)
            // Each call builds a new Room instance on the "obroRenDB" file with migrations 1 to 3
            // instead of sharing one.
            val appDb = Room
                .databaseBuilder(this.applicationContext, AppDatabase::class.java, "obroRenDB")
                .addMigrations(DatabaseMigrations.migration1, DatabaseMigrations.migration2, DatabaseMigrations.migration3)
                .build()

            val repository = UserDbRepository(appDb.userDao())
            // The network client, provider, signer and ReminderService are also created on each
            // call, then passed to BalloonScreen with the schedule, id and app id.
            val requestProvider = NetworkModule.provideNetworkProvider(NetworkModule.createNetworkClient())
            val requestSigner = RequestSigner()
            val reminderServiceRequest = ReminderService(requestProvider, requestSigner)

            // BalloonScreen is built and invoked with the token inside the callback, so the
            // reminder request can only start once the user name query delivers a token.
            repository.queryUserName(
                { token ->
                    BalloonScreen(reminderServiceRequest, schedule, id, appId)(token)
                    // The database is closed once the query has run and handed over the token.
                    appDb.close()
                }
            )
        }
    }


    /**
     * Nothing happens for a null intent or context, and with an empty or missing title only the
     * title is logged; missing extras become empty strings.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        val title = intent.getStringExtra("title") ?: ""
        val body = intent.getStringExtra("body") ?: ""
        Log.d(TAG, title)
        context?.let { ctx ->
            if (title.isNotEmpty()) {
                Log.d(TAG, "Processing")
                // The tap target is LuckyWheelActivity, wrapped with its parent stack and request
                // code 1001, so a later notification updates the same PendingIntent.
                val intent = LuckyWheelActivity.LaunchIntentFactory.createIntent(ctx)
                val resultPendingIntent: PendingIntent? =
                    TaskStackBuilder.create(ctx).run {
                        addNextIntentWithParentStack(intent)
                        getPendingIntent(
                            1001,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            else
                                PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                val mainActivityIntent = Intent(ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The sound is the packaged coin resource, addressed by its android.resource URI
                // and resource id.
                val spinSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + BuildConfig.APPLICATION_ID + "/" + R.raw.coin)
                val builder = NotificationCompat.Builder(ctx, "daali spin").apply {
                    setContentTitle(title)
                    setContentText(body)
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setSound(spinSound)
                    setChannelId("daali spin")
                    setContentIntent(resultPendingIntent)
                }
                val notificationManager = NotificationManagerCompat.from(ctx)
                notificationManager.apply {

                    builder.setSmallIcon(R.drawable.ic_daali_notification)
                    builder.setColor(ctx.getColor(R.color.colorPrimary))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel name and description follow this notification's title and
                        // body, but an existing "daali spin" channel keeps the sound and
                        // importance it was first created with.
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

                // The id is a random value from 1 to 100, so successive notifications usually stay
                // side by side instead of replacing one another.
                val randomList = (1..100).toMutableList()
                randomList.shuffle()
                // Posts on releases before Android 13 or when POST_NOTIFICATIONS is granted; in
                // either case the rescheduling below still runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.POST_NOTIFICATIONS
                    )) {
                    notificationManager.notify(randomList.first(), builder.build())
                }
                // The stored schedule is read again after every notification, so the next alarm is
                // always set from it.
                val alarmSchedule = DaaliPrefs.getAlarmSchedule(ctx)
                val calendar = Calendar.getInstance()
                try {

                    val startDate = alarmSchedule.parseDate()
                    calendar.time = startDate
                    Log.d(TAG, startDate.toString())
                    // Only the hour and minute of the parsed date are used, in the device's time
                    // zone: a schedule parsed to 20:15 gives scheduleAlarm(20, 15).
                    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    ctx.scheduleAlarm(hourOfDay, minute)

                    // The reminder id is today's date as yyyy-MM-dd, which gives one id per
                    // calendar day; if parsing or scheduleAlarm throws, this call is skipped.
                    ctx.scheduleReminder(alarmSchedule, Date().formatDate("yyyy-MM-dd"))

                } catch (e: Exception) {
                }
            }
            Log.d(TAG, title)
        }

    }
}
