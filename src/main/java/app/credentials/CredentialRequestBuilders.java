/*
 * Returns an unbuilt platform GetCredentialRequest.Builder made from one Bundle, so the caller
 * adds options and builds it.
 */
package app.credentials;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialRequestBuilders {

    public static GetCredentialRequest.Builder createRequestBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }
}
