// Names the first commit gives these classes, each resolving to the class that is built.
package hd

/**
 * g_2 is Firebase's ShortDynamicLink type, unchanged, under this name.
 */
typealias g_2 = com.google.firebase.dynamiclinks.ShortDynamicLink
