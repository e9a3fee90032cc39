// Names the first commit gives these classes, each resolving to the class that is built.
package p6

/**
 * e_2 names Coil's Decoder interface; implementers implement Decoder itself.
 */
typealias e_2 = coil.decode.Decoder
