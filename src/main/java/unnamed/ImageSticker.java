/*
 * Sets the drawable's bounds to its intrinsic size once, at construction, and keeps all placement
 * in one Matrix. draw and contains both use that matrix, so the area that is hit matches the area
 * that is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

// A sticker that draws a Drawable at its intrinsic size, placed on the sticker view by its matrix.
public class ImageSticker {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set only here; nothing in this class updates them later.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        // save and restore keep the sticker's matrix from carrying over to whatever the canvas
        // draws next.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    // Whether the view point (x, y) falls on the sticker.
    public boolean contains(float x, float y) {
        // Maps the view point back into the drawable's own coordinates. With a translate of (100,
        // 50) and a 40 x 40 drawable, (120, 60) maps to (20, 10), which is inside. If the matrix
        // cannot be inverted, inverse stays the identity.
        Matrix inverse = new Matrix();
        this.matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The right and bottom edges are excluded.
        return point[0] >= 0 && point[0] < getWidth() && point[1] >= 0 && point[1] < getHeight();
    }
}
