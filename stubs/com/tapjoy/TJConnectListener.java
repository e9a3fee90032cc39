// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), see Tapjoy.java.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
