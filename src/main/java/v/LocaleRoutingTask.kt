/*
 * Runs one of several startup and routing actions on target, chosen by kind. Kind 0 syncs app
 * locales once: it reads the locales held by the platform or by the in-memory AppLocaleStore, and
 * restores stored ones from LocaleStorage when none are set. It then enables a marker component so
 * later runs skip the sync, and marks AppLocaleStore initialized either way. Kind 1 performs
 * pending work, and any kind above 2 sends a RoutingActivity on or to the PIN screen.
 */
package v

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.LocaleList

import androidx.activity.ActivityTargets

import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.RoutingActivity

import locales.LocaleStore
import locales.PlatformLocales
import locales.SdkVersion

import scheduling.PendingWork

import java.util.Objects

class LocaleRoutingTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val context = target as Context
                val component =
                        ComponentName(
                                context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                // The locales are synced only while the marker component is not yet enabled.
                if (context.packageManager.getComponentEnabledSetting(component)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    AppLocaleStore.appContext = context
                    var appLocales: LocaleStore = LocaleStore.EMPTY
                    // Platform path: locales come from the system locale manager; if
                    // systemLocales() returns null, appLocales stays EMPTY and the restore below
                    // runs.
                    if (SdkVersion.isSupported()) {
                        val systemLocales = AppLocaleStore.systemLocales()
                        if (systemLocales != null) {
                            // Take the locales currently held by the platform.
                            val list: LocaleList =
                                    AppLocaleStore.LocaleManagerAccess.getApplicationLocales(systemLocales)
                            appLocales = LocaleStore(PlatformLocales(list))
                        }
                    } else {
                        // Older path: a null in-memory value is treated as empty.
                        appLocales = AppLocaleStore.appLocales ?: LocaleStore.EMPTY
                    }
                    if (appLocales.list.isEmpty()) {
                        // No locales are set yet, so the stored ones are restored.
                        appLocales =
                                LocaleStore.fromTags(LocaleStorage.readLocales(context))
                        Objects.requireNonNull(appLocales)
                        if (SdkVersion.isSupported()) {
                            // Hand the stored locales to the platform.
                            val systemLocales = AppLocaleStore.systemLocales()
                            if (systemLocales != null) {
                                AppLocaleStore.LocaleManagerAccess.setApplicationLocales(systemLocales,
                                        AppLocaleStore.LocaleListAccess.forLanguageTags(appLocales.list.toLanguageTags()))
                            }
                        } else if (appLocales != AppLocaleStore.appLocales) {
                            // Keep the stored locales here and notify every live listener.
                            synchronized(AppLocaleStore.lock) {
                                // The write and the listener walk both happen under
                                // AppLocaleStore.lock; listeners whose get() returns null are
                                // skipped.
                                AppLocaleStore.appLocales = appLocales
                                for (locales in AppLocaleStore.listeners) {
                                    val listener = locales.get()
                                    if (listener != null) {
                                        listener.notifyChanged()
                                    }
                                }
                            }
                        }
                    }
                    // Enabled in both cases, even when nothing was restored, so the check above
                    // turns this branch off on later runs; DONT_KILL_APP keeps the process alive
                    // across the change.
                    context.packageManager.setComponentEnabledSetting(
                            component,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP)
                }
                // Set whether or not the sync ran, so it marks only that this task has finished.
                AppLocaleStore.initialized = true
            }
            1 -> PendingWork.perform(target as PendingWork)
            2 -> {
                ActivityTargets.verify(target)
                throw NullPointerException()
            }
            else -> {
                val activity = target as RoutingActivity
                // A pinLockState of 0 continues routing directly; any other value opens
                // PinCodeActivity with isInitial false and startView true, then finishes this
                // activity.
                if (activity.pinLockState == 0) {
                    activity.continueRouting()
                } else {
                    val intent = Intent(activity, PinCodeActivity::class.java).putExtra("isInitial", false)
                            .putExtra("startView", true)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

}
