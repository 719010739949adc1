// Stand-in for the UI library's internal circular-reveal view contract that RevealAnimations
// animates (no served library provides it under this name). Implementers are Views.
package unnamed;

import android.animation.TypeEvaluator;
import android.util.Property;

public interface RevealView {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /**
     * A reveal circle: its center and radius.
     */
    class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /**
     * The view's reveal info as an animatable property.
     */
    class RevealProperty extends Property<RevealView, RevealInfo> {
        public static final RevealProperty INSTANCE = new RevealProperty();

        private RevealProperty() {
            super(RevealInfo.class, "revealInfo");
        }

        @Override
        public RevealInfo get(RevealView view) {
            return view.getRevealInfo();
        }

        @Override
        public void set(RevealView view, RevealInfo value) {
            view.setRevealInfo(value);
        }
    }

    /**
     * Moves center and radius linearly between two reveal infos.
     */
    class CircularRevealProperty implements TypeEvaluator<RevealInfo> {
        public static final CircularRevealProperty INSTANCE = new CircularRevealProperty();

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            return new RevealInfo(
                    start.centerX + (end.centerX - start.centerX) * fraction,
                    start.centerY + (end.centerY - start.centerY) * fraction,
                    start.radius + (end.radius - start.radius) * fraction);
        }
    }
}
