// Names the first commit gives these classes, each resolving to the class that is built.
package app.repository

/**
 * Every alias here points at an app.request class, so app.repository code can use these names
 * without imports.
 */
typealias BusinessPresenterHost = app.request.HomeDataLoader
typealias OnErrorReference = app.request.OnErrorReferenceB
typealias ToastOnFailureHandler = app.request.ToastOnFailureHandler
/**
 * TransactionsErrorAction and TransactionsErrorHandler resolve to different classes, OnErrorRef
 * and ErrorHandler8.
 */
typealias TransactionsErrorAction = app.request.OnErrorRef
typealias TransactionsErrorHandler = app.request.ErrorHandler8
typealias TransactionsSuccessAction = app.request.OnWalletDataResponseRef
