/*
 * Dialog listener for CardTransactionsFragment. The negative button restarts the host's connection
 * flow, and the positive button does nothing.
 */
package app.ui;

import app.dialogs.MessageDialog;

public final class RefreshListener4 implements MessageDialog.ActionListener {

    public final CardTransactionsFragment host;

    @Override
    public final void onNegativeClick() {
        int defaultIndex = CardTransactionsFragment.DEFAULT_INDEX;
        CardTransactionsFragment this0 = host;

        this0.startConnectionFlow();
    }

    public RefreshListener4(CardTransactionsFragment host) {
        this.host = host;
    }

    @Override
    public final void onPositiveClick() {
    }

}
