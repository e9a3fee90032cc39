// Names the first commit gives these classes, each resolving to the class that is built.
package rp

typealias NetworkProvider = retrofit2.Retrofit
/**
 * b0_2<T> is Retrofit's Response<T>, keeping the body type parameter.
 */
typealias b0_2<T> = retrofit2.Response<T>
