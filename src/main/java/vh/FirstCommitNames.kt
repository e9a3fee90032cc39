// Names the first commit gives these classes, each resolving to the class that is built.
package vh

/**
 * a_2<T> is javax.inject.Provider<T>, whose get returns a T.
 */
typealias a_2<T> = javax.inject.Provider<T>
