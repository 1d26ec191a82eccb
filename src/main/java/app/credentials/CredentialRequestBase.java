/*
 * Base for credential requests that starts its FocusState parent with null, false and zero
 * arguments.
 */
package app.credentials;

public abstract class CredentialRequestBase extends FocusState {

    protected CredentialRequestBase() {
        super(null, null, null, false, false, null, 0);
    }
}
