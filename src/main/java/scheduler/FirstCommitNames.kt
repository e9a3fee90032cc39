// Names the first commit gives these classes, each resolving to the class that is built.
package scheduler

typealias IoScheduler = io.reactivex.rxjava3.schedulers.Schedulers
