/*
 * Component factory decorator that the registrar processor installs on each named component. The
 * delegate's own factory still does the creating, and the trace section only brackets that call.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracedProvider implements ComponentFactory {
    public final String sectionName;
    public final Component delegate;

    public TracedProvider(final String sectionName, final Component delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(final ComponentContainer container) {
        final String name = this.sectionName;
        final Component delegate = this.delegate;
        // endSection sits in finally, so the section closes even when the delegate factory throws.
        // This keeps begin and end calls paired.
        try {
            Trace.beginSection(name);
            return delegate.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
