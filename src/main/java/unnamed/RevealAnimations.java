/*
 * Builds reveal animations for a RevealView. An ObjectAnimator animates the target's
 * RevealProperty toward a RevealInfo holding the given center and final radius. On API 21 and
 * later, it is paired in an AnimatorSet with a platform circular reveal so both run together. The
 * listener factory wraps the same target in a RevealAnimatorListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {

    public static Animator createRevealAnimator(
        RevealView target,
        float centerX,
        float centerY,
        float lastRadius) {
        Animator revealAnimator = ObjectAnimator.ofObject(
            target,
            RevealView.RevealProperty.INSTANCE,
            RevealView.CircularRevealProperty.INSTANCE,
            new RevealView.RevealInfo(centerX, centerY, lastRadius)
        );
        if (Build.VERSION.SDK_INT >= 21) {
            RevealView.RevealInfo revealInfo = target.getRevealInfo();
            // The platform reveal starts from the current radius, so on API 21 and later a
            // RevealInfo must already be set or this throws. Below API 21 it is never read.
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before "
                    + "calling this.");
            }

            Animator circularReveal = ViewAnimationUtils
                .createCircularReveal((View) target, (int) centerX, (int) centerY, revealInfo.radius,
                    lastRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{
                revealAnimator,
                circularReveal
            });
            return animatorSet;
        } else {
            return revealAnimator;
        }
    }

    public static Animator.AnimatorListener createRevealListener(RevealView target) {
        return new RevealAnimatorListener(target);
    }
}
