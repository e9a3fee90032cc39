/*
 * Hilt base for InstantGiftCardFragment. It injects through FragmentInjectorTwo the first time the
 * fragment attaches. It builds one component context wrapper and returns it from getContext. The
 * layout inflater is cloned into a matching wrapper. The Activity overload of onAttach checks that
 * a re-attach reuses the original activity. Both overloads create the wrapper before calling
 * inject.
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

public abstract class HiltFragmentThree extends ListenerOwner {
    /**
     * Null until first use, then kept for the life of this instance.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix alongside the wrapper. When true, getContext returns the
     * wrapper even after the host context is gone.
     */
    public boolean hasContext;

    public boolean injected;

    public HiltFragmentThree() {
        this.injected = false;
    }

    @Override
    public final void inject() {

        // Only the first call injects. Setting the flag before the injector call makes nested
        // calls no-ops.
        if (!this.injected) {
            this.injected = true;
            FragmentInjectorTwo injectorTwo = (FragmentInjectorTwo) this.generatedComponent();
            // The cast fails with ClassCastException unless this is an InstantGiftCardFragment.
            injectorTwo.inject((InstantGiftCardFragment) this);
        }

    }

    @Override
    public final Context getContext() {

        // Null is returned only when there is no host context and hasContext is false.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here see a context wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);

            // Inside the null guard, so this is computed once, at the same moment the wrapper is
            // created.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(final Activity activity) {

        final HiltFragmentThree this0 = this;
        super.onAttach(activity);
        boolean check = false;
        final ContextWrapper componentContext = this0.componentContext;
        // No wrapper yet means the first attach, which always passes. Otherwise findActivity of the
        // wrapper must be this very activity.
        if (componentContext == null) {
            check = true;

        } else {
            if (FragmentComponentManager.findActivity(componentContext) == activity) {
                check = true;
            }

        }

        final boolean z1 = check;
        // A false check throws IllegalStateException with this message.
        Preconditions.checkState(z1, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this0.initComponentContext();
        this0.inject();

    }

    @Override
    public final void onAttach(Context context) {
        final HiltFragmentThree this0 = this;
        super.onAttach(context);
        this0.initComponentContext();
        // There is no activity check on this path. Because inject is guarded, calling it here
        // after the other overload injects nothing more.
        this0.inject();

    }
}
