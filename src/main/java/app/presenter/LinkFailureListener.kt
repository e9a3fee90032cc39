/*
 * Callbacks get no error detail; they can tell a failure only by the empty string passed in place
 * of a link.
 */
package app.presenter

import app.callbacks.LinkCallback
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed short dynamic link reaches the callback as an empty string; the exception is not
 * passed on.
 */
class LinkFailureListener(private val callback: LinkCallback) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback.onResult("")
    }
}
