// Names the first commit gives these classes, each resolving to the class that is built.
package xg

/**
 * a_2 names Hilt's ApplicationContextModule as a type in this package.
 */
typealias a_2 = dagger.hilt.android.internal.modules.ApplicationContextModule
