/*
 * Abstract contract for view operations, implemented down the chain ViewAlphaCompat,
 * ViewMatrixCompat, ViewLayoutCompat. It also provides setViewFlags, which writes View's private
 * mViewFlags field through reflection. That field is looked up lazily, at most once per process,
 * and the result is cached in static fields.
 */
package app.view.compat;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewUtilsBase {
    /**
     * Null until a lookup succeeds, and stays null if the field does not exist.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;

    public abstract void clearTransition(View view);

    public abstract float getTransitionAlpha(View view);

    public abstract void prepareTransition(View view);

    public abstract void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4);

    public abstract void setTransitionAlpha(View view, float f);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    private static void fetchViewFlagsField() {
        // viewFlagsFetched is set even when the lookup fails, so a missing field costs a single
        // lookup and one log line.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
    }

    /**
     * The value i is ORed in without masking, so any of its bits outside 0xC are also set.
     * Example: flags 0x1C with i = 0x4 give 0x1C & ~0xC = 0x10, then 0x10 | 0x4 = 0x14.
     */
    public void setViewFlags(View view, int i) {
        fetchViewFlagsField();
        Field field = viewFlagsField;
        // Without the field the call does nothing. An IllegalAccessException likewise leaves the
        // flags as they were.
        if (field != null) {
            try {
                // Replace the bits masked by 0xc with the given value
                field.setInt(view, (field.getInt(view) & -13) | i);
            } catch (IllegalAccessException unused) {
            }
        }
    }
}
