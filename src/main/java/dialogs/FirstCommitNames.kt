// Names the first commit gives these classes, each resolving to the class that is built.
package dialogs

/**
 * Adds no type; MessageDialog here is app.dialogs.MessageDialog itself.
 */
typealias MessageDialog = app.dialogs.MessageDialog
