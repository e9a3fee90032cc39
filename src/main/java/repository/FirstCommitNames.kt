// Names the first commit gives these classes, each resolving to the class that is built.
package repository

internal typealias SignUpObserver = app.request.RegistrationObserver
typealias LoginObserver = app.request.AuthCallback
typealias SignUpResponseHandler = app.request.ErrorNotifyHandler2
typealias VerifyPhoneObserver = app.request.ResponseObserver
typealias VerifyPhoneResponseHandler = app.request.ErrorCallbackB
