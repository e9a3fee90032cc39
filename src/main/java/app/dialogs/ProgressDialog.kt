/*
 * A full-screen, transparent progress overlay built from the progress_dialog layout. Back presses
 * and outside touches are blocked, so whatever code shows it must also call dismiss.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.LinearLayout
import com.obroren.daali.R

class ProgressDialog(context: Activity) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //No tittle for this dialog

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        //Setting the content view of this dialog
        val layoutView = layoutInflater.inflate(R.layout.progress_dialog, null, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        setContentView(layoutView as LinearLayout)

        val window: Window? = getWindow()

        // Stretching the window after setContentView lets the transparent overlay cover the whole
        // screen.
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Preventing users from canceling their dialog
        setCancelable(false)
    }
}
