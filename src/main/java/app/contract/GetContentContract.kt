/*
 * An ActivityResultContract that launches the caller-built intent unchanged and yields the Uri
 * from the returned data.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches the given picker intent (e.g. ACTION_GET_CONTENT for images) and returns the picked
 * content's Uri, or null when nothing was picked.
 */
class GetContentContract : ActivityResultContract<Intent, Uri?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * Any result code other than RESULT_OK, such as a cancel, gives null even if data is present.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
