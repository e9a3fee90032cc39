/*
 * Hilt base for PurchasedHistoryFragment. On attach it builds a fragment component wrapper around
 * the host context and then injects through DialogHostInjector. The injected flag limits injection
 * to one run per instance. getContext and onGetLayoutInflater both expose component wrappers
 * instead of the raw host context. The Activity overload of onAttach also checks that a re-attach
 * uses the same activity as the first one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ListenerOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentFive extends ListenerOwner {
    /**
     * Null until the first initComponentContext call; after that it is never replaced.
     */
    public ContextWrapper componentContext;
    /**
     * Read by getContext to keep returning the wrapper once the host context is null, but only
     * when the FragmentGetContextFix flag reports the fix disabled.
     */
    public boolean hasContext;

    public boolean injected;

    public HiltFragmentFive() {
        super();
        injected = false;
    }

    /**
     * Injects this fragment through its component, only once.
     */
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Marked before injecting, so a nested call back into inject returns instead of injecting
        // twice.
        this.injected = true;

        DialogHostInjector hostInjector =
                (DialogHostInjector) this.generatedComponent();
        // A subclass that is not a PurchasedHistoryFragment fails here with ClassCastException.
        PurchasedHistoryFragment fragment = (PurchasedHistoryFragment) this;
        hostInjector.injectDialogHost(fragment);
    }

    @Override
    public final Context getContext() {
        // Returns null only while the host has no context and hasContext is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);

            // Sits inside the null guard, so hasContext is computed once, at the same moment the
            // wrapper is made.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        final HiltFragmentFive this0 = this;
        super.onAttach(activity);

        boolean check = false;
        final ContextWrapper componentContext = this0.componentContext;
        // A null wrapper means the first attach, which passes. Otherwise findActivity of it must be this
        // exact activity.
        if (componentContext == null) {
            check = true;

        } else {
            if (FragmentComponentManager.findActivity(componentContext) == activity) {
                check = true;
            }

        }

        final boolean z1 = check;

        // A false check throws IllegalStateException with this message, stopping the attach.
        Preconditions.checkState(
                z1,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this0.initComponentContext();
        this0.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        final HiltFragmentFive this0 = this;
        super.onAttach(context);
        this0.initComponentContext();
        // This overload has no same-activity check. The injected flag still keeps a second call
        // from injecting again.
        this0.inject();
    }
}
