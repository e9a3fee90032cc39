/*
 * Builds child resolver contexts that keep the parent's components. Each child either gets its own
 * type-parameter resolver or gets default qualifiers merged from extra annotations.
 */
package norrotro.resolve

import androidx.compose.ui.platform.j3_2
import annotationmodel.Annotations
import descriptors.DeclarationDescriptor
import javastructure.JavaTypeParameterListOwner
import resolvercontext.LazyJavaResolverContext

fun LazyJavaResolverContext.createChildContext(
    containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: JavaTypeParameterListOwner? = null
): LazyJavaResolverContext =
    LazyJavaResolverContext(
        components,
        if (typeParameterOwner != null)
            NorroTroTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
        else
            typeParameterResolver,
        j3_2.u(3) {
            // The declaration's annotations are merged over the parent's default qualifiers, so
            // qualifiers accumulate through nested declarations.
            val annotations = containingDeclaration.annotations
            components.typeQualifierResolver.mergeDefaultQualifiers(typeQualifiers.value, annotations)
        }
    )


fun LazyJavaResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): LazyJavaResolverContext =
    if (additionalAnnotations.isEmpty())
        /**
         * Empty extra annotations return this same context instance rather than a copy.
         */
        this
    else
        LazyJavaResolverContext(components, typeParameterResolver, j3_2.u(3) {
            components.typeQualifierResolver.mergeDefaultQualifiers(typeQualifiers.value, additionalAnnotations)
        })
