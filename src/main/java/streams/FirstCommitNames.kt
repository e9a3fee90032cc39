// Names the first commit gives these classes, each resolving to the class that is built.
package streams

/**
 * ValueStream<T> is RxJava's Single<T>, so it emits one value or an error.
 */
typealias ValueStream<T> = io.reactivex.rxjava3.core.Single<T>
