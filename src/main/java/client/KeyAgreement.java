/*
 * Bundles several roles behind one untyped state field: X25519 agreement, key-pair generation,
 * HTTP timing reports, placement queuing, length-prefixed byte writing and result wrapping. Each
 * method casts state to the type it needs, so the constructor used and any call to e decide which
 * methods can run. e must run before b.
 */
package client;

import app.callbacks.PlacementCallback;
import app.callbacks.SdkManager;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzfoy;
import com.tapr.sdk.PlacementCustomParameters;

import request.PlacementRequest;

import model.PlacementError;

import service.CallbackWrapper;
import service.SessionManager;

import results.CouponOwner;
import results.ResultValue;

import wrappers.ResultWrapper;

import params.BusinessClickListener;
import params.FavouriteCheckListener;
import params.KeyParameters;
import params.PrivateKey;
import params.PublicKey;

import curve.FieldOps;

import keys.AsymmetricKeyPair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.z_2;

import logging.Log2;

public final class KeyAgreement implements zzfoy, ResultWrapper, z_2, org.bouncycastle.crypto.b_2 {
    /**
     * Cast per call, for example to a PrivateKey in b or to a ByteArrayOutputStream in the writer
     * methods.
     */
    public Object state;

    /**
     * Passes the response code and the milliseconds since requestStartedTime to the h member of
     * state, which must be a zzi. For example, a start of 1000 and a current time of 1250 gives
     * 250.
     */
    @Override
    public final void a(int responseCode, long requestStartedTime, String url) {
        ((zzi) state).h.e(responseCode, System.currentTimeMillis() - requestStartedTime, null, null, url);
    }

    /* X25519 agreement of the private key in state with the given public key */
    @Override
    public final void b(KeyParameters publicParams, byte[] secret, int secretOff) {
        // state must hold the PrivateKey stored by e, and the first 32 bytes of the public key are
        // the peer's u-coordinate.
        PrivateKey privateKey = (PrivateKey) state;
        PublicKey publicKey = (PublicKey) publicParams;
        byte[] u = new byte[32];
        System.arraycopy(publicKey.bytes, 0, u, 0, 32);

        /* decode and clamp the scalar */
        int[] scalar = new int[8];
        for (int i = 0; i < 8; i++) {
            int off = i * 4;
            byte[] key = privateKey.bytes;
            // Reads each four-byte group little-endian. The top byte needs no mask because
            // shifting it by 24 pushes its sign bits out.
            scalar[i] = (key[off] & 0xff) | (key[off + 1] & 0xff) << 8 | (key[off + 2] & 0xff) << 16
                    | key[off + 3] << 24;
        }
        // Clamping clears the three low bits (a first word ending in 0x1F becomes 0x18), clears
        // bit 255 and sets bit 254.
        scalar[0] &= ~7;
        scalar[7] = (scalar[7] & 0x7fffffff) | 0x40000000;

        int[] x1 = new int[10];
        // Loads the low and high 16 bytes into limbs 0 to 4 and 5 to 9. The mask keeps limb 9 to
        // 24 bits, which drops the input's highest bit.
        FieldOps.unpack(0, 0, u, x1);
        FieldOps.unpack(16, 5, u, x1);
        x1[9] &= 0xffffff;
        int[] x2 = new int[10];
        FieldOps.square(0, 0, x1, x2);
        int[] z2 = new int[10];
        z2[0] = 1;
        int[] x3 = new int[10];
        x3[0] = 1;
        int[] z3 = new int[10];
        int[] t1 = new int[10];
        int[] t2 = new int[10];
        int bit = 254;
        int swap = 1;

        /* Montgomery ladder */
        do {
            FieldOps.mulAdd(x3, z3, t1, x3);
            FieldOps.mulAdd(x2, z2, z3, x2);
            FieldOps.subtract(t1, x2, t1);
            FieldOps.subtract(x3, z3, x3);
            FieldOps.squareInPlace(z3, z3);
            FieldOps.squareInPlace(x2, x2);
            FieldOps.multiply(z3, x2, t2);
            FieldOps.assign(t2, z2);
            FieldOps.multiplyInto(z2, x2, z2);
            FieldOps.subtract(z2, t2, z2);
            FieldOps.subtract(x2, z3, x2);
            FieldOps.mulAdd(t1, x3, x3, z3);
            FieldOps.squareInPlace(x3, x3);
            FieldOps.squareInPlace(z3, z3);
            FieldOps.subtract(z3, x1, z3);
            bit--;
            // Reads scalar bits 253 down to 2 as word bit>>>5 at position bit&31. swap ^= kt
            // exchanges the pairs only when a bit differs from the previous one, and bit 2 is
            // always zero after clamping.
            int kt = scalar[bit >>> 5] >>> (bit & 0x1f) & 1;
            swap ^= kt;
            FieldOps.conditionalSwap(swap, x2, x3);
            FieldOps.conditionalSwap(swap, z2, z3);
            swap = kt;
        } while (bit >= 3);

        // Three further doublings account for the three low scalar bits that clamping cleared.
        for (int i = 0; i < 3; i++) {
            int[] sum = new int[10];
            int[] diff = new int[10];
            FieldOps.mulAdd(x2, z2, sum, diff);
            FieldOps.squareInPlace(sum, sum);
            FieldOps.squareInPlace(diff, diff);
            FieldOps.subtract(sum, diff, x2);
            FieldOps.multiply(sum, diff, sum);
            FieldOps.assign(sum, z2);
            FieldOps.multiplyInto(z2, diff, z2);
            FieldOps.subtract(z2, sum, z2);
        }

        // z2 is inverted and combined with x2, and reduce normalises the result before the two
        // pack calls write 32 bytes at secretOff.
        FieldOps.invert(z2, z2);
        FieldOps.subtract(x2, z2, x2);
        FieldOps.reduce(x2);
        FieldOps.pack(0, secretOff, secret, x2);
        FieldOps.pack(5, secretOff + 16, secret, x2);

        /* an all-zero result is rejected */
        int acc = 0;
        for (int i = 0; i < 32; i++) {
            acc |= secret[secretOff + i];
        }

        if (acc == 0) {
            throw new IllegalStateException("X25519 agreement failed");
        }
    }

    @Override
    public final void c(int responseCode, long requestStartedTime) {
        ((zzi) state).h.d(responseCode, System.currentTimeMillis() - requestStartedTime);
    }

    /**
     * state must be a SessionHolder. If the SDK is not ready, this asks for config, reports a
     * PlacementError to the callback at once, and stores the request as the session's single
     * pending placement, replacing any earlier one. A null placement clears that slot. If the SDK
     * is ready, only a warning is logged.
     */
    public final void requestPlacement(String placement, PlacementCustomParameters customParameters, PlacementCallback callback) {
        SdkManager server = SdkManager.instance;
        if (!server.isReady()) {
            server.getConfig();
            Log2.i("SDK isn't ready putting placement request on the queue");
            callback.onPlacementReady(new PlacementError("Can't initialized the placement at this time because the SDK isn't ready", placement, 0));
            SessionHolder holder = (SessionHolder) this.state;
            PlacementRequestCallback request = new PlacementRequestCallback(holder, callback, placement, customParameters);
            SessionManager session = holder.session;
            if (placement == null) {
                session.pending = null;
            } else {
                session.pending = new PlacementRequest(placement, new CallbackWrapper(session, request));
            }
        } else {
            Log2.w("Placement can't be initiated before setting the api token");
        }
    }

    /**
     * Leaves state null, so methods that dereference state fail until e assigns one.
     */
    public KeyAgreement(int ignored) {
    }

    public KeyAgreement(Object state) {
        super();
        this.state = state;
    }

    public KeyAgreement() {
        super();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        this.state = stream;
    }

    /**
     * state must be a SecureRandom, and the generator is returned together with its generated
     * value.
     */
    @Override
    public final AsymmetricKeyPair d() {
        BusinessClickListener generator = new BusinessClickListener((SecureRandom) this.state);
        FavouriteCheckListener generated = generator.generate();
        return new AsymmetricKeyPair(generated, generator);
    }

    @Override
    public final void e(KeyParameters privateParams) {
        state = (PrivateKey) privateParams;
    }

    /**
     * Matches the 32 bytes that b writes.
     */
    @Override
    public final int f() {
        return 32;
    }

    public final byte[] toByteArray2() {
        return ((ByteArrayOutputStream) state).toByteArray();
    }

    /**
     * Writes big-endian, so 258 becomes 00 00 01 02.
     */
    public final void writeInt(int value) {
        ((ByteArrayOutputStream) state).write(value >>> 24 & 255);
        ((ByteArrayOutputStream) state).write(value >>> 16 & 255);
        ((ByteArrayOutputStream) state).write(value >>> 8 & 255);
        ((ByteArrayOutputStream) state).write(value & 255);
    }

    /**
     * Uses two's-complement bytes, so 255 is written as length 2 followed by 00 FF.
     */
    public final void writeBigInteger(BigInteger value) {
        writeBytes(value.toByteArray());
    }

    /**
     * Prefixes the bytes with their length as a four-byte int, and rethrows the stream's
     * IOException unchecked.
     */
    public final void writeBytes(byte[] bytes) {
        writeInt(bytes.length);

        try {
            ((ByteArrayOutputStream) state).write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * state must be a ResultWrapper whose result is a ResultValue.
     */
    @Override
    public final Object zza_2() {
        Object result = ((ResultWrapper) state).zza_2();
        return new CouponOwner((ResultValue) result);
    }
}
