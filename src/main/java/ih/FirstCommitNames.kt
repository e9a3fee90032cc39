// Names the first commit gives these classes, each resolving to the class that is built.
package ih

/**
 * RxJava's Disposable; dispose and isDisposed come straight from it.
 */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
