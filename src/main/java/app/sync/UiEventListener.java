package app.sync;

import time.Timestamp;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface UiEventListener {
    void onEvent(Timestamp event);
}
