/*
 * Loads classes through one supplied ClassLoader and wraps them with ReflectClass.create, and
 * serves built-ins package data through a ResourceCache. findClass uses a JavaClass's qualified
 * name as it stands, while findClassById first rebuilds the binary name from a ClassId. Both
 * return null when there is no name, when loading fails or when create yields null.
 */
package app.reflect.loader

import app.reflect.builtins.BuiltInsProtocol
import app.reflect.builtins.ResourceCache
import app.reflect.finder.ClassFinder
import app.reflect.name.ClassId
import app.reflect.name.FqName
import app.reflect.standard.BuiltInNames
import app.reflect.structure.JavaClass
import app.reflect.util.ClassLoading
import java.io.InputStream

// Finds classes and built-ins resources through the given class loader.
class ClassLoaderFinder(val classLoader: ClassLoader) : ClassFinder {

    val resourceCache = ResourceCache()

    override fun findClass(javaClass: JavaClass): ClassFinder.Result.Found? =
        javaClass.fqName()?.let { cn ->
            val className = cn.asString()
            ClassLoading.tryLoadClass(classLoader, className)?.let { clazz ->
                ReflectClass.create(clazz)?.let { kClass ->
                    ClassFinder.Result.Found(kClass)
                }
            }
        }

    override fun findClassById(classId: ClassId): ClassFinder.Result.Found? {
        // Nested classes are separated by '$' in binary names.
        val className = classId.relativeClassName().asString().replace('.', '$')
        // For package a.b and relative name Outer.Inner this gives a.b.Outer$Inner; a root package
        // gets no prefix and no leading dot.
        val qname = if (!classId.packageFqName().isRoot()) "${classId.packageFqName()}.$className" else className
        return ClassLoading.tryLoadClass(classLoader, qname)
            ?.let { ReflectClass.create(it) }
            ?.let { ClassFinder.Result.Found(it) }
    }

    override fun openPackageStream(packageFqName: FqName): InputStream? {
        // Only packages under the built-ins root are answered here; every other package gets null.
        if (!packageFqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) return null
        val path = BuiltInsProtocol.builtInsFilePath(packageFqName)
        return resourceCache.loadResource(path)
    }
}
