/*
 * Reruns the map's location search on every adapter item click, ignoring which position, view or
 * id was chosen.
 */
package app.callbacks2

import android.view.View
import android.widget.AdapterView
import com.obroren.daali.ui.activity.BusinessMapsActivity

class ItemClickListener(
    val activity: BusinessMapsActivity,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        activity.searchLocation()
    }
}
