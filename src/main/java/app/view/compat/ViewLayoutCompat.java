/*
 * Sets a view's four bounds through View.setLeftTopRightBottom while the static flag is true.
 * After a NoSuchMethodError the flag is cleared, and this call and all later ones change nothing.
 */
package app.view.compat;

import android.view.View;

public abstract class ViewLayoutCompat extends ViewMatrixCompat {
    public static boolean leftTopRightBottomAvailable = true;

    @Override
    public void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        if (leftTopRightBottomAvailable) {
            try {
                view.setLeftTopRightBottom(i, i2, i3, i4);
            } catch (NoSuchMethodError unused) {
                leftTopRightBottomAvailable = false;
            }
        }
    }
}
