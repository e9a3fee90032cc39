package app.callbacks2

import android.view.View
import android.widget.EditText

class EditFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // An empty field gets its hint back as text
        if (v is EditText) {
            // This runs on gaining and losing focus alike.
            if (v.text.isEmpty()) {
                v.setText(v.hint)
            }
        }
    }
}
