/*
 * Grows a view's layout height linearly from zero to targetHeight as the animation runs. At 0.5
 * with targetHeight 300 the height is 150.
 */
package app.keychain.setup;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {

  public final View view;
  public final int targetHeight;

  public ExpandAnimation(View view, int targetHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    int newHeight;

    // The final frame switches to WRAP_CONTENT, so after the animation the view sizes to its
    // content instead of staying fixed at targetHeight.
    if(interpolatedTime == 1) {
      newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    } else {
      newHeight = (int) (targetHeight * interpolatedTime);
    }

    view.getLayoutParams().height = newHeight;
    view.requestLayout();
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
