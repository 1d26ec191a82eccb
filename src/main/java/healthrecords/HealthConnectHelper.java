/*
 * Holds one static method that takes nothing and does nothing.
 */
package healthrecords;

public abstract class HealthConnectHelper {
    public static void doNothing() {
    }
}
