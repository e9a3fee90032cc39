/*
 * Loads a URL through Glide as a bitmap and passes it to the subsampling view through an anonymous
 * target object. A red spinner is configured as the placeholder and a launcher-icon drawable as
 * the error image.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obroren.daali.R

fun SubsamplingScaleImageView.loadSubsampledImage(url: String) {

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 40f
    circularProgressDrawable.start()
    circularProgressDrawable.setColorSchemeColors(Color.RED)

    Glide.with(context)
        .asBitmap()
        .load(url)
        .placeholder(circularProgressDrawable)
        .error(R.drawable.ic_launcher_round)
        .into(object : z7.c_2<Bitmap>() {
            // Does nothing, so a cleared request leaves the last bitmap in the view.
            override fun onLoadCleared(drawable: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The full decoded bitmap is wrapped with ImageSource.bitmap for the view to
                // display.
                this@loadSubsampledImage.setImage(ImageSource.bitmap(resource))
            }

        })

}
