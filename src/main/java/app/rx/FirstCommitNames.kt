// Names the first commit gives these classes, each resolving to the class that is built.
package app.rx

typealias AndroidSchedulers = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
/**
 * ConsumerObserver points into RxJava's internal observers package rather than its public API.
 */
typealias ConsumerObserver<T> = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T>
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
typealias ResponseObserver<T> = io.reactivex.rxjava3.core.SingleObserver<T>
/**
 * This Schedulers and the one in app.rx.android alias the same RxJava class.
 */
typealias Schedulers = io.reactivex.rxjava3.schedulers.Schedulers
