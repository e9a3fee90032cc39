/*
 * Forwards class resolution to a JavaDescriptorResolver. The resolver must be assigned before
 * resolveClass is called, or the lateinit access throws.
 */
package norrotro.resolve

import descriptors.ClassDescriptor
import javaresolver.JavaDescriptorResolver
import javastructure.JavaClass

class DelegatingClassResolver : ClassResolver {
    lateinit var resolver: JavaDescriptorResolver

    override fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        return resolver.resolveClass(javaClass)
    }
}
