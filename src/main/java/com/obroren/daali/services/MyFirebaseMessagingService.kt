/*
 * Handles Firebase Cloud Messaging callbacks. A message with a data map is handed as a
 * BaseItemAdapter job to the injected ContactDao, while a message with only a notification payload
 * is shown directly as a system notification. In both paths the title and body go through clean()
 * and then EmojiCompat before they are used. showNotification builds the notification, creates or
 * updates the high-importance channel it posts on, and posts only when the app is allowed to. A
 * refreshed FCM token is written to the private preferences file that DaaliPrefs is pointed at.
 */
package com.obroren.daali.services

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiCompat
import app.callbacks.BaseItemAdapter
import app.model.ContactDao
import app.text.clean
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obroren.daali.BuildConfig
import com.obroren.daali.R
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.NotificationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.prefs.DaaliPrefs

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Assigned by hand in onCreate, which runs before any message callback reads it.
     */
    @Inject
    lateinit var userDataSource: ContactDao

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /** What Hilt's generated base does for this entry point: the field from the application component. */
    override fun onCreate() {
        userDataSource = (application as app.di.BaseApplication).appComponent.dataStoreProvider.get()
        super.onCreate()
    }


    /**
     * Only one branch runs for each message: a non-empty data map takes precedence, and the
     * notification payload is read only when the data map is empty.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // A key missing from the data map gives null, and clean() is called on that nullable
            // value before EmojiCompat processes the text.
            val title = EmojiCompat.get().process(remoteMessage.data["title"].clean())
            val body = EmojiCompat.get().process(remoteMessage.data["body"].clean())
            // associated_id and action are passed on unchanged and may be null when the sender
            // leaves them out.
            val associatedId = remoteMessage.data["associated_id"]
            val action = remoteMessage.data["action"]
            val updateMessageJobWork = BaseItemAdapter(
                this,
                action,
                associatedId,
                title,
                body
            )
            // Only this branch hands the message to the data source; the notification branch below
            // never touches it.
            userDataSource.execute(updateMessageJobWork)

        } else {

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {

                // Inside the outer let the payload is known to be non-null, yet it is read again
                // as nullable, so a missing title or body falls back to an empty string.
                remoteMessage.notification.let { notification ->
                    Log.d(TAG, "Message Notification Body: ${notification?.body}")
                    val titleText = notification?.title ?: ""
                    val bodyText = notification?.body ?: ""

                    Log.d(TAG, "Short lived task is done.")

                    // A tap opens NotificationActivity on top of the parent stack that
                    // TaskStackBuilder builds for it.
                    val intent = Intent(this, NotificationActivity::class.java)
                    val resultPendingIntent: PendingIntent? =
                        TaskStackBuilder.create(this).run {
                            addNextIntentWithParentStack(intent)
                            // Request code 1001 with FLAG_UPDATE_CURRENT makes every notification
                            // from this path reuse one PendingIntent and update its extras;
                            // FLAG_IMMUTABLE is added from Android 12 (S), where a mutability flag
                            // is required.
                            getPendingIntent(
                                1001,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                else
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                    // Emoji processing and posting sit inside try, so an exception there ends the
                    // handling without showing anything.
                    try {
                        val displayTextTitle: CharSequence? = EmojiCompat.get().process(titleText.clean())
                        val displayTextBody: CharSequence? = EmojiCompat.get().process(bodyText.clean())

                        showNotification(displayTextTitle, displayTextBody, resultPendingIntent)

                    } catch (ex: Exception) {

                    }
                }
            }
        }

    }

    /**
     * Called if the FCM registration token is updated; the token is stored in the preferences.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        // The handle to the private file "DaaliPrefs" is also stored in DaaliPrefs.prefs before
        // the write, and apply() puts the token under "firebase_token" in memory at once and
        // writes it to disk in the background.
        val prefs: SharedPreferences? = getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.prefs = prefs
        val editor: SharedPreferences.Editor? = prefs?.edit()

        editor?.putString("firebase_token", token)
        editor?.apply()

    }

    /**
     * Builds and posts one notification on channel "daali_notification" with the bundled coin
     * sound and the given PendingIntent as its tap action.
     */
    internal fun showNotification(displayTextTitle: CharSequence?, displayTextBody: CharSequence?, resultPendingIntent: PendingIntent?) {
        val mainActivityIntent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val spinSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + BuildConfig.APPLICATION_ID + "/" + R.raw.coin)
        val builder = NotificationCompat.Builder(this, "daali_notification").apply {
            setContentTitle(displayTextTitle)
            setContentText(displayTextBody)
            setAutoCancel(true)
            // Priority and the builder's sound take effect only below Android 8 (O); from O onward
            // the channel's importance and sound are used instead.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSound(spinSound)
            setChannelId("daali_notification")
            setContentIntent(resultPendingIntent)
        }
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.apply {

            builder.setSmallIcon(R.drawable.ic_daali_notification)
            builder.setColor(getColor(R.color.colorPrimary))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is named after the current title and described by the current body;
                // calling createNotificationChannel on an existing id only updates the name and
                // description, so the sound and importance set the first time stay in force.
                val notificationChannel: NotificationChannelCompat =
                    NotificationChannelCompat.Builder("daali_notification", NotificationManagerCompat.IMPORTANCE_HIGH).run {
                        val audioAttributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                        setSound(spinSound, audioAttributes)
                        setShowBadge(true)
                        setName(displayTextTitle)
                        setDescription(displayTextBody.toString())
                        build()
                    }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel(notificationChannel)
                }

            }
        }

        // The notification id comes from a shuffle of 1..100, so a new notification usually gets a
        // different id from the last one and does not replace it; two notifications with the same
        // id would.
        val randomList = (1..100).toMutableList()
        randomList.shuffle()

        // From Android 13 (TIRAMISU) posting needs POST_NOTIFICATIONS; without it the method
        // returns after the channel has already been created, and nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        notificationManager.notify(randomList.first(), builder.build())

    }
}
