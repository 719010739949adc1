/*
 * Draws the text in up to three passes through the TextView's own onDraw, swapping the paint's
 * style, shader, mask filter and transfer mode between passes and restoring them after. fitText
 * binary-searches the text size whenever the text or the layout changes. Most setters store a
 * field and invalidate; the drop-shadow setters instead push their values into the TextView's
 * shadow layer through applyShadow. onDraw reads the fields on every frame. The fill has a fixed
 * precedence: a set shader first, then the gradient, then the plain text color.
 */
package research.visulizations.girlphotoeditor.View;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Editable text whose size is fitted to the view's bounds. The text is filled with its plain text
 * color, with the top/center/bottom gradient (colorsApplied) or with a shader (shaderApplied), and
 * can get a stroke, a drop shadow and an inner shadow. The text color's alpha applies to all of
 * them.
 */
public class AutoResizeTextView extends EditText {
    /**
     * Blur radius, in pixels, passed to setShadowLayer for the drop shadow.
     */
    public static final float SHADOW_RADIUS = 5f;
    /**
     * Blur radius, in pixels, of the mask that cuts out the inner shadow.
     */
    public static final float INNER_SHADOW_BLUR = 4f;

    /**
     * Ignored while shaderApplied is true and shader is non-null; see fillShader.
     */
    public boolean colorsApplied;
    public boolean shaderApplied;
    public Shader shader;
    public int topColor = 0xFFFFFFFF, centerColor = 0xFFFFFFFF, bottomColor = 0xFFFFFFFF;
    /**
     * Zero or less skips the stroke pass.
     */
    public float strokeWidth;
    public int strokeColor = 0xFF000000;
    public boolean shadowEnabled;
    public int shadowColor = 0xFF000000;
    /**
     * Pixels; used for the drop shadow through setShadowLayer and as the canvas shift for the
     * inner shadow.
     */
    public int shadowDx, shadowDy;
    // 0 means no inner shadow.
    public int innerShadowColor;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorsApplied(boolean colorsApplied) {
        this.colorsApplied = colorsApplied;
        invalidate();
    }

    public void setShaderApplied(boolean shaderApplied) {
        this.shaderApplied = shaderApplied;
        invalidate();
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        invalidate();
    }

    public void setTopColor(int color) {
        topColor = color;
        invalidate();
    }

    public void setCenterColor(int color) {
        centerColor = color;
        invalidate();
    }

    public void setBottomColor(int color) {
        bottomColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
        applyShadow();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        applyShadow();
    }

    // The offsets are shared by the drop shadow and the inner shadow.
    public void setShadowOffset(int dx, int dy) {
        shadowDx = dx;
        shadowDy = dy;
        applyShadow();
    }

    public void setInnerShadowColor(int color) {
        innerShadowColor = color;
        invalidate();
    }

    /**
     * The shadow is stored in the TextView itself, so onDraw can read it back with the getShadow
     * getters after clearing it from the paint for one pass; a zero radius removes the shadow
     * layer.
     */
    public void applyShadow() {
        if (shadowEnabled) {
            setShadowLayer(SHADOW_RADIUS, shadowDx, shadowDy, shadowColor);
        } else {
            setShadowLayer(0, 0, 0, 0);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fitText();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The box the text must fit depends on the view's bounds, so the text is refitted after
        // every layout; before the first layout the width is 0 and fitText returns at once.
        fitText();
    }

    // Largest text size (in px) at which the text, or the hint while it is empty, fits the
    // view's inner box.
    public void fitText() {
        // Compound padding is the padding plus any compound drawables, so this is the area the
        // text may occupy.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // An empty text falls back to the hint, so the hint is sized like real text; with no hint
        // either, the size stays as it was.
        CharSequence text = getText().length() > 0 ? getText() : getHint();
        if (text == null) {
            return;
        }
        // A copy, so trial sizes never touch the view's own paint during the search.
        TextPaint paint = new TextPaint(getPaint());
        // Sizes are in pixels, bounded by 1 and the inner height, since text taller than the box
        // cannot fit; each step halves the range, e.g. a height of 200 takes nine steps to get
        // under 0.5.
        float low = 1, high = height;
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            paint.setTextSize(mid);
            // The text is wrapped at the inner width, so the fit is judged by the total height of
            // the wrapped lines only.
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
            if (layout.getHeight() <= height) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // low is the largest size tried that fitted, or 1 if none did; it is set in raw pixels, so
        // the font-scale setting does not scale it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    // The TextView draws with its paint's color; a shader on the paint replaces that color (keeping
    // its alpha), which lets each pass below pick its own fill without touching the text color.
    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Pass 1 runs only for a positive width and draws the outline in strokeColor through
        // solid, leaving the paint's color, set by setTextColor, for the fill pass.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setShader(solid(strokeColor));
            super.onDraw(canvas);
            // FILL is restored so the passes below fill the glyphs instead of outlining them.
            paint.setStyle(Paint.Style.FILL);
            // The shadow is drawn once, under the stroke.
            paint.clearShadowLayer();
        }
        // Pass 2 draws the fill; a null shader means the paint's own color, i.e. the plain text
        // color.
        paint.setShader(fillShader());
        if (innerShadowColor == 0) {
            super.onDraw(canvas);
        } else {
            // The outer offscreen layer, restored at the end, confines the inner-shadow blending
            // to the text just drawn, so it does not mix with what lies beneath the view.
            int layer = canvas.saveLayer(null, null);
            super.onDraw(canvas);
            // The shadow color is laid over the text only (SRC_ATOP), minus a blurred copy of the
            // text moved by the shadow offset, which leaves the color along the opposite edges.
            Paint atop = new Paint();
            atop.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            // The inner layer is merged back with SRC_ATOP when restored, so its shadow color
            // lands only where the text's pixels are.
            canvas.saveLayer(null, atop);
            canvas.drawColor(innerShadowColor);
            // Saved so it can be put back after the blurred pass.
            MaskFilter maskFilter = paint.getMaskFilter();
            paint.clearShadowLayer();
            paint.setShader(null);
            paint.setMaskFilter(new BlurMaskFilter(INNER_SHADOW_BLUR, BlurMaskFilter.Blur.NORMAL));
            // DST_OUT erases the shadow color wherever the shifted, blurred text falls. With an
            // offset of (3, 3) the copy moves down and right, so the color remains along the top
            // and left edges.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // restoreToCount below pops both layers and this translation together.
            canvas.translate(shadowDx, shadowDy);
            super.onDraw(canvas);
            paint.setXfermode(null);
            paint.setMaskFilter(maskFilter);
            canvas.restoreToCount(layer);
        }
        // The fill shader is cleared, and the drop shadow goes back on the paint from the values
        // setShadowLayer stored, so the next frame starts with the shadow in place again.
        paint.setShader(null);
        paint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
    }

    public Shader fillShader() {
        if (shaderApplied && shader != null) {
            return shader;
        }
        if (colorsApplied) {
            // The gradient spans the height of the laid-out text, or the view height before a
            // layout exists. It is rebuilt on every draw, so a text change is picked up without
            // calling a setter.
            int height = getLayout() != null ? getLayout().getHeight() : getHeight();
            return new LinearGradient(0, 0, 0, height, new int[]{topColor, centerColor, bottomColor}, null, Shader.TileMode.CLAMP);
        }
        return null;
    }

    /**
     * A two-stop gradient of one color paints that color everywhere, which lets the stroke pass
     * use the shader slot instead of the paint's color.
     */
    public static Shader solid(int color) {
        return new LinearGradient(0, 0, 0, 1, color, color, Shader.TileMode.CLAMP);
    }
}
