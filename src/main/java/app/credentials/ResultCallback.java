/*
 * Callback contract with one method for a failure object and one for a successful result object.
 */
package app.credentials;

public interface ResultCallback {
    public abstract void onError(Object error);

    void onResult(Object result);
}
