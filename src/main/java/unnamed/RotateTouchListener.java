/*
 * Turns a one-finger drag on a TextArtView into a rotation of its rotatableView about the view's
 * centre. ACTION_DOWN stores the start rotation, the pivot and the finger offset in fields of the
 * TextArtView, and each ACTION_MOVE reads them, so a DOWN must come before the MOVEs that follow
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RotateTouchListener implements View.OnTouchListener {
    public final TextArtView rotatable;

    public RotateTouchListener(TextArtView rotatable) {
        this.rotatable = rotatable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A locked view consumes the touch by returning true but is never rotated or redrawn.
        if (rotatable.locked) {
            return rotatable.locked;
        }
        //getLayoutParams()可以取到该View在布局里给他定义好的布局属性，
        //如果你就是要取该View的宽，而非子View，那么可用 rotatableView.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rotatable.rotatableView.getLayoutParams();
        //获取其父容器
        rotatable.parentLayout = (RelativeLayout) rotatable.getParent();
        //得到父容器上一点左上角的位置得到其在屏幕中的位置及坐标参数的一般方法
        int[] location = new int[2];
        rotatable.parentLayout.getLocationOnScreen(location);
        //getRawX()是相对于整个屏幕左上角的值，getX()则是相对于所在的控件左上角的值。
        //减去location中的x,y才能是相对于它的(0,0), 所以获取到组件相对于父容器的坐标值
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        //手指触点坐标
        int fx = (int) rawX - location[0];
        // Subtracting the parent's screen position puts the finger in the same coordinate space as
        // the layout margins used for the pivot.
        int fy = (int) rawY - location[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //getWidth()获得的是最终绘制尺寸，不是视图定义的宽和高
                rotatable.startRotation = rotatable.rotatableView.getRotation();

                //旋转的中心点，这里在视图的中心
                rotatable.pivotX = layoutParams.leftMargin + rotatable.getWidth() / 2;
                // For example, leftMargin 100 and width 200 give pivotX 200.
                rotatable.pivotY = layoutParams.topMargin + rotatable.getHeight() / 2;

                //旋转的起始点
                rotatable.startOffsetX = fx - rotatable.pivotX;
                // Y is taken as pivot minus finger because screen y grows downward, which puts the
                // offset in the usual maths orientation that atan2 expects.
                rotatable.startOffsetY = rotatable.pivotY - fy;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                //角度计算
                int delta = (int) (Math.toDegrees(Math.atan2(rotatable.startOffsetY, rotatable.startOffsetX)) - Math.toDegrees(Math.atan2(rotatable.pivotY - fy, fx - rotatable.pivotX)));
                // Each atan2 result lies in (-180, 180], so after the int cast delta lies in -359
                // to 359, and adding 360 to a negative delta brings it into 0 to 359.
                if (delta < 0) delta += 360;

                rotatable.rotatableView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
                //通过View自带的setRotation函数旋转
                rotatable.rotatableView.setRotation((rotatable.startRotation + delta) % 360.0f);
                break;

            default:
                break;
        }
        rotatable.rotatableView.invalidate();
        rotatable.handleView.invalidate();
        rotatable.handleView.refresh();
        // Returning true consumes ACTION_DOWN, which keeps the later MOVE events of the gesture
        // coming to this listener.
        return true;
    }
}
