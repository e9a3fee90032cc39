/*
 * ImageView extensions that start image loads. Most go through Glide with placeholder and error
 * drawables. setGiftImage picks a bundled drawable by price, and loadImage queues a Coil request
 * that decodes through ImageDecoderFactory.
 */
package app.common

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.target.ImageViewTarget

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.obroren.daali.R

fun ImageView.loadCircleImage(url: String) {
    Glide.with(this.context)
        .load(url)
        .placeholder(R.drawable.ic_account_circle)
        .error(R.drawable.ic_account_circle)
        .circleCrop()
        .transform(sf.a_2())
        .into(this)


}

fun ImageView.clearImage() {
    // Cancels any pending Glide load for this view and frees its resource, so a request that
    // finishes later cannot overwrite what the view shows next.
    Glide.with(context).clear(this)
}

/**
 * The receiver-style overload below delegates here. Its JvmName keeps the two from colliding,
 * because an extension receiver compiles to the first parameter and both would otherwise have the
 * same static signature.
 */
fun loadDrawableRes(view: ImageView, drawable: Int) {
    Glide.with(view.context)
        .load(drawable)
        .into(view)
}

/** The same load with the view as receiver (the fragments' `img.loadDrawableRes(res)`). */
@JvmName("loadDrawableResOnView")
fun ImageView.loadDrawableRes(drawable: Int) = loadDrawableRes(this, drawable)


fun ImageView.loadWithProgress(url: String) {

    // The spinner is started before the load so that it animates while shown as the placeholder.
    // Stroke width and radius are in pixels.
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 40f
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

fun ImageView.setGiftImage(price: String) {

    // price must parse as an integer, or toInt throws NumberFormatException. Values other than 10,
    // 20, 50, 75 and 100 leave the current image unchanged.
    when {
        price.toInt() == 10 -> this.setImageResource(R.drawable.img_gift_10)
        price.toInt() == 20 -> this.setImageResource(R.drawable.img_gift_20)
        price.toInt() == 50 -> this.setImageResource(R.drawable.img_gift_50)
        price.toInt() == 75 -> this.setImageResource(R.drawable.img_gift_75)
        price.toInt() == 100 -> this.setImageResource(R.drawable.img_gift_100)
    }

}

fun AppCompatImageView.loadImage(url: String) {

    val loaderBuilder = ImageLoader.Builder(context)
    val components = ComponentRegistry.Builder()
    components.add(SvgDecoder.Factory())
    loaderBuilder.components(components.build())
    loaderBuilder.build()

    // Shared image loader, created once on first use
    val viewContext = context
    val loader: ImageLoader = Coil.imageLoader(viewContext)
    val request = ImageRequest.Builder(context)
    request.data(url)
    request.target(ImageViewTarget(this))
    // The per-request factory routes this load through ImageDecoderFactory, so the URL is decoded
    // as SVG whatever decoders the shared loader has registered.
    request.decoderFactory(ImageDecoderFactory())
    // Enqueue is asynchronous, and the result is set on the view through ImageViewTarget.
    loader.enqueue(request.build())
    
}
