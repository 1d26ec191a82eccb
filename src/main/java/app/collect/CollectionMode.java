/*
 * Three collection modes; all() builds a new array on each call, so a caller may change it freely.
 */
package app.collect;

public enum CollectionMode {
    NEVER,
    ALWAYS,
    IDENTIFIED_ONLY;

    // Constants in declaration order.
    public static final CollectionMode[] all() {
        return new CollectionMode[]{NEVER, ALWAYS, IDENTIFIED_ONLY};
    }
}
