// Names the first commit gives these classes, each resolving to the class that is built.
package app.config

/**
 * An alias of app.manager.ConfigManager, so both names denote one class.
 */
typealias ConfigManager = app.manager.ConfigManager
