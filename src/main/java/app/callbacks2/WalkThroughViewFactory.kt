/*
 * Supplies ViewSwitcher with a new ImageView on each call. Each view is built on the walkthrough
 * activity's application context, scales its image to fit inside its bounds, and has 60 pixels of
 * padding on the left and right and none on the top and bottom.
 */
package app.callbacks2

import android.view.View
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.obroren.daali.ui.activity.WalkThroughActivity

class WalkThroughViewFactory(
    private val activity: WalkThroughActivity
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val imageView = ImageView(activity.applicationContext)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val padding = 60
        imageView.setPadding(padding, 0, padding, 0)
        return imageView
    }
}
