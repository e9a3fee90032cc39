/*
 * Keeps three untyped fields whose meaning depends on the constructor used. Built from an
 * application and an event name, or with no arguments for the SDK's application and the name log,
 * it serves as an event factory through createEvent. Built from three objects, the same fields
 * hold the objects that zza and b cast and call as load-failure callbacks, and calling a method
 * meant for the other use fails on its casts.
 */
package app.event;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import app.callbacks.SdkCore;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.internal.ads.zzbkp;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.internal.ads.zzbxa;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzchp;
import com.google.android.gms.internal.ads.zzfkh;
import com.google.android.gms.internal.ads.zzfku;

import util.Log2;

public final class AdLoadListener implements zzchp, MediationAdLoadCallback {
    public final Object context;
    public final Object eventType;
    public Object extra;

    public AdLoadListener() {
        this.eventType = "log";
        this.context = SdkCore.instance.application;
    }

    /**
     * Maps the name to an event: crash builds a CrashEvent with the SDK's crash info, clean_cache,
     * fail_send_event and log build a LogEvent with the player supplier and device identifiers,
     * and web_failed_load or any unknown name yields null, the unknown case also logging an error.
     */
    public final Event createEvent() {
        Event event;
        String eventName = (String) this.eventType;
        event = null;
        eventName.getClass();
        switch (eventName) {
            case "crash":
                String crashInfo = SdkCore.instance.crashInfo;
                Context context = (Context) this.context;
                event = new CrashEvent(context, eventName, crashInfo);
                break;

            case "clean_cache":
            case "fail_send_event":
            case "log":
                SdkCore sdk = SdkCore.instance;
                sdk.getClass();
                String playerSupplierIdentifier = SdkCore.getPlayerSupplierIdentifier();
                String deviceIdentifier = sdk.deviceIdentifier;
                event = new LogEvent(eventName, playerSupplierIdentifier, deviceIdentifier);
                break;

            case "web_failed_load":
                break;

            default:
                Log2.error("Unknown event type!", null);
                break;
        }
        // An empty extra leaves the message null, so fillMap leaves the message key out.
        if (event != null) {
            String extraMessage = (String) this.extra;
            if (extraMessage != null && extraMessage.length() > 0) {
                event.message = (String) this.extra;
            }
        }
        return event;
    }

    @Override
    public final void zza() {
        // The whole failure path runs while holding the monitor of the context's a field, and the
        // tracker report happens only when the flag reads true and a tracker exists.
        synchronized (((zzbuc) this.context).a) {
            ((zzbuc) this.context).i = 1;
            zze.k("Failed loading new engine. Marking new engine destroyable.");
            ((zzbub) this.eventType).d();
            if (((Boolean) zzbkp.d.d()).booleanValue()) {
                zzfku engineTracker = ((zzbuc) this.context).e;
                if (engineTracker != null) {
                    zzfkh builder = (zzfkh) this.extra;
                    builder.s0(false);
                    engineTracker.b(builder.m());
                }
            }
        }
    }

    public AdLoadListener(Object obj, Object obj2, Object obj3) {
        this.context = obj;
        this.eventType = obj2;
        this.extra = obj3;
    }

    public AdLoadListener(Application application, String str) {
        this.eventType = str;
        this.context = application;
    }

    @Override
    public final void b(AdError adError) {
        // A RemoteException is logged and swallowed, so the caller never sees it.
        try {
            ((zzbxa) this.eventType).x(adError.b());
        } catch (RemoteException e) {
            zzcgv.e("", e);
        }
    }
}
