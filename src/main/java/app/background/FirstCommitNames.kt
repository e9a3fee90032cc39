// Names the first commit gives these classes, each resolving to the class that is built.
package app.background

typealias BackgroundSchedulers = io.reactivex.rxjava3.schedulers.Schedulers
