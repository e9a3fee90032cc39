// Names the first commit gives these classes, each resolving to the class that is built.
package app.owner

/**
 * A type synonym only: both names denote one class.
 */
typealias ListenerOwner = app.base.ListenerOwner
