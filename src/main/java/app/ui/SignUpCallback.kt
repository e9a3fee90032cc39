/*
 * On the positive button, caches the DaaliPrefs preferences in DaaliPrefs.prefs, stores
 * view_status 100, then calls the listener's onProceed; the negative button does nothing.
 */
package app.ui

import android.content.Context
import app.dialogs.MessageDialog
import com.obroren.daali.ui.fragment.SignUpFragment
import app.prefs.DaaliPrefs

/**
 * Dialog action callback for SignUpFragment
 */
class SignUpCallback(private val fragment: SignUpFragment) : MessageDialog.ActionListener {
    
    override fun onPositiveClick() {
        val context = fragment.requireContext()
        val prefs = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.prefs = prefs
        // apply writes to disk asynchronously, but in-memory reads see the new value at once.
        DaaliPrefs.prefs?.edit()?.putInt("view_status", 100)?.apply()
        
        // Notify listener
        fragment.listener.onProceed()
    }
    
    override fun onNegativeClick() {
        // No action needed
    }
}
