package se.dravavia.utforarapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.ui.WelcomeAnimationListener;

import se.dravavia.utforarapp.R;

/**
 * The welcome screen: the app icon fades in, and when the animation has ended the login screen
 * opens in its place.
 */
public class WelcomeLauncherActivity extends Activity {

    public static void onWelcomeAnimationEnd(WelcomeLauncherActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.ic_launcher);
        setContentView(logo);
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(1000L);
        fadeIn.setAnimationListener(new WelcomeAnimationListener(this));
        logo.startAnimation(fadeIn);
    }
}
