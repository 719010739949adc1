/*
 * Abstract volume control: subclasses supply setters for volume and max volume, a session object
 * and a change listener, and a VolumeChangeListener receives the controller whose volume changed.
 */
package unnamed;

public abstract class VolumeController {
    public final int getVolume() {
        throw null;
    }

    public abstract void setVolume(int volume);

    public final int getMinVolume() {
        throw null;
    }

    public final int getMaxVolume() {
        throw null;
    }

    public abstract void setMaxVolume(int maxVolume);

    public abstract Object getSession();

    public abstract void setVolumeListener(VolumeChangeListener listener);

    public static abstract class VolumeChangeListener {
        public abstract void onVolumeChanged(VolumeController controller);
    }
}
