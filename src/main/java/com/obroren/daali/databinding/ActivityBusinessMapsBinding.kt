/*
 * Binding of the business map screen: back and clear buttons, a search field and the list of
 * businesses under a LinearLayout root. The map fragment has no field here, so it must be found
 * through a FragmentManager.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_business_maps (BusinessMapsActivity); the map is the SupportMapFragment R.id.mapFragment. */
class ActivityBusinessMapsBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val txtSearch: AutoCompleteTextView,
    val btnClear: ImageView,
    val rvBusinessList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates detached, with no parent; the caller installs the returned root.
         */
        fun inflate(inflater: LayoutInflater): ActivityBusinessMapsBinding =
            bind(inflater.inflate(R.layout.activity_business_maps, null, false))

        /**
         * Casts the root to LinearLayout and finds the four views. A view that is not found gives
         * null, which the non-null constructor parameters reject during this call.
         */
        fun bind(view: View): ActivityBusinessMapsBinding = ActivityBusinessMapsBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.txtSearch),
            view.findViewById(R.id.btnClear),
            view.findViewById(R.id.rvBusinessList),
        )
    }
}
