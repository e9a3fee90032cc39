// Names the first commit gives these classes, each resolving to the class that is built.
package mainthread

/**
 * RxJava's Schedulers under the same name; calls like io() reach it directly.
 */
typealias Schedulers = io.reactivex.rxjava3.schedulers.Schedulers
