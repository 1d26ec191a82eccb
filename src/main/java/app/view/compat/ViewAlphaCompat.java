/*
 * Alpha layer of the view compat chain. It tries the View transition-alpha methods first and falls
 * back to plain alpha.
 */
package app.view.compat;

import android.view.View;

public abstract class ViewAlphaCompat extends ViewUtilsBase {
    /**
     * Shared by all instances. Once it turns false it is never set back to true, so the missing
     * method is not tried again.
     */
    public static boolean transitionAlphaAvailable = true;

    @Override
    public void clearTransition(View view) {
    }

    @Override
    public void prepareTransition(View view) {
    }

    @Override
    public void setTransitionAlpha(View view, float f) {
        if (transitionAlphaAvailable) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError unused) {
                // Falls through so the value is still written, via setAlpha. Later calls skip the
                // try block entirely.
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(f);
    }

    @Override
    public float getTransitionAlpha(View view) {
        if (transitionAlphaAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                // Falls through to getAlpha. Any later setter or getter call then uses plain
                // alpha.
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }
}
