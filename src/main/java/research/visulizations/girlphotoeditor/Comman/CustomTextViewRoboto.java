/*
 * A TextView subclass whose three constructors pass straight through to TextView, so from code it
 * behaves as a plain TextView.
 */
package research.visulizations.girlphotoeditor.Comman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewRoboto  extends TextView {

    public CustomTextViewRoboto(Context context) {
        super(context);
    }

    public CustomTextViewRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewRoboto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
