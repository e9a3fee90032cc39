// Names the first commit gives these classes, each resolving to the class that is built.
package gh

/**
 * h_2<T> stands for RxJava's Single<T>, keeping its type parameter.
 */
typealias h_2<T> = io.reactivex.rxjava3.core.Single<T>
