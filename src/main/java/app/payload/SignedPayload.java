/*
 * Wraps labelled byte data as a Payload whose base constructor receives true as its first
 * argument.
 */
package app.payload;

import core.Payload;
import util.ByteArrays;

public final class SignedPayload extends Payload {

    public final byte[] data;

    public SignedPayload(final String label, final byte[] data) {
        super(true, label);
        this.data = ByteArrays.copy(data);
    }
}
