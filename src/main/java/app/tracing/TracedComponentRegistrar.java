package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import sc.a_2;
import sc.f_2;

/**
 * Returns a new list in input order. Named components are copied with only the sixth constructor
 * argument swapped for a TracedProvider.
 */
public final class TracedComponentRegistrar implements f_2 {
    @Override
    public final List<a_2<?>> a(final ComponentRegistrar componentRegistrar) {
        final List<a_2<?>> components = componentRegistrar.getComponents();
        a_2 wrappedComponent;
        ArrayList components2 = new ArrayList();
        for (final a_2<?> component : components) {
            wrappedComponent = component;
            final String name = component.a;
            // Named components get their factory wrapped so its work shows up as a trace section.
            if (name != null) {
                final TracedProvider wrappedProvider = new TracedProvider(name, component);
                wrappedComponent = new a_2(name, component.b, component.c, component.d, component.e, wrappedProvider, component.g);
            }
            // Unnamed components are added as the same instances.
            components2.add(wrappedComponent);
        }
        return components2;
    }
}
