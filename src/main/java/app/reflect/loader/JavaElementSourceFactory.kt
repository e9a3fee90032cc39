/*
 * Turns Java elements into source elements by casting each BusinessDetailsOwner to
 * VoltInterceptor.
 */
package app.reflect.loader

import app.reflect.runtime.VoltInterceptor
import app.reflect.source.SourceElement
import app.reflect.source.SourceFactory
import app.reflect.structure.BusinessDetailsOwner

object JavaElementSourceFactory : SourceFactory {

    /**
     * Any other kind of owner fails this cast with ClassCastException.
     */
    override fun createSource(javaElement: BusinessDetailsOwner) = JavaElementSource(javaElement as VoltInterceptor)

    class JavaElementSource(override val javaElement: VoltInterceptor) : SourceElement {

        override fun release() {
            // NOP
        }

        override fun toString(): String {
            // Prints the class name, then the wrapped element's own toString.
            return JavaElementSource::class.java.name + ": " + javaElement
        }
    }
}
