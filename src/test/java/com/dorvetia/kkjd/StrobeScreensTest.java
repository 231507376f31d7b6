/*
 * Runs each strobe screen through the same cycle: a touch starts one looping sound, a lift starts
 * a looping frame animation on the background, back stops the sound, and destroy releases the
 * player. The arrays are indexed in parallel with SCREENS, so entry i of each belongs to the same
 * screen. A create listener collects every MediaPlayer the screens build, so the test can count
 * them and inspect their state.
 */
package com.dorvetia.kkjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The six strobe-and-siren screens: each with its sound, its frame count and its frame length. */
@RunWith(RobolectricTestRunner.class)
public class StrobeScreensTest {
	static final List<Class<? extends Activity>> SCREENS = List.of(policesiren.class,
			ambulance.class, firetruck.class, constrc.class, disco.class, camflash.class);
	static final int[] SOUNDS = {R.raw.policesiren2, R.raw.ambulance, R.raw.firetruck, R.raw.truck,
			R.raw.disco, R.raw.flash};
	/**
	 * FRAMES is the frame count of each animation, and FRAME_MILLIS is the length of its first
	 * frame only. For the police siren at index 0, that is 14 frames, with the first one lasting
	 * 55 ms.
	 */
	static final int[] FRAMES = {14, 11, 13, 13, 13, 13};
	static final int[] FRAME_MILLIS = {55, 70, 75, 70, 80, 50};

	/**
	 * Filled by the create listener and cleared for each screen, so its size counts only the
	 * players made by the screen under test.
	 */
	final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void knowTheSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// The listener is set in @Before so it is in place before any screen creates a player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void touchesStartOneLoopingSoundAndLiftStartsStrobeAndBackStopsSoundAndLeavingReleasesIt() {
		for (int i = 0; i < SCREENS.size(); i++) {
			players.clear();
			ActivityController<? extends Activity> controller =
					Robolectric.buildActivity(SCREENS.get(i)).setup();
			Activity screen = controller.get();
			// All six screens use the same layout id for their touch area, which lets one loop
			// drive them all.
			View layout = screen.findViewById(R.id.psirenlayout);
			layout.dispatchTouchEvent(MenuScreensTest.touch(MotionEvent.ACTION_DOWN));
			assertEquals(1, players.size());
			MediaPlayer sound = players.get(0);
			assertEquals(SOUNDS[i], shadowOf(sound).getSourceResId());
			assertTrue(sound.isPlaying());
			assertTrue(sound.isLooping());

			// The lift comes before the strobe checks; the second touch then checks that touching
			// again reuses the first player instead of creating another, so the count stays at 1.
			layout.dispatchTouchEvent(MenuScreensTest.touch(MotionEvent.ACTION_UP));
			layout.dispatchTouchEvent(MenuScreensTest.touch(MotionEvent.ACTION_DOWN));
			assertEquals(1, players.size());
			AnimationDrawable strobe = (AnimationDrawable) layout.getBackground();
			assertEquals(FRAMES[i], strobe.getNumberOfFrames());
			assertEquals(FRAME_MILLIS[i], strobe.getDuration(0));
			// The animation must loop rather than stop after one pass, and it must already be
			// running.
			assertFalse(strobe.isOneShot());
			assertTrue(strobe.isRunning());

			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Back only stops the sound, leaving the player unreleased, while destroy moves it to
			// END, which the shadow uses for a released player.
			assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sound).getState());
			controller.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
		}
	}

	@Test
	public void leavingUntouchedScreenDoesNotFail() {
		for (Class<? extends Activity> screen : SCREENS) {
			// None of these screens is ever touched, so no player exists, and the whole lifecycle
			// must still run through destroy without throwing.
			Robolectric.buildActivity(screen).setup().pause().stop().destroy();
		}
	}
}
