// Names the first commit gives these classes, each resolving to the class that is built.
package data

internal typealias NotificationSettingsObserver = app.request.NotificationSettingsCallback
internal typealias VoucherClaimResponseHandler = app.request.ErrorReportHandler
typealias ClientSecretObserver = app.request.RecordResponseObserver4
typealias TransactionsErrorHandler = app.request.ErrorReferenceFunction
typealias TwoStepObserver = app.request.CreatedOrUnauthorizedObserver
