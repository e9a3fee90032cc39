/*
 * Supplies one ViewPager page per BusinessGallery entry. Each page inflates itemLayoutId and loads
 * the image at imageBaseUrl plus the entry's file. The view returned from instantiateItem is also
 * the key object the pager passes back. That is why isViewFromObject compares identity and
 * destroyItem removes that same view. Image clicks are forwarded with the page position through
 * PositionClickListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.loadSubsampledImage
import app.common.loadWithProgress
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obroren.daali.R
import com.obroren.daali.model.BusinessGallery
import app.callbacks.AdapterPositionListener

class GalleryPagerAdapter(
    val context: Context,
    val imageBaseUrl: String?,
    val itemLayoutId: Int,
    val galleries: List<BusinessGallery>,
    val listener: AdapterPositionListener?,
) : PagerAdapter() {
    override fun getCount(): Int = galleries.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        val inflater = LayoutInflater.from(this.context)
        val layout = inflater.inflate(itemLayoutId, container, false) as ViewGroup
        val imgBusinessImage = layout.findViewById<View>(R.id.imgBusinessImage)

        val data = galleries[position]
        // An empty file name skips loading, so the layout's own image stays.
        if (data.file.isNotEmpty()) {
            // The loader is chosen by the view's runtime type. A view of any other type gets no
            // image but still gets the click listener.
            if (imgBusinessImage is SubsamplingScaleImageView) {
                imgBusinessImage.loadSubsampledImage(imageBaseUrl + data.file)
            } else if (imgBusinessImage is ImageView) {
                imgBusinessImage.loadWithProgress(imageBaseUrl + data.file)
            }
        }
        // inflate was called with attachToRoot false, so the page has to be added to the container
        // here.
        container.addView(layout)
        imgBusinessImage.setOnClickListener(PositionClickListener(this, position))

        return layout
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any,
    ) {
        (container as ViewPager).removeView(`object` as View)
    }
}
