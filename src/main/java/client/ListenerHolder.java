/*
 * Holds a session manager and declares an empty Listener interface, with no behaviour of its own.
 */
package client;

import service.SessionManager;

@SuppressWarnings("unused")
public final class ListenerHolder {

    public final SessionManager session;

    public ListenerHolder(SessionManager session) {
        this.session = session;
    }

    public interface Listener {

    }
}
