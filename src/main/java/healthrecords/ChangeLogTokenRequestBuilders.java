/*
 * Creates a new platform builder for Health Connect change-log token requests.
 */
package healthrecords;

public abstract class ChangeLogTokenRequestBuilders {
    public static android.health.connect.changelog.ChangeLogTokenRequest.Builder createChangeLogTokenRequestBuilder() {
        return new android.health.connect.changelog.ChangeLogTokenRequest.Builder();
    }
}
