/*
 * Adapts one stored target to several callback interfaces: each override casts target to the type
 * that callback needs and forwards its arguments there, so a mismatched target throws
 * ClassCastException only when that callback fires. The kind value is read only by
 * onActivityResult, where 5 selects the ReviewActivity image-pick handling and any other value
 * forwards the result to FinancialConnectionsSheetActivity. No state is kept between calls beyond
 * the two constructor values.
 */
package app.dispatch

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.a1_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.config.RemoteConfigManager
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.zip.AccountAndPartnerZipResponse
import com.obroren.daali.ui.activity.ReviewActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import app.ui.VoucherListFragment
import app.util.FileUtils
import app.dispatch.g_2
import app.dispatch.l_2
import app.listener.a0_2

class ActionDispatcher(private val kind: Int, private val target: Any) :
    g_2, a0_2.a_2<Cursor, Any?>, wc.b_2<Any?>, OnFailureListener,
    kh.a_2<Any?, Any?, AccountAndPartnerZipResponse>, ActivityResultCallback<ActivityResult>,
    a1_2.a_2 {

    // This fun is for Failure callback.
    override fun onFailure(e: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, e)
    }

    override fun a(provider: wc.a_2<Any?>) {
        val holder = target as tc.a_2<Any?>
        // Locking the holder makes the type check on holder.b, the add to holder.c and the
        // hand-off one step against other code that locks the same holder.
        synchronized(holder) {
            // Only when holder.b is a wc.c_2 is the provider also recorded in holder.c; in every
            // case it is then passed to holder.b.a.
            if (holder.b is wc.c_2) {
                holder.c.add(provider)
            }
            holder.b.a(provider)
        }
    }

    override fun apply(cursor: Cursor): Any? {
        val store = target as a0_2
        // Reads every row after the cursor's current position, taking an int from column 0 and a
        // string from column 1, and records each with MESSAGE_TOO_OLD; the result is always null.
        while (cursor.moveToNext()) {
            val eventType = cursor.getInt(0)
            val rate = cursor.getString(1)
            store.h(eventType, m8.c_2.a_2.MESSAGE_TOO_OLD, rate)
        }
        return null
    }

    override fun apply(first: Any?, second: Any?): AccountAndPartnerZipResponse {
        // The combiner's result is cast, so a null or differently typed return throws here instead
        // of reaching the caller.
        val combiner = target as (Any?, Any?) -> Any?
        return combiner.invoke(first, second) as AccountAndPartnerZipResponse
    }

    override fun onMenuItemClick(item: MenuItem?) {
        val fragment = target as VoucherListFragment
        // Only menuShowUsed is handled; a null item or any other id does nothing.
        when (item?.itemId) {
            R.id.menuShowUsed -> {
                // Pagination restarts at row 0 before the toggle, so the reload begins from the
                // first row with the new setting.
                fragment.pagination.currentRow = 0;
                // Flips the checked state and copies it into showUsed, so each click alternates
                // showUsed between true and false.
                item?.isChecked = !(item?.isChecked ?: true);
                fragment.showUsed = item?.isChecked ?: false;
                fragment.loadVouchers(true);
            }

        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            5 -> {
                val activity = target as ReviewActivity
                try {
                    // A cancelled or failed pick leaves imagePath and the icon unchanged.
                    if (result.resultCode == RESULT_OK) {
                        val uri = result.data?.data
                        // The current imagePath is passed in along with the returned Uri, and the
                        // resolved path replaces it and is shown in the icon.
                        val path = FileUtils.resolvePath(activity, uri, activity.imagePath)
                        activity.imagePath = path
                        (activity.binding.icon as AppCompatImageView).setImageURI(Uri.parse(path))
                    }
                } catch (e: Exception) {
                    // Any error from resolving, casting or loading is logged and swallowed;
                    // imagePath may already hold the new path if only the image load failed.
                    Log.e("Activity", "File select error", e)
                }
            }

            else -> {
                FinancialConnectionsSheetActivity.Z3(target as FinancialConnectionsSheetActivity, result)
            }

        }

    }

    /**
     * Commits content from an input method into the target view and reports whether it was
     * accepted.
     */
    override fun d(inputContentInfo: l_2, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        val view = target as View
        var extras = opts
        // On API 25 and above with flag bit 1 set, permission is requested first; if that throws,
        // the content is rejected with false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.a).c()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            val platformInfo = (inputContentInfo.a).a() as InputContentInfo
            // The caller's bundle is copied rather than modified before the platform info is added
            // under the androidx key.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                platformInfo
            )
        }
        val contentInfo = (inputContentInfo.a)
        val clipData = ClipData(contentInfo.description, ClipData.Item(contentInfo.b()))
        // API 31 and above uses the a_2 builder, older levels c_2; both get source 2 and the same
        // clip.
        val builder: d4.d_2.b_2 = if (sdkInt >= 31) {
            d4.d_2.a_2(clipData, 2)
        } else {
            d4.d_2.c_2(clipData, 2)
        }
        builder.a(contentInfo.d())
        builder.setExtras(extras)
        // True only when d4.n0_2.k returns null for the built payload.
        return d4.n0_2.k(view, builder.build()) == null
    }


}
