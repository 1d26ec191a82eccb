/*
 * Wraps a view's WindowId so that two wrappers are equal, and hash alike, exactly when their
 * WindowIds are equal. This lets them serve as keys in hash-based collections.
 */
package app.view.compat;

import android.view.View;
import android.view.WindowId;

public class WindowIdWrapper implements WindowIdProvider {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        // Read once here. If the view later moves to another window, the wrapper keeps this id.
        this.windowId = view.getWindowId();
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of any other type, including a bare WindowId, are never equal to a wrapper.
        if (!(obj instanceof WindowIdWrapper)) {
            return false;
        }
        return ((WindowIdWrapper) obj).windowId.equals(this.windowId);
    }
}
