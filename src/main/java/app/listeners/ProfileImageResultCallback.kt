/*
 * Handles the result of the image picker that EditProfileActivity launches. When the pick
 * succeeds, the activity's selectedImagePath is replaced by the path that saveRotatedImage
 * returns, and then onImageSelected is called. An exception from either step is logged under the
 * tag "Activity".
 */
package app.listeners

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.saveRotatedImage
import com.obroren.daali.ui.activity.EditProfileActivity

/**
 * The photo picked on the profile screen: saved with its orientation applied, then shown and
 * uploaded by the activity (CallbackAdapter's case 5).
 */
class ProfileImageResultCallback(private val activity: EditProfileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        try {
            // -1 is Activity.RESULT_OK; a cancelled pick leaves selectedImagePath untouched.
            if (result.resultCode == -1) {
                // A null Intent passes a null Uri through, and the current path goes along with it.
                activity.selectedImagePath =
                    saveRotatedImage(activity, result.data?.data, activity.selectedImagePath)
                // This call comes after the assignment, so onImageSelected reads the new path. It
                // is skipped if saveRotatedImage throws, and then the old path stays.
                activity.onImageSelected()
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a failed pick leaves the screen as it was.
            Log.e("Activity", "File select error", e)
        }
    }
}
