// Names the first commit gives these classes, each resolving to the class that is built.
package app.reactive

/**
 * RxSingle<T> is RxJava 3's Single<T>, so the two names are interchangeable.
 */
typealias RxSingle<T> = io.reactivex.rxjava3.core.Single<T>
