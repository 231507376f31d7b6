/*
 * Tests for the menu screen and the screen light, plus two helpers that the other test classes
 * also use: touch builds a one-point motion event, and startedScreen names the activity an intent
 * would open. The menu test walks every menu button, checking its image and the screen it opens.
 */
package com.dorvetia.kkjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	static MotionEvent touch(int action) {
		long now = SystemClock.uptimeMillis();
		// The down time and event time are both the current uptime; the point is fixed at (10, 10)
		// with no meta state.
		return MotionEvent.obtain(now, now, action, 10, 10, 0);
	}

	/** The manifest's activity for the screen that activity started last. */
	static String startedScreen(Activity activity) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
		// next start. If nothing was started it returns null and this throws, which fails the
		// test.
		return shadowOf(activity).getNextStartedActivity()
				.resolveActivityInfo(activity.getPackageManager(), 0).name;
	}

	@Test
	public void moreButtonOpensMenuScreenWhoseButtonsOpenTheirScreens() {
		// MainActivity is built here as well, so it needs the same media info that
		// MainActivityTest installs before each test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.morebtn.performClick();
		assertEquals(more.class.getName(), startedScreen(main));

		more menu = Robolectric.buildActivity(more.class).setup().get();
		// The three arrays below run in parallel: index i pairs a button with the screen it opens
		// and its image, so they must keep the same length and order.
		int[] buttons = {R.id.moreimgbtn, R.id.imageButton2, R.id.imageButton1, R.id.imageButton3,
				R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};
		Class<?>[] screens = {screenlight.class, policesiren.class, ambulance.class, firetruck.class,
				constrc.class, disco.class, camflash.class};
		int[] images = {R.drawable.power, R.drawable.polic, R.drawable.ambulance, R.drawable.firetruck,
				R.drawable.towtruck, R.drawable.discoball, R.drawable.cameraicons};
		for (int i = 0; i < buttons.length; i++) {
			ImageButton button = (ImageButton) menu.findViewById(buttons[i]);
			assertEquals(images[i], shadowOf(button.getDrawable()).getCreatedFromResId());
			// Each click's intent is taken off the queue by startedScreen, so the next pass
			// through the loop reads only its own click.
			button.performClick();
			assertEquals(screens[i].getName(), startedScreen(menu));
		}
	}

	@Test
	public void screenLightIsWhiteAtFullBrightnessAndTouchClosesIt() {
		screenlight light = Robolectric.buildActivity(screenlight.class).setup().get();
		assertEquals(Color.WHITE, ((ColorDrawable) light.scrlight.getBackground()).getColor());
		// The window brightness must be exactly full, 1.0, with zero tolerance.
		assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0f);

		// A single ACTION_DOWN on the light view, with no lift, must already finish the screen.
		light.scrlight.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertTrue(light.isFinishing());
	}
}
