/*
 * Blurs a bitmap for a BlurHelper owner: an odd-width bitmap is first drawn onto a transparent
 * copy one pixel wider and the padding recorded, then the blur is stored, the size set from the
 * source bitmap, and onBlurFinished called last.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class EvenWidthBlurTask implements Runnable {

  public final BlurHelper owner;
  public final Bitmap bitmap;
  public final boolean alpha;

  public EvenWidthBlurTask(BlurHelper owner, Bitmap bitmap, boolean alpha) {
    this.owner = owner;
    this.bitmap = bitmap;
    this.alpha = alpha;
  }

  @Override
  public void run() {
    // Make sure we are taking a blur of an even dimension
    Bitmap addenum = null;
    // A width of 101 gives a 102-wide copy and a padding of 1, while a width of 100 is blurred as
    // is with a padding of 0.
    if (bitmap.getWidth() % 2 == 1) {
      addenum = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(),
          Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(addenum);
      c.drawARGB(0, 0, 0, 0);
      c.drawBitmap(bitmap, 0, 0, null);
      BlurHelper.setWidthPadding(owner, 1);
    } else {
      BlurHelper.setWidthPadding(owner, 0);
    }
    BlurHelper.setBlurred(owner, BlurUtils
        .blur(addenum != null ? addenum : bitmap, BlurHelper.getRadius(owner), alpha));
    if (addenum != null) {
      addenum.recycle();
    }
    BlurHelper.setWidth(owner, bitmap.getWidth());
    BlurHelper.setHeight(owner, bitmap.getHeight());
    BlurHelper.onBlurFinished(owner);
  }

}
