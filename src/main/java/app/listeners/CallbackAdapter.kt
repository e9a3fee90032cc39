package app.listeners

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import app.common.saveRotatedImage
import app.support.gone
import app.support.show
import app.ui.InstantGiftCardFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.zip.ProfileRewardZip
import com.obroren.daali.ui.activity.EditProfileActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Objects

/** Listener adapter whose callbacks act on [target]; [mode] selects the activity-result action. */
class CallbackAdapter(val mode: Int, val target: Any?) :
    Continuation<Any?, Any?>, BiFunction<Any, Any, Any>,
    ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener {

    /**
     * The zipper's result must be a ProfileRewardZip, so a wrong type fails here rather than
     * further downstream.
     */
    override fun apply(first: Any, second: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val zipper = target as (Any?, Any?) -> Any?
        return zipper(first, second) as ProfileRewardZip
    }

    override fun onActivityResult(result: Any?) {
        when (mode) {
            5 -> {
                val activity = target as EditProfileActivity
                val activityResult = result as ActivityResult
                try {
                    // -1 is Activity.RESULT_OK; a cancelled pick leaves selectedImagePath
                    // untouched.
                    if (activityResult.resultCode == -1) {
                        val data: Intent? = activityResult.data
                        // A null Intent passes a null Uri through, and the current path goes along
                        // with it.
                        activity.selectedImagePath =
                            saveRotatedImage(activity, data?.data, activity.selectedImagePath)
                        activity.onImageSelected()
                    }
                } catch (e: Exception) {
                    // Failures are logged and swallowed, so a failed pick leaves the screen as it
                    // was.
                    Log.e("Activity", "File select error", e)
                }
            }
            6 -> {
                val activity = target as InquiryReplyActivity
                val activityResult = result as ActivityResult
                try {
                    if (activityResult.resultCode == -1) {
                        val data: Intent? = activityResult.data
                        activity.selectedImagePath =
                            saveRotatedImage(activity, data?.data, activity.selectedImagePath)
                        val imageName: TextView = activity.binding.txtImageName
                        imageName.gone()
                        val chosenImage: AppCompatImageView = activity.binding.imgChosenImage
                        chosenImage.show()
                        // The preview is loaded from the saved path parsed as a Uri, not from the
                        // picker's Uri.
                        activity.binding.imgChosenImage.setImageURI(Uri.parse(activity.selectedImagePath))
                    }
                } catch (e: Exception) {
                    Log.e("Activity", "File select error", e)
                }
            }
            // R8 also merged here the Stripe SDK's activity-result callbacks (modes 8, 9 and the
            // rest); they run inside that SDK.
        }
    }

    // R8 also merged here Crashlytics' analytics-connector handler, datatransport's event store
    // clean-up and TapResearch's placement listener; they run inside those libraries.

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        // Success or failure is copied onto the source's task; the value returned here is not
        // used.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            val exception = task.exception
            // A failed task without an exception throws NullPointerException here instead of
            // failing the source with null.
            Objects.requireNonNull(exception)
            source.setException(exception!!)
        }
        return null
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = target as InstantGiftCardFragment
        val itemId: Int? = item?.itemId
        val iconRes: Int
        val sortBy: String
        val sortOrder: String
        // A null item or an unknown id returns without changing the sort.
        when (itemId) {
            R.id.menuAlphabeticalAsc -> {
                iconRes = R.drawable.ic_sort_alphabetical_ascending
                sortBy = "alphabetical"
                sortOrder = "ASC"
            }
            R.id.menuAlphabeticalDesc -> {
                iconRes = R.drawable.ic_sort_alphabetical_descending
                sortBy = "alphabetical"
                sortOrder = "DESC"
            }
            R.id.menuRecentAsc -> {
                iconRes = R.drawable.ic_sort_recent_ascending
                sortBy = "recent"
                sortOrder = "ASC"
            }
            R.id.menuRecentDesc -> {
                iconRes = R.drawable.ic_sort_recent_descending
                sortBy = "recent"
                sortOrder = "DESC"
            }
            R.id.menuRelevant -> {
                // "Relevant" clears both sort fields and shows the filter icon.
                fragment.applySorting(R.drawable.ic_filter_transaction, "", "")
                return true
            }
            else -> return false
        }
        fragment.applySorting(iconRes, sortBy, sortOrder)
        return true
    }
}
