// Names the first commit gives these classes, each resolving to the class that is built.
package app.json

/**
 * Both aliases name one class, so GenericType<T> and TypeHolder<T> values are interchangeable.
 */
typealias GenericType<T> = com.google.gson.reflect.TypeToken<T>
typealias TypeHolder<T> = com.google.gson.reflect.TypeToken<T>
