// Names the first commit gives these classes, each resolving to the class that is built.
package app.link

/**
 * These lines only rename and wrap nothing, so values pass freely between each name and its
 * target.
 */
typealias DynamicLinkResult = com.google.firebase.dynamiclinks.ShortDynamicLink
typealias LinkCallback = app.callbacks.LinkCallback
