/*
 * Declares three ways to tint: a single color int, a ColorStateList, and a PorterDuff blend mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
	void setTint(int tint);
	void setTintList(ColorStateList tint);
	void setTintMode(PorterDuff.Mode tintMode);
}
