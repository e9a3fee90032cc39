/*
 * Supplies a module's package fragments by asking the components' finder for each package and
 * caching at most one NorroTroPackageFragment per FqName. The shared root context has no type
 * parameters in scope and a DefaultLazyValue for qualifiers. Every fragment query goes through
 * getPackageFragment, so a package the finder does not know yields no fragment.
 */
package norrotro.resolve

import androidx.biometric.l0_2
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import javastructure.JavaPackage
import lazydescriptors.NorroTroPackageFragment
import lazyvalue.DefaultLazyValue
import names.FqName
import names.Name
import resolvercontext.LazyJavaResolverContext
import storage.CacheWithNotNullValues

class NorroTroPackageFragmentProvider(components: JavaResolverComponents) : PackageFragmentProvider {
    val c: LazyJavaResolverContext = LazyJavaResolverContext(
        components,
        TypeParameterResolver.NullTypeParameterResolver,
        DefaultLazyValue()
    )
    val packageCache: CacheWithNotNullValues<FqName, NorroTroPackageFragment> =
        c.storageManager.createCacheWithNotNullValues()

    fun getPackageFragment(fqName: FqName): NorroTroPackageFragment? {
        val jPackage: JavaPackage? = c.components.finder.findPackage(fqName)
        // The finder is consulted on every call, including for names already cached. Only fragment
        // creation is cached, so a package the finder no longer returns gives null even if a
        // fragment was cached earlier.
        return jPackage?.let {
            packageCache.computeIfAbsent(
                fqName
            ) { NorroTroPackageFragment(c, jPackage) }
        }
    }

    override fun getPackageFragments(fqName: FqName): List<NorroTroPackageFragment> {
        return l0_2.m0(getPackageFragment(fqName))
    }

    override fun getSubPackages(
        fqName: FqName,
        nameFilter: (Name) -> Boolean
    ): Collection<FqName> {
        val fragment = getPackageFragment(fqName)
        // Subpackages come from the fragment's own list; an unknown package gives an empty list.
        return fragment?.subPackages?.invoke() ?: emptyList()
    }

    override fun isEmptyPackage(fqName: FqName): Boolean {
        // Only asks the finder, without building or caching a fragment.
        return c.components.finder.findPackage(fqName) == null
    }

    override fun collectPackageFragments(
        fqName: FqName,
        packageFragments: ArrayList<PackageFragmentDescriptor>
    ) {
        l0_2.u(
            getPackageFragment(fqName),
            packageFragments
        )
    }

    override fun toString(): String {
        return "NorroTroPackageFragmentProvider of module " + c.components.moduleName
    }
}
