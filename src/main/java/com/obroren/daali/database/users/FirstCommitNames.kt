// Names the first commit gives these classes, each resolving to the class that is built.
package com.obroren.daali.database.users

/**
 * Lets this package refer to app.model.UserDb as UserDb; both names are one type.
 */
typealias UserDb = app.model.UserDb
