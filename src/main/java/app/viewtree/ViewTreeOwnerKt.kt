/*
 * Stores a SavedStateRegistryOwner as a view tag, and finds the nearest such owner by walking up
 * from a view through its parents. Setting null clears the tag on that view, so the lookup moves
 * on to the view's ancestors.
 */
package app.viewtree

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.obroren.daali.R

fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}


// Walks up the parent chain and returns the first owner stored as a view tag.
fun View.findSavedStateOwner(): SavedStateRegistryOwner? {
    return generateSequence(this, ViewParentFinder)
        .firstNotNullOfOrNull(OwnerTagReader)
}

private object ViewParentFinder : (View) -> View? {
    /**
     * Returns null when the parent is not a View, which ends the walk at the top of the hierarchy.
     */
    override fun invoke(view: View) = view.parent as? View
}

private object OwnerTagReader : (View) -> SavedStateRegistryOwner? {
    override fun invoke(view: View): SavedStateRegistryOwner? {
        return view.getTag(R.id.view_tree_saved_state_registry_owner)
                as? SavedStateRegistryOwner
    }
}
