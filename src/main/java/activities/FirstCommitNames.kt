// Names the first commit gives these classes, each resolving to the class that is built.
package activities

/**
 * Each alias below is only another name for the app.callbacks2 type on its right, so its click
 * behaviour is whatever that type does.
 */
typealias CompleteTabListener = app.callbacks2.ViewClickListener
typealias DownArrowListener = app.callbacks2.ClickDispatcher7
typealias NameClickListener = app.callbacks2.ActionClickListener2
typealias NeedToDoListener = app.callbacks2.ActionClickListener
typealias PendingTabListener = app.callbacks2.ClickDispatcher4
typealias ReferCodeListener = app.callbacks2.ClickDispatcher6
typealias ShareButtonListener = app.callbacks2.ClickDispatcher5
