/*
 * Wraps a decoded PKCS#8 private key. The constructor splits PrivateKeyInfo into its attribute set
 * and its decoded key parameters, and getEncoded rebuilds the PKCS#8 bytes from both on every
 * call. Equality and hashing look only at the algorithm id and the key bytes, so two keys that
 * differ only in attributes are equal.
 */
package crypto.keys;

import asn1.AttributeSet;

import common.ArrayUtil;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import keyparams.PrivateKeyParameters;

import keyutil.PrivateKeyDecoder;
import keyutil.PrivateKeyEncoder;

import pkcs8.PrivateKeyInfo;

public final class Pkcs8PrivateKey implements PrivateKey {
    /**
     * Both fields are transient, so default Java serialization does not write them.
     */
    public transient AttributeSet parameters;
    public transient PrivateKeyParameters keyInfo;

    public Pkcs8PrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        this.parameters = privateKeyInfo.attributes;
        this.keyInfo = (PrivateKeyParameters) PrivateKeyDecoder.decode(privateKeyInfo);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyEncoder.encode(this.keyInfo, this.parameters).getEncoded();
        } catch (IOException e) {
            // Callers get null, not an exception, when re-encoding fails.
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Pkcs8PrivateKey) {
            Pkcs8PrivateKey pkcs8 = (Pkcs8PrivateKey) o;
            PrivateKeyParameters own = this.keyInfo;
            PrivateKeyParameters other = pkcs8.keyInfo;
            // Key bytes are compared by content through Arrays.equals, so two separately decoded
            // copies of the same key are equal.
            return own.algorithmId == other.algorithmId && Arrays.equals(ArrayUtil.copy(own.keyData), ArrayUtil.copy(other.keyData));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PrivateKeyParameters own = this.keyInfo;
        // Kept consistent with equals by combining the key-byte hash with the algorithm id. For
        // example, a byte hash of 10 and an id of 3 give 10 * 37 + 3 = 373.
        return (ArrayUtil.hash(ArrayUtil.copy(own.keyData)) * 37) + own.algorithmId;
    }

    @Override
    public final String getAlgorithm() {
        return com.bluehomestudio.luckywheel.c_2.z(this.keyInfo.algorithmId);
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }
}
