// Names the first commit gives these classes, each resolving to the class that is built.
package z7

/**
 * The type parameter passes through, so c_2<Bitmap> means CustomTarget<Bitmap>.
 */
typealias c_2<T> = com.bumptech.glide.request.target.CustomTarget<T>
