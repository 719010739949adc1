// Stand-in for the GIF progress-bar library's lal.adhish.gifprogressbar.GifView (not served): a
// plain ImageView, so the image it is given shows as a still picture.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
