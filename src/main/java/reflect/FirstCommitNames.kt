// Names the first commit gives these classes, each resolving to the class that is built.
package reflect

/**
 * Gson's TypeToken; subclassing it anonymously captures a generic type for parsing.
 */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
