/*
 * Robolectric tests of MainActivity as a user meets it: the torch lit on start and toggled by the
 * switch, the torch coming back after the screen is hidden and shown again, the lock screen
 * returned on destroy, the screen light used when there is no flash, the mute toggle, the About
 * dialog and the back key. Each test builds its own activity, and the flash feature and music
 * volume are set before building because the activity reads them while it is being created.
 */
package com.dorvetia.kkjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.view.KeyEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void knowTheSounds() {
		// Robolectric's media player shadow needs media info for each data source it is given; a
		// 300 ms sound with no preparation delay is supplied for any source, so the activity's
		// sounds can load.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	private static void setFlash(boolean hasFlash) {
		// Turns the camera flash system feature on or off for the package manager the activity
		// will query.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
	}

	/**
	 * Checks two things together: the flash mode read through the camera, and the drawable
	 * resource the switch image was created from, so the button's image and the real torch state
	 * cannot drift apart unnoticed.
	 */
	private static void assertTorch(MainActivity activity, String mode, int switchImage) {
		assertEquals(mode, Camera.open().getParameters().getFlashMode());
		assertEquals(switchImage, shadowOf(activity.btnSwitch.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void startTurnsTorchOnAndSwitchTogglesIt() {
		setFlash(true);
		PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		// The launcher intent for the package must resolve to MainActivity, so this is the screen
		// the app opens on.
		assertEquals(MainActivity.class.getName(),
				packages.getLaunchIntentForPackage("com.dorvetia.kkjd").getComponent().getClassName());
		// setup() runs the activity through create, start, resume and visible, so the torch is
		// expected to be on with no click at all.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTorch(activity, Parameters.FLASH_MODE_TORCH, R.drawable.btn_switch_on);

		activity.btnSwitch.performClick();
		assertTorch(activity, Parameters.FLASH_MODE_OFF, R.drawable.btn_switch_off);

		activity.btnSwitch.performClick();
		assertTorch(activity, Parameters.FLASH_MODE_TORCH, R.drawable.btn_switch_on);
	}

	@Test
	public void torchComesBackOnWhenScreenShowsAgain() {
		setFlash(true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The activity is hidden first, and then the test turns the flash off itself, because the
		// shadow camera does not do this on its own.
		controller.pause().stop();
		// The phone's part: a released camera's torch goes out.
		Camera.open().getParameters().setFlashMode(Parameters.FLASH_MODE_OFF);

		// Only restart and resume are run here, not a new create, so the activity must light the
		// torch again from these callbacks.
		controller.restart().resume();
		assertTorch(controller.get(), Parameters.FLASH_MODE_TORCH, R.drawable.btn_switch_on);
	}

	@Test
	public void closingMainScreenGivesBackTheLockScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		KeyguardManager.KeyguardLock keyguard = ((KeyguardManager) controller.get()
				.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
		// The test expects the keyguard to be disabled while the screen is up and enabled again
		// only after destroy.
		assertFalse(shadowOf(keyguard).isEnabled());
		controller.pause().stop().destroy();
		assertTrue(shadowOf(keyguard).isEnabled());
	}

	@Test
	public void withoutFlashSwitchOpensScreenLight() {
		setFlash(false);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.btnSwitch.performClick();
		// With no flash feature, a click starts an activity instead of switching a torch, and the
		// helper reads which one was started.
		assertEquals(screenlight.class.getName(), MenuScreensTest.startedScreen(activity));
	}

	@Test
	public void toggleMutesAndUnmutesMusic() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.AUDIO_SERVICE);
		// The toggle's checked state comes from the music volume at creation time, so a fresh
		// activity is built after each volume change: 0 gives a checked toggle, 7 an unchecked
		// one.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().tb_mute.isChecked());

		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(activity.tb_mute.isChecked());

		// Each click both flips the stream mute and keeps the toggle's checked state matching it.
		activity.tb_mute.performClick();
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertTrue(activity.tb_mute.isChecked());

		activity.tb_mute.performClick();
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertFalse(activity.tb_mute.isChecked());
	}

	@Test
	public void aboutItemShowsAboutDialog() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// The About item is chosen from the menu the shadow captured, and that item's identifier
		// is item1.
		shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.item1, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About", shadowOf(dialog).getTitle());
	}

	@Test
	public void backFinishesMainAndMenuScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		more menu = Robolectric.buildActivity(more.class).setup().get();
		// One ACTION_DOWN event is sent to both screens, and that alone must be enough to finish
		// each of them.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		menu.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
		assertTrue(menu.isFinishing());
	}
}
