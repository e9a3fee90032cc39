/*
 * Hilt plumbing for a dialog-style fragment. Attaching builds one component context wrapper and
 * then injects through FragmentInjectorOne. getContext returns that wrapper in place of the raw
 * host context. onGetLayoutInflater clones the inflater into a matching wrapper. The Activity
 * overload of onAttach rejects a re-attach to a different activity before injecting.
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

/**
 * Hilt base for DateFilterFragment. The cast in inject makes any other subclass throw
 * ClassCastException.
 */
public abstract class HiltFragmentNine extends ListenerOwner {
    /**
     * Lazily built from super.getContext() and never rebuilt, so every caller of getContext gets
     * this same wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Guards inject. It is set to true before the injector runs, so a second or nested call
     * returns early.
     */
    public boolean injected;
    /**
     * When FragmentGetContextFix reports the fix disabled, this is true and getContext keeps
     * returning the wrapper after detach. Otherwise getContext returns null once the host context
     * is gone.
     */
    public boolean hasContext;

    public HiltFragmentNine() {
        super();
        this.injected = false;
    }

    /**
     * Injects this fragment through its component, only once.
     */
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;

        FragmentInjectorOne injector = ((FragmentInjectorOne) this.generatedComponent());
        DateFilterFragment dialogHost = (DateFilterFragment) this;

        injector.inject(dialogHost);
    }

    @Override
    public final Context getContext() {
        // Returns null with no host context unless hasContext is set. Otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see a wrapper tied to it, not the activity context
        // alone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);

            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        boolean ok;

        ContextWrapper cc = componentContext;
        // A null wrapper means the first attach, which passes. Otherwise findActivity of it must be this
        // exact activity.
        if (cc == null) {
            ok = true;
        } else {
            ok = (FragmentComponentManager.findActivity(cc) == activity);
        }

        // On failure this throws IllegalStateException and the fragment is neither rewrapped nor
        // injected.
        Preconditions.checkState(
                ok,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initComponentContext();
        // There is no activity check on this path. Injection still happens at most once because of
        // the injected flag.
        inject();
    }
}
