// Names the first commit gives these classes, each resolving to the class that is built.
package app.menu

typealias SortingMenuListener = app.request.SortMenuListener
