/*
 * Wraps a decoded X.509 public key. The constructor decodes PublicKeyInfo into key parameters
 * once, and getEncoded re-encodes those parameters on every call. equals and hashCode depend only
 * on the algorithm id and the key bytes, in the same way as Pkcs8PrivateKey.
 */
package crypto.keys;

import common.ArrayUtil;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import keyparams.PublicKeyParameters;

import keyutil.PublicKeyDecoder;
import keyutil.PublicKeyEncoder;

import x509.PublicKeyInfo;

public final class X509PublicKey implements PublicKey {
    public transient PublicKeyParameters keyInfo;

    public X509PublicKey(PublicKeyInfo publicKeyInfo) throws IOException {
        this.keyInfo = (PublicKeyParameters) PublicKeyDecoder.decode(publicKeyInfo);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PublicKeyEncoder.encode(this.keyInfo).getEncoded();
        } catch (IOException e) {
            // Returns null instead of throwing if the parameters cannot be re-encoded.
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof X509PublicKey) {
            X509PublicKey x509 = (X509PublicKey) o;
            PublicKeyParameters own = this.keyInfo;
            PublicKeyParameters other = x509.keyInfo;
            // Two keys are equal when their algorithm ids match and their key bytes match by
            // content, even if they were decoded separately.
            return own.algorithmId == other.algorithmId && Arrays.equals(ArrayUtil.copy(own.keyData), ArrayUtil.copy(other.keyData));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PublicKeyParameters own = this.keyInfo;
        // Uses the same formula as the private key: the key-byte hash times 37, plus the algorithm
        // id.
        return (ArrayUtil.hash(ArrayUtil.copy(own.keyData)) * 37) + own.algorithmId;
    }

    @Override
    public final String getAlgorithm() {
        return com.bluehomestudio.luckywheel.c_2.z(this.keyInfo.algorithmId);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }
}
