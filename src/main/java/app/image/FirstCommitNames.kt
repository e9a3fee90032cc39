// Names the first commit gives these classes, each resolving to the class that is built.
package app.image

/**
 * ImageTarget<Bitmap> means exactly CustomTarget<Bitmap>, with the same type parameter.
 */
typealias ImageTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
