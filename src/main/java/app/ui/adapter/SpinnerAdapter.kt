/*
 * Shows a list of strings using the platform's simple spinner dropdown row. getView returns the
 * superclass row cast to TextView.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerAdapter(context: Context, list: ArrayList<String>) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        return v as TextView
    }
}
