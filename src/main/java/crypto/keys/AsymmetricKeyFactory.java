/*
 * Implements a JCA key factory that turns DER-encoded PKCS#8 and X.509 key specs into
 * Pkcs8PrivateKey and X509PublicKey objects, and turns those keys back into specs. The engine
 * methods unwrap the spec bytes, parse them into PrivateKeyInfo or PublicKeyInfo, and pass the
 * result to generatePrivate or generatePublic. Those two methods are also the entry points reached
 * through AsymmetricKeyInfoConverter. Parse and construction failures are rethrown as
 * InvalidKeySpecException, and engineGetKeySpec builds a spec from the key's own getEncoded
 * output.
 */
package crypto.keys;

import asn1.Asn1Primitive;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import pkcs8.PrivateKeyInfo;

import x509.PublicKeyInfo;

public final class AsymmetricKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only keys of this factory's two classes are accepted, and they come back as the same
        // instance without any conversion.
        if (!(key instanceof Pkcs8PrivateKey) && !(key instanceof X509PublicKey)) {
            throw new InvalidKeyException("Unsupported key type");
        }
        return key;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                // The private path parses the bytes into an ASN.1 object before building
                // PrivateKeyInfo, while the public path passes raw bytes straight to
                // PublicKeyInfo. Any exception from parsing or from the key constructor becomes an
                // InvalidKeySpecException carrying that exception's toString text.
                return generatePrivate(PrivateKeyInfo.getInstance(Asn1Primitive.fromByteArray(encoded)));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        // Reached for any spec other than PKCS8EncodedKeySpec, including an X509EncodedKeySpec. A
        // null spec fails here with NullPointerException at getClass.
        StringBuilder sb = new StringBuilder();
        sb.append("Unsupported key specification: ");
        sb.append(keySpec.getClass());
        sb.append(".");
        throw new InvalidKeySpecException(sb.toString());
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        return new Pkcs8PrivateKey(privateKeyInfo);
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                return generatePublic(PublicKeyInfo.getInstance(encoded));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unknown key specification: ");
        sb.append(keySpec);
        sb.append(".");
        throw new InvalidKeySpecException(sb.toString());
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfo publicKeyInfo) throws IOException {
        return new X509PublicKey(publicKeyInfo);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof Pkcs8PrivateKey) {
            // isAssignableFrom accepts PKCS8EncodedKeySpec itself or a subclass. Asking a private
            // key for X509EncodedKeySpec skips this branch and falls through to the "Unknown key
            // specification" error.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Unsupported key type: ");
            sb.append(key.getClass());
            sb.append(".");
            throw new InvalidKeySpecException(sb.toString());
        }
        // Reached when the key type is supported but the requested spec class does not match that
        // key type.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Unknown key specification: ");
        sb2.append(cls);
        sb2.append(".");
        throw new InvalidKeySpecException(sb2.toString());
    }
}
