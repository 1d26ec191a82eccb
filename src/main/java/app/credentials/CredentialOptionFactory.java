/*
 * Returns an unbuilt platform CredentialOption.Builder made from a type string and two Bundles, so
 * the caller can set further options and call build.
 */
package app.credentials;

import android.credentials.CredentialOption;
import android.os.Bundle;

public abstract class CredentialOptionFactory {

    public static CredentialOption.Builder createOptionBuilder(String str, Bundle bundle, Bundle bundle2) {
        return new CredentialOption.Builder(str, bundle, bundle2);
    }
}
