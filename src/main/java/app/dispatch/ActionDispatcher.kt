package app.dispatch

import android.app.Activity.RESULT_OK
import android.content.ClipData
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
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import io.reactivex.rxjava3.functions.BiFunction
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.zip.AccountAndPartnerZipResponse
import com.obroren.daali.ui.activity.ReviewActivity
import app.ui.VoucherListFragment
import app.common.saveRotatedImage

/**
 * kind selects the branch in onActivityResult only; every other callback casts target to the type
 * it expects, so a wrong target throws ClassCastException.
 */
class ActionDispatcher(private val kind: Int, private val target: Any) :
    InputConnectionCompat.OnCommitContentListener,
    BiFunction<Any, Any, AccountAndPartnerZipResponse>, ActivityResultCallback<ActivityResult>,
    PopupMenu.OnMenuItemClickListener {

    // R8 also merged here Firebase Performance's RemoteConfigManager failure listener, Crashlytics'
    // AnalyticsDeferredProxy breadcrumb registration and datatransport's SQLiteEventStore cursor
    // function; those run inside their libraries (internal there), never through this class.

    override fun apply(first: Any, second: Any): AccountAndPartnerZipResponse {
        val combiner = target as (Any?, Any?) -> Any?
        return combiner.invoke(first, second) as AccountAndPartnerZipResponse
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = target as VoucherListFragment
        when (item?.itemId) {
            R.id.menuShowUsed -> {
                // Go back to row 0 before reloading, so the toggled list starts from its first
                // row.
                fragment.pagination.currentRow = 0;
                // item is non-null here because a null item never matches the id; showUsed follows
                // the new checked state.
                item?.isChecked = !(item?.isChecked ?: true);
                fragment.showUsed = item?.isChecked ?: false;
                fragment.loadVouchers(true);
            }

        }
        return item?.itemId == R.id.menuShowUsed
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            5 -> {
                val activity = target as ReviewActivity
                try {
                    // Only an OK result updates the image; any exception is logged and swallowed.
                    if (result.resultCode == RESULT_OK) {
                        val uri = result.data?.data
                        val path = saveRotatedImage(activity, uri, activity.imagePath)
                        activity.imagePath = path
                        (activity.binding.icon as AppCompatImageView).setImageURI(Uri.parse(path))
                    }
                } catch (e: Exception) {
                    Log.e("Activity", "File select error", e)
                }
            }

            // Stripe's FinancialConnectionsSheetActivity result callback was merged here too; it runs
            // inside the Stripe SDK.

        }

    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        val view = target as View
        var extras = opts
        // With flag bit 1 on API 25+, the permission request must succeed first; if it fails, the
        // content is refused.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            val platformInfo = inputContentInfo.unwrap() as InputContentInfo
            // The caller's bundle is copied, never changed, before the content info is added.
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
        val contentInfo = inputContentInfo
        val clipData = ClipData(contentInfo.description, ClipData.Item(contentInfo.contentUri))
        // API 31+ uses one builder and older versions the other; both get the same clip and source
        // value 2.
        val builder: ContentInfoCompat.Builder = if (sdkInt >= 31) {
            ContentInfoCompat.Builder(clipData, 2)
        } else {
            ContentInfoCompat.Builder(clipData, 2)
        }
        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(extras)
        // True only when performReceiveContent returns null (all content consumed).
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }


}
