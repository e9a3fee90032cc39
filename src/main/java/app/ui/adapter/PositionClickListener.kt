/*
 * Reports a click to the owner's listener as openGallery(position), if a listener is set.
 */
package app.ui.adapter

import android.view.View

class PositionClickListener(
    val owner: GalleryPagerAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.openGallery(position)
    }
}
