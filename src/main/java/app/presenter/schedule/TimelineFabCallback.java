/*
 * Visibility-change listener for a floating action button whose callback sets the button
 * INVISIBLE; the constructor ignores its behaviour argument.
 */
package app.presenter.schedule;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.dravavia.utforarapp.fragments.main.timeline.TimelineFABBehavior;

public class TimelineFabCallback extends FloatingActionButton.OnVisibilityChangedListener {
  public TimelineFabCallback(TimelineFABBehavior behavior) {
  }

  @Override
  public void a(FloatingActionButton fab) {
    fab.setVisibility(View.INVISIBLE);
  }
}
