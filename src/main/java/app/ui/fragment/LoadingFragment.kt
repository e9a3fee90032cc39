/*
 * A fragment with no behaviour of its own beyond carrying an injected progress dialog field.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import app.dialogs.ProgressDialog

/**
 * A fragment the activity component injects with its progress dialog (ActivityComponentImpl).
 */
class LoadingFragment : Fragment() {
    lateinit var progressDialog: ProgressDialog
}
