/*
 * Maps a Java type parameter to its descriptor. NullTypeParameterResolver resolves nothing and
 * always returns null.
 */
package norrotro.resolve

import descriptors.TypeParameterDescriptor
import javastructure.JavaTypeParameter

interface TypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?

    object NullTypeParameterResolver : TypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter) = null
    }
}
