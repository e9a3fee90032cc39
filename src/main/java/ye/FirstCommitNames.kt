// Names the first commit gives these classes, each resolving to the class that is built.
package ye

/**
 * Both payment data types are usable in package ye under these names.
 */
typealias PaymentDao = app.data.PaymentDao
typealias PaymentRepository = app.data.PaymentRepository
