/*
 * Callback contract: implementers receive a kotlinx.datetime Instant, as the event parameter,
 * through onEvent.
 */
package app.sync;

import kotlinx.datetime.Instant;

public interface UiEventListener {
    void onEvent(Instant event);
}
