/*
 * Holds the session manager whose pending slot KeyAgreement.requestPlacement fills.
 */
package client;

import service.SessionManager;

@SuppressWarnings("unused")
public final class SessionHolder {

    public final SessionManager session;

    public SessionHolder(SessionManager session) {
        this.session = session;
    }

}
