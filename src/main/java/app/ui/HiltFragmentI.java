/*
 * Hilt base for a fragment. On attach it ensures a single context wrapper exists and performs
 * member injection only the first time. getContext returns that wrapper, and it returns null
 * before the first attach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ListenerOwner;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentI extends ListenerOwner {
    /**
     * Built lazily on the first attach and kept. onAttach(Activity) checks its activity against
     * the new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stored with the wrapper. When it is true, getContext returns the cached wrapper even after
     * super's context is cleared.
     */
    public boolean hasSuperContext;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call clones the inflater around a newly made wrapper, leaving contextWrapper
        // unused here.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Marked first so repeated attaches never re-inject. The cast requires a
            // BusinessReviewFragment, handed to ReviewHostInjector.
            injected = true;
            ((ReviewHostInjector) generatedComponent()).injectReviewHost((BusinessReviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = contextWrapper;
        // A wrapper left from an attach to a different activity makes this throw
        // IllegalStateException.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
