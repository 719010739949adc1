/*
 * Registers and unregisters TouchExplorationListener callbacks with an AccessibilityManager on API
 * 19 and later, where the platform listener interface exists. Each call wraps the listener in a
 * new wrapper whose equals and hashCode defer to the listener, so removing with a fresh wrapper
 * matches the wrapper added earlier. Both methods return false below API 19 or for a null
 * listener, and otherwise pass on the manager's result.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationUtils {

    public static boolean addTouchExplorationListener(
        AccessibilityManager manager, TouchExplorationListener listener) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (listener == null) {
                return false;
            }
            return manager.addTouchExplorationStateChangeListener(
                    new TouchExplorationUtils.TouchExplorationListenerWrapper(listener));
        } else {
            return false;
        }
    }

    public static boolean removeTouchExplorationListener(
        AccessibilityManager manager, TouchExplorationListener listener) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (listener == null) {
                return false;
            }
            // A fresh wrapper is built here, and removal matches only because equals compares the
            // wrapped listeners; wrapping listener L twice gives two equal wrappers.
            return manager
                .removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(
                    listener));
        } else {
            return false;
        }
    }

    public interface TouchExplorationListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    /**
     * Wraps a {@link TouchExplorationListener}; equal wrappers let the same listener be removed again.
     */
    private static class TouchExplorationListenerWrapper
        implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationListener listener;

        public TouchExplorationListenerWrapper(TouchExplorationListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TouchExplorationListenerWrapper that =
                    (TouchExplorationListenerWrapper) o;
            return listener.equals(that.listener);
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals: equal wrappers share the listener's hash code.
            return listener.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            listener.onTouchExplorationStateChanged(enabled);
        }
    }
}
