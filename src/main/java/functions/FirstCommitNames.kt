// Names the first commit gives these classes, each resolving to the class that is built.
package functions

/**
 * Generic alias: Consumer<T> is RxJava's Consumer<T> for any T.
 */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
