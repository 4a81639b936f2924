// The obfuscated library interface MediaBoxUtil implements: a factory of key agreements.
package b5;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface CryptoProvider {
    Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
