/*
 * Hilt base for MainFragment. It injects through MainFragmentInjector once the fragment attaches.
 * It creates one component context wrapper around the host context and serves it from getContext.
 * Inflated layouts get their own wrapper as well. Each onAttach overload prepares the wrapper and
 * then calls inject. The injected flag stops any second injection.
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

public abstract class HiltFragmentSeven extends ListenerOwner {
    /**
     * Created the first time initComponentContext runs with no wrapper, and kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * True only if FragmentGetContextFix says the fix is disabled. When true, getContext keeps
     * returning the wrapper after the host context is null.
     */
    public boolean hasContext;
    public boolean injected = false;

    /**
     * Injects this fragment through its component, only once.
     */
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Marking injected before calling the injector makes nested inject calls return at once.
        this.injected = true;
        MainFragmentInjector injectorEntryPoint =
                (MainFragmentInjector) generatedComponent();
        // The cast requires this instance to be a MainFragment, or it throws ClassCastException.
        injectorEntryPoint.inject((MainFragment) this);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Uses a component wrapper so views inflated here are tied to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean ok;

        // The first attach passes. A later one passes only when findActivity of the wrapper is this same
        // activity.
        if (componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity) {
            ok = true;
        } else {
            ok = false;
        }

        // Example: attach to activity A builds the wrapper on A. A later attach to A passes. An
        // attach to activity B fails, and checkState throws IllegalStateException.
        Preconditions.checkState(
                ok,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // This path skips the same-activity check. The guard in inject still prevents injecting
        // twice.
        inject();
    }
}
