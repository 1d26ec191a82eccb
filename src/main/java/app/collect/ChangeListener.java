/*
 * A one-method callback, so a lambda or method reference can implement it.
 */
package app.collect;

public interface ChangeListener {
    void onChange(ChangeEvent event);
}
