/*
 * Hilt base for VoucherListFragment2. It wraps the host context in a fragment component context
 * and hands that wrapper to getContext and to the layout inflater. It injects the fragment once,
 * when it attaches. Both onAttach overloads run initComponentContext before inject, so the wrapper
 * exists by the time injection happens.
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

public abstract class HiltFragmentEight extends ListenerOwner {
    /**
     * Wrapper built once by initComponentContext and kept across re-attaches, because later calls
     * see it is non-null and skip rebuilding.
     */
    public ContextWrapper componentContext;
    /**
     * True only when FragmentGetContextFix reports the fix disabled. In that case getContext keeps
     * returning the cached wrapper even after the host context is gone.
     */
    public boolean hasContext;
    public boolean injected = false;

    /**
     * Injects this fragment through its component, only once.
     */
    @Override
    public final void inject() {
        // The flag is set before the injector call, so repeated or nested inject calls return at
        // once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        VoucherListFragment2Injector injectorEntryPoint =
                (VoucherListFragment2Injector) generatedComponent();
        // The cast throws ClassCastException for any subclass other than VoucherListFragment2.
        injectorEntryPoint.inject((VoucherListFragment2) this);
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
        // Views inflated by this fragment get a wrapper tied to the fragment rather than the plain
        // host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean ok;

        // The first attach passes. A re-attach passes only if findActivity of the wrapper is the same
        // activity instance.
        if (componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity) {
            ok = true;
        } else {
            ok = false;
        }

        // Throws IllegalStateException when a re-attach brings a different activity than the one
        // the wrapper was built on.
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
        inject();
    }
}
