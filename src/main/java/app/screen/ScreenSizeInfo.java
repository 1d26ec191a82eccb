/*
 * Immutable width, height and density triple with value equality: two instances are equal when
 * width and height match and Float.compare finds the densities equal, and hashCode mixes the same
 * three fields.
 */
package app.screen;

public final class ScreenSizeInfo {
    public final int width;
    public final int height;
    public final float density;

    public ScreenSizeInfo(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenSizeInfo)) {
            return false;
        } else {
            ScreenSizeInfo that = (ScreenSizeInfo)other;
            if (this.width != that.width) {
                return false;
            } else if (this.height != that.height) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches Float.hashCode.
                return Float.compare(this.density, that.density) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example for 1080, 1920, 2.0f: (1080*31 + 1920)*31 = 1097400, plus Float.hashCode(2.0f) =
        // 1073741824, gives 1074839224.
        return ((Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Float.hashCode(this.density));
    }

    @Override
    public String toString() {
        return "PostHogScreenSizeInfo(width=" + this.width + ", height=" + this.height + ", density=" + this.density + ")";
    }
}
