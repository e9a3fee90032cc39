/*
 * Hilt base for VoucherListFragment. It injects through ResultHostInjector on the first attach and
 * keeps a single fragment component context wrapper. That wrapper is served by getContext and used
 * to clone the layout inflater. The Activity overload of onAttach verifies that a re-attach reuses
 * the first activity before it sets up the wrapper and injects. The injected flag and the null
 * check in initComponentContext make repeated attaches harmless.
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

public abstract class HiltFragmentOne extends ListenerOwner {
    /**
     * Built on first need and reused afterwards. The same-activity check in onAttach compares
     * against the activity behind this wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Starts false. Once true, inject does nothing.
     */
    public boolean injected;
    /**
     * Taken from FragmentGetContextFix when the wrapper is created. When true, getContext returns
     * the wrapper even if the host context has become null.
     */
    public boolean hasContext;

    public HiltFragmentOne() {
        super();
        this.injected = false;
    }

    /**
     * Injects this fragment through its component, only once.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            boolean stateFlag = true;
            // The flag is set first, so if the injector path calls inject again it finds the flag
            // set and skips.
            this.injected = stateFlag;

            ResultHostInjector hostmodule = (ResultHostInjector) this.generatedComponent();
            // ClassCastException here for any subclass that is not a VoucherListFragment.
            VoucherListFragment voucherListFragment = (VoucherListFragment) this;
            hostmodule.injectResultHost(voucherListFragment);
        }
    }

    @Override
    public final Context getContext() {
        final HiltFragmentOne this0 = this;
        Context context = super.getContext();
        // With no host context and hasContext false, the result is null. In every other case the
        // wrapper is ensured and returned.
        if (context == null && !this0.hasContext) {
            return null;
        }

        this0.initComponentContext();
        return this0.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component wrapper so inflated views are tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);

            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        final HiltFragmentOne this0 = this;
        super.onAttach(activity);
        final ContextWrapper componentContext = this0.componentContext;

        boolean z1;
        // The first attach always passes. A later attach passes only when findActivity of the existing
        // wrapper is this same activity instance.
        if (componentContext == null) {
            z1 = true;
        } else {
            if (FragmentComponentManager.findActivity(componentContext) == activity) {
                z1 = true;
            } else {
                z1 = false;
            }
        }
        // Throws IllegalStateException when the two activities differ, before any rewrapping or
        // injection.
        Preconditions.checkState(
                z1,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this0.initComponentContext();
        this0.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        final HiltFragmentOne this0 = this;
        super.onAttach(context);
        this0.initComponentContext();
        // Only the context is needed here. The guards in initComponentContext and inject make a
        // repeat of this work a no-op.
        this0.inject();
    }
}
