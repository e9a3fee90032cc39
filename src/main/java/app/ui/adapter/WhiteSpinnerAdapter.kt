/*
 * Spinner adapter over a list of strings that paints the closed spinner's selected-item view
 * white. Only getView is overridden, so the dropdown rows keep the platform layout's default look.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class WhiteSpinnerAdapter(context: Context?, list: ArrayList<String?>) :
    ArrayAdapter<String?>(context, android.R.layout.simple_spinner_dropdown_item, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast holds because the platform spinner dropdown item layout is a single text view.
        val view = super.getView(position, convertView, parent) as TextView
        view.setBackgroundColor(Color.parseColor("#FFFFFF"))
        return view
    }

}
