// Names the first commit gives these classes, each resolving to the class that is built.
package te

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
/**
 * TypeToken and a_2 both resolve to Gson's TypeToken.
 */
typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
