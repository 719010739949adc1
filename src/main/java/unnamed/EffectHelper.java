/*
 * Every effect builds a 4x5 color matrix and hands it to apply, which sets it on the ImageView as
 * a ColorMatrixColorFilter. Each row computes one output channel as R*a + G*b + B*c + A*d + e,
 * with channels in 0..255 and results clamped to that range. The methods share no state and may be
 * called in any order. applyOriginal removes whichever filter is set.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

// Colour treatments for the effect thumbnails and the edited image. Each effect sets a colour
// filter on the ImageView, so the bitmap itself is never changed and a later effect replaces the
// earlier one.
public class EffectHelper {

    // Removes any effect.
    public static void applyOriginal(ImageView imageView) {
        imageView.clearColorFilter();
    }

    // Grayscale.
    public static void applyEffect1(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 replaces each channel with the same weighted luminance, so all three
        // channels become equal.
        matrix.setSaturation(0.0f);
        apply(imageView, matrix);
    }

    // Sepia.
    public static void applyEffect2(ImageView imageView) {
        // Rows sum to 1.351, 1.203 and 0.937, so white maps to 255, 255 and about 239 after
        // clamping.
        apply(imageView, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Negative.
    public static void applyEffect3(ImageView imageView) {
        // Each channel becomes 255 minus itself, e.g. (200, 50, 0) becomes (55, 205, 255); alpha
        // passes through.
        apply(imageView, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    // Vivid: doubled saturation.
    public static void applyEffect4(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation above 1 pushes each channel away from the pixel's grey value; channels that
        // overshoot are clamped.
        matrix.setSaturation(2.0f);
        apply(imageView, matrix);
    }

    // Muted: half saturation.
    public static void applyEffect5(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        apply(imageView, matrix);
    }

    // Warm: more red, less blue.
    public static void applyEffect6(ImageView imageView) {
        // Example: (100, 100, 100) becomes (120, 105, 80).
        apply(imageView, scale(1.2f, 1.05f, 0.8f, 0));
    }

    // Cool: less red, more blue.
    public static void applyEffect7(ImageView imageView) {
        apply(imageView, scale(0.8f, 1.0f, 1.25f, 0));
    }

    // Brighter.
    public static void applyEffect8(ImageView imageView) {
        // Adds 50 to each channel without scaling, so any value of 205 or more ends at 255.
        apply(imageView, scale(1, 1, 1, 50));
    }

    // Darker.
    public static void applyEffect9(ImageView imageView) {
        apply(imageView, scale(0.65f, 0.65f, 0.65f, 0));
    }

    // Stronger contrast around mid grey.
    public static void applyEffect10(ImageView imageView) {
        // out = 1.5 * in - 64 keeps 128 fixed; 100 becomes 86 and 200 becomes 236.
        apply(imageView, scale(1.5f, 1.5f, 1.5f, -64));
    }

    // Weaker contrast around mid grey.
    public static void applyEffect11(ImageView imageView) {
        // out = 0.6 * in + 51 keeps 128 almost fixed (127.8); 0 becomes 51 and 255 becomes 204.
        apply(imageView, scale(0.6f, 0.6f, 0.6f, 51));
    }

    // Red tint.
    public static void applyEffect12(ImageView imageView) {
        apply(imageView, scale(1, 0.7f, 0.7f, 0));
    }

    // Green tint.
    public static void applyEffect13(ImageView imageView) {
        apply(imageView, scale(0.7f, 1, 0.7f, 0));
    }

    // Blue tint.
    public static void applyEffect14(ImageView imageView) {
        apply(imageView, scale(0.7f, 0.7f, 1, 0));
    }

    // Red and blue swapped.
    public static void applyEffect15(ImageView imageView) {
        // Each row takes exactly one input channel, so values are moved, not mixed.
        apply(imageView, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Channels rotated: red from green, green from blue, blue from red.
    public static void applyEffect16(ImageView imageView) {
        // Example: (10, 20, 30) becomes (20, 30, 10).
        apply(imageView, new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Vintage: faded sepia.
    public static void applyEffect17(ImageView imageView) {
        // Black becomes (30, 25, 20), and white becomes (255, 255, about 199) after clamping.
        apply(imageView, new float[]{
                0.3f, 0.6f, 0.15f, 0, 30,
                0.27f, 0.53f, 0.13f, 0, 25,
                0.2f, 0.4f, 0.1f, 0, 20,
                0, 0, 0, 1, 0});
    }

    // Polaroid.
    public static void applyEffect18(ImageView imageView) {
        // Each channel has the other two subtracted a little; the row sums (red 1.314, green
        // 1.134, blue 1.451) are above 1, so white stays white after clamping.
        apply(imageView, new float[]{
                1.438f, -0.062f, -0.062f, 0, 0,
                -0.122f, 1.378f, -0.122f, 0, 0,
                -0.016f, -0.016f, 1.483f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Hard black and white: grayscale with doubled contrast.
    public static void applyEffect19(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0f);
        // postConcat runs the scale after desaturation: grey g becomes 2g - 128, so 64 and below
        // turn black and 192 and above turn white.
        matrix.postConcat(new ColorMatrix(scale(2, 2, 2, -128)));
        apply(imageView, matrix);
    }

    // Hue turned by 120 degrees.
    public static void applyEffect20(ImageView imageView) {
        // Rows sum to 1, so greys are unchanged; pure red (255, 0, 0) maps to about (-85, 170,
        // 170), clamped to (0, 170, 170).
        apply(imageView, new float[]{
                -0.333f, 0.667f, 0.667f, 0, 0,
                0.667f, -0.333f, 0.667f, 0, 0,
                0.667f, 0.667f, -0.333f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Purple tint.
    public static void applyEffect21(ImageView imageView) {
        apply(imageView, scale(1.1f, 0.75f, 1.15f, 0));
    }

    // Washed out: less saturation and lifted blacks.
    public static void applyEffect22(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.7f);
        // The scale runs after the 0.7 saturation, so black becomes 45 and white becomes 0.8 * 255
        // + 45 = 249.
        matrix.postConcat(new ColorMatrix(scale(0.8f, 0.8f, 0.8f, 45)));
        apply(imageView, matrix);
    }

    // Scales each colour channel and adds offset to all three.
    public static float[] scale(float r, float g, float b, float offset) {
        // Rows 1 to 3 each scale one channel and add offset in 0..255 units; the alpha row passes
        // alpha through unchanged.
        return new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0};
    }

    public static void apply(ImageView imageView, float[] matrix) {
        // The array must hold 20 entries in row-major 4x5 order.
        apply(imageView, new ColorMatrix(matrix));
    }

    public static void apply(ImageView imageView, ColorMatrix matrix) {
        // The new filter replaces any earlier one on the view, so effects never stack.
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
