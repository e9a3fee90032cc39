/*
 * Presents a Java element's annotations as descriptors. Each JavaAnnotation is converted through
 * JavaAnnotationMapper, with conversions memoized per annotation by the storage manager. Both
 * lookup and iteration can also yield descriptors that findMappedJavaAnnotation derives from the
 * owner itself, beyond those it declares.
 */
package norrotro.resolve

import annotationmapping.JavaAnnotationMapper
import annotationmodel.AnnotationDescriptor
import annotationmodel.Annotations
import builtins.StandardNames
import javastructure.JavaAnnotation
import javastructure.JavaAnnotationOwner
import names.FqName
import resolvercontext.LazyJavaResolverContext
import storage.MemoizedFunctionToNullable

class NorroTroAnnotations(
    val c: LazyJavaResolverContext,
    val annotationOwner: JavaAnnotationOwner,
    val applyJavaMappings: Boolean,
) : Annotations {
    /**
     * Memoizes the conversion per JavaAnnotation. The result can be null when the mapper produces
     * no descriptor.
     */
    val annotationCache: MemoizedFunctionToNullable<JavaAnnotation, AnnotationDescriptor> =
        c.components.storageManager.createMemoizedFunctionWithNullableValues<JavaAnnotation, AnnotationDescriptor> { annotation: JavaAnnotation ->
            JavaAnnotationMapper.toAnnotationDescriptor(
                c,
                annotation,
                applyJavaMappings
            )
        }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation: JavaAnnotation? = annotationOwner.findAnnotation(fqName)
        // A declared annotation that converts to null falls through to findMappedJavaAnnotation,
        // as does a name the owner does not declare.
        return annotation?.let { annotationCache.invoke(it) } ?: JavaAnnotationMapper.findMappedJavaAnnotation(
            fqName,
            annotationOwner,
            c
        )
    }

    override fun isEmpty(): Boolean {
        // This reports empty only when the owner declares no annotations and is not deprecated in its Javadoc.
        if (annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc) {
            annotationOwner.isDeprecatedInJavaDoc
            return true
        }
        return false
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Each declared annotation is converted through the cache, then the mapping for the
        // deprecated name is appended, and nulls from either step are dropped. For example, two
        // declared annotations where one fails to map, with no deprecated mapping, yield one
        // descriptor.
        return annotationOwner.annotations.asSequence()
            .map(annotationCache)
            .plus<AnnotationDescriptor?>(
                JavaAnnotationMapper.findMappedJavaAnnotation(
                    StandardNames.FqNames.deprecated,
                    annotationOwner,
                    c
                )
            ).filterNotNull().iterator()
    }
}
