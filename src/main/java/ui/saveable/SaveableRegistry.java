package ui.saveable;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Keys are strings. getAllData gives a list per key, so one key can hold several saved values.
 */
public interface SaveableRegistry {

    /**
     * Returns whether the value can be saved by this registry.
     */
    boolean canBeSaved(Object value);

    /**
     * Returns the saved value for the [key].
     *
     * @param key  the key to find the value for
     */
    Object consumeValue(String key);

    /**
     * Registers a provider of a value to save under the [key].
     *
     * @param key the key to associate the registered value with
     *
     * @return the [SaveableRegistration] that unregisters this provider
     */
    SaveableRegistration registerProvider(
            String key,
            Function0<? extends Object> value
    );

    /**
     * Returns the map from the keys to the saved values.
     */
    Map<String, List<Object>> getAllData();

    /**
     * A handle to the entry registered using [SaveableRegistry.registerProvider].
     */
    interface SaveableRegistration {
        /**
         * Undoes the registerProvider call that returned this handle.
         */
        void unregister();
    }
}
