/*
 * Holds one Disposable pool, made at class load, that callers share through the field or
 * getSharedPool.
 */
package app.resource;

public abstract class ResourceCache {
    public static final Disposable sharedPool = new AbstractPool(128) {};

    public static final Disposable getSharedPool() {
        return sharedPool;
    }
}
