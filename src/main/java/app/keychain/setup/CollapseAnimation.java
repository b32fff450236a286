/*
 * Shrinks a view's layout height linearly from startHeight toward zero as the animation runs, then
 * hides the view. With startHeight 200 at time 0.25 the height is 200 - 50 = 150.
 */
package app.keychain.setup;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {

  public final View view;
  public final int startHeight;

  public CollapseAnimation(View view, int startHeight) {
    this.view = view;
    this.startHeight = startHeight;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // At the end the view is set to GONE rather than given height zero, so it takes no space even
    // if the layout would measure it again.
    if (interpolatedTime == 1) {
      view.setVisibility(View.GONE);
    } else {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = startHeight - (int)(startHeight * interpolatedTime);
      view.requestLayout();
    }
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
