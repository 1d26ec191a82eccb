/*
 * Matrix layer of the view compat chain. Each method asks the view to transform the given matrix
 * in place and keeps its own static availability flag. If the method is missing, the flag is
 * cleared and that call and later calls leave the matrix as it was, with no fallback computation.
 */
package app.view.compat;

import android.graphics.Matrix;
import android.view.View;

public abstract class ViewMatrixCompat extends ViewAlphaCompat {
    /**
     * The two flags are independent, so losing one method does not disable the other.
     */
    public static boolean transformMatrixToGlobalAvailable = true;
    public static boolean transformMatrixToLocalAvailable = true;

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (transformMatrixToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                transformMatrixToGlobalAvailable = false;
            }
        }
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (transformMatrixToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                transformMatrixToLocalAvailable = false;
            }
        }
    }
}
