/*
 * Builds random shaders sized to the given point. Each gradient gets 3 to 15 fully saturated,
 * full-brightness colors of random hue, spaced evenly because positions are null, and a random
 * tile mode. Linear gradients run from the origin to size, and radial ones get a random center
 * inside size with a radius of 1 to size.x.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import java.util.Random;

public class GradientFactory {

    public Context context;
    public Point size;
    public Random random=new Random();

    public GradientFactory(Context context, Point size) {
        this.context = context;
        this.size = size;
    }

    public int[] randomColors() {
        // nextInt(13) yields 0 to 12, so the array holds 3 to 15 colors.
        int size=random.nextInt(13)+3;
        int[] colors = new int[size];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = randomColor();
        }
      Log.e("array",colors.toString());
        return  colors;
    }

    public int randomColor() {
        return Color.HSVToColor(255, new float[]{random.nextInt(361), 1, 1});
    }

    public LinearGradient linearGradient() {
        return new LinearGradient(0, 0, size.x, size.y, randomColors(),null, randomTileMode());

    }

    public RadialGradient radialGradient() {

        // size.x and size.y must be positive, since nextInt throws on a bound of 0.
        return new RadialGradient(random.nextInt(size.x), random.nextInt(size.y), random.nextInt(size.x) + 1, randomColors(), null, randomTileMode());

    }

    public Shader.TileMode randomTileMode() {
        switch (random.nextInt(3)) {
            case 0:
                return Shader.TileMode.CLAMP;
            case 1:
                return Shader.TileMode.MIRROR;
            default:
                return Shader.TileMode.REPEAT;

        }
    }

}
