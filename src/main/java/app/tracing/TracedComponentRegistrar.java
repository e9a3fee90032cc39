package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

/**
 * Returns a new list in input order. Named components are copied with only their factory
 * swapped for a TracedProvider.
 */
public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(final ComponentRegistrar componentRegistrar) {
        final List<Component<?>> components = componentRegistrar.getComponents();
        Component wrappedComponent;
        ArrayList components2 = new ArrayList();
        for (final Component<?> component : components) {
            wrappedComponent = component;
            final String name = component.getName();
            // Named components get their factory wrapped so its work shows up as a trace section.
            if (name != null) {
                final TracedProvider wrappedProvider = new TracedProvider(name, component);
                wrappedComponent = component.withFactory(wrappedProvider);
            }
            // Unnamed components are added as the same instances.
            components2.add(wrappedComponent);
        }
        return components2;
    }
}
