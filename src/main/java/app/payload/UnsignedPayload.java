/*
 * Labelled byte data as a Payload, built like SignedPayload but passing false to the base
 * constructor.
 */
package app.payload;

import core.Payload;
import util.ByteArrays;

/**
 * The unsigned payload.
 */
public final class UnsignedPayload extends Payload {

    /**
     * Final fixes only the reference; callers can still change the array's elements.
     */
    public final byte[] data;

    public UnsignedPayload(final String label, final byte[] data) {
        super(false, label);
        this.data = ByteArrays.copy(data);
    }
}
