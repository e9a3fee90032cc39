/*
 * Shared Observable channels for session, event, network, cache and state changes. ChangeNotifier
 * calls setChanged before every notify, because java.util.Observable skips its observers unless it
 * has been marked changed.
 */
package app.core;

import java.util.Observable;

public final class Notifiers {

    public static final ChangeNotifier sessionChanged = new ChangeNotifier();
    public static final ChangeNotifier eventChanged = new ChangeNotifier();
    public static final ChangeNotifier networkChanged = new ChangeNotifier();
    public static final ChangeNotifier cacheChanged = new ChangeNotifier();
    public static final ChangeNotifier stateChanged = new ChangeNotifier();

    public static final class ChangeNotifier extends Observable {

        @Override
        public final void notifyObservers() {
            setChanged();
            super.notifyObservers();
        }

        @Override
        public final void notifyObservers(final Object data) {
            setChanged();
            super.notifyObservers(data);
        }

    }

}
