// Names the first commit gives these classes, each resolving to the class that is built.
package repository

/**
 * LoginObserver and VerifyPhoneObserver resolve to two different app.request types.
 */
typealias LoginObserver = app.request.AuthCallback
typealias VerifyPhoneObserver = app.request.ResponseObserver
