// Stand-in for the UI library's internal listener of a reveal animation (no served library
// provides it under this name). It does nothing on the animation's events.
package unnamed;

import android.animation.AnimatorListenerAdapter;

public class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final RevealView target;

    public RevealAnimatorListener(RevealView target) {
        this.target = target;
    }
}
