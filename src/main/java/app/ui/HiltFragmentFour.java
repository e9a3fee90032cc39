/*
 * Hilt base for InstantGiftDetailsFragment. It injects the fragment through LoginHostInjector the
 * first time onAttach runs. It builds one component context wrapper around the host context and
 * returns it from getContext. Inflated layouts receive a matching wrapper. Both onAttach overloads
 * set up the wrapper first and then call inject. The injected flag makes every later inject call a
 * no-op.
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

public abstract class HiltFragmentFour extends ListenerOwner {
    /**
     * Created lazily from the host context and reused for the life of the instance.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * answering with the wrapper after the host context becomes null.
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
        // Setting the flag before the injector call means a re-entrant inject exits early.
        this.injected = true;
        LoginHostInjector injectorEntryPoint =
                (LoginHostInjector) generatedComponent();
        // Calls the injector method named injectLoginHost. The cast requires this object to be an
        // InstantGiftDetailsFragment.
        injectorEntryPoint.injectLoginHost((InstantGiftDetailsFragment) this);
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
        // The cloned inflater carries a component wrapper, so inflated views resolve bindings
        // scoped to this fragment.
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

        // Example: on the first attach the wrapper is null and ok is true. On a later attach with
        // another activity, findActivity returns the first activity, ok is false, and checkState
        // throws.
        ContextWrapper cc = componentContext;
        // The first attach passes. A later one passes only when findActivity of the wrapper is the same
        // activity instance.
        if (cc == null) {
            ok = true;
        } else {
            ok = FragmentComponentManager.findActivity(cc) == activity;
        }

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
        // Both overloads may reach inject, but the injected flag limits injection to one run.
        initComponentContext();
        inject();
    }
}
