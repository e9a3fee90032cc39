package app.common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obroren.daali.R

fun SubsamplingScaleImageView.loadSubsampledImage(url: String) {

    val circularProgressDrawable = s5.d_2(context)
    val ring = circularProgressDrawable.a
    ring.h = 5f
    ring.b.strokeWidth = 5f
    circularProgressDrawable.invalidateSelf()
    ring.q = 40f
    circularProgressDrawable.invalidateSelf()
    // Started before the request so the placeholder animates while the bitmap loads.
    circularProgressDrawable.start()
    ring.i = intArrayOf(Color.RED)
    ring.a(0)
    ring.a(0)
    circularProgressDrawable.invalidateSelf()

    // Loaded as a bitmap and passed to setImage, because this view takes an ImageSource, not a
    // drawable.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .placeholder(circularProgressDrawable)
        .error(R.drawable.ic_launcher_round)
        .into(object : z7.c_2<Bitmap>() {
            override fun e(drawable: Drawable?) {
            }

            override fun c(resource: Bitmap) {
                this@loadSubsampledImage.setImage(ImageSource.bitmap(resource))
            }

        })

}
