package app.tracing;

import android.os.Trace;

import sc.a_2;
import sc.d_2;
import sc.x_2;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracedProvider implements d_2 {
    public final String sectionName;
    public final a_2 delegate;

    public TracedProvider(final String sectionName, final a_2 delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object g(final x_2 container) {
        final String name = this.sectionName;
        final a_2 delegate = this.delegate;
        try {
            Trace.beginSection(name);
            return delegate.f.g(container);
        } finally {
            Trace.endSection();
        }
    }
}
