package app.common

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.a0_2

import coil.target.ImageViewTarget

import com.bumptech.glide.Glide
import com.obroren.daali.R

fun ImageView.loadCircleImage(url: String) {
    Glide.with(this.context)
        .load(url)
        .placeholder(R.drawable.ic_account_circle)
        .error(R.drawable.ic_account_circle)
        .v(q7.l_2.c, q7.i_2())
        .transform(sf.a_2())
        .into(this)


}

fun ImageView.clearImage() {
    // Cancels any pending load into this view.
    Glide.with(context).clear(this)
}

fun loadDrawableRes(view: ImageView, drawable: Int) {
    Glide.with(view.context)
        .load(drawable)
        .into(view)
}


fun ImageView.loadWithProgress(url: String) {

    val circularProgressDrawable = s5.d_2(context)
    val ring = circularProgressDrawable.a
    ring.h = 5f
    ring.b.strokeWidth = 5f
    circularProgressDrawable.invalidateSelf()
    ring.q = 40f
    circularProgressDrawable.invalidateSelf()
    // Started before the request so the placeholder animates while the URL loads.
    circularProgressDrawable.start()

    Glide.with(context)
        .load(url)
        .placeholder(circularProgressDrawable)
        .error(R.drawable.img_daali_logo_center)
        .into(this)

}

fun ImageView.loadNotificationIcon(url: String) {
    Glide.with(this.context)
        .load(url)
        .placeholder(R.drawable.ic_daali_notification)
        .error(R.drawable.ic_daali_notification)
        .into(this)
}

/**
 * price must parse as an Int, or toInt throws NumberFormatException. Any value other than 10, 20,
 * 50, 75 or 100 leaves the current image unchanged.
 */
fun ImageView.setGiftImage(price: String) {

    when {
        price.toInt() == 10 -> this.setImageResource(R.drawable.img_gift_10)
        price.toInt() == 20 -> this.setImageResource(R.drawable.img_gift_20)
        price.toInt() == 50 -> this.setImageResource(R.drawable.img_gift_50)
        price.toInt() == 75 -> this.setImageResource(R.drawable.img_gift_75)
        price.toInt() == 100 -> this.setImageResource(R.drawable.img_gift_100)
    }

}

fun AppCompatImageView.loadImage(url: String) {

    val loaderBuilder = o6.g_2.a_2(context)
    val components = o6.a_2.a_3()
    components.e.add(p6.o_2.a_2(0))
    loaderBuilder.c = components.c()
    loaderBuilder.a()

    // Shared image loader, created once on first use
    val viewContext = context
    val loader: o6.g_2 = a0_2.b ?: synchronized(a0_2.a) {
        // Checked again under the lock so that threads racing on first use create only one loader.
        a0_2.b ?: run {
            val appContext = viewContext.applicationContext
            // When the application context is an o6.h_2 it builds the loader; otherwise one is
            // built from this view's context.
            val factory = appContext as? o6.h_2
            val created = if (factory != null) factory.a() else o6.g_2.a_2(viewContext).a()
            a0_2.b = created
            created
        }
    }
    val request = x6.g_2.a_2(context)
    request.c = url
    request.d = ImageViewTarget(this)
    request.M = null
    request.N = null
    request.O = 0
    request.l = ImageDecoderFactory()
    loader.a(request.a())
    
}
