// Names the first commit gives these classes, each resolving to the class that is built.
package token

/**
 * Gson's TypeToken again; identical to the reflect and te aliases.
 */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
