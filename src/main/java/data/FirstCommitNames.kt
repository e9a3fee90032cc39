// Names the first commit gives these classes, each resolving to the class that is built.
package data

/**
 * In package data, this name means app.request.ErrorReferenceFunction and is unrelated to the
 * TransactionsResponseHandler class here.
 */
typealias TransactionsErrorHandler = app.request.ErrorReferenceFunction
