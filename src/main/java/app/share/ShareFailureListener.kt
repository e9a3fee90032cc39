/*
 * The exception passed to onFailure is neither logged nor rethrown, so the user sees nothing.
 */
package app.share

import com.google.android.gms.tasks.OnFailureListener

/** A share link that could not be built is dropped: nothing is shared. */
class ShareFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
