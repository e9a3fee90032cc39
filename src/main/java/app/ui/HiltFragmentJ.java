package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ListenerOwner;
import app.request.GoalErrorHandler;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ug.a_2;

/**
 * Hilt base for SettingFragment. It builds a fragment-scoped context wrapper on demand and injects
 * members once through FragmentInjectorFour.
 */
public abstract class HiltFragmentJ extends ListenerOwner {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasSuperContext;
    public boolean injected = false;

    /**
     * Built at most once; hasSuperContext is fixed at that same moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            hasSuperContext = a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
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
    public final void injectMembers() {
        // Runs at most once, though both onAttach overloads call it. The cast throws
        // ClassCastException for any subclass other than SettingFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjectorFour) generatedComponent()).inject((SettingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or the
        // retained-fragment check fails.
        GoalErrorHandler.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }
}
