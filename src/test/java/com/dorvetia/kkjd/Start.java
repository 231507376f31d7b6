package com.dorvetia.kkjd;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start. Robolectric stands for the phone: a device with a camera flash, whose media
 * player knows the app's sounds. Builds MainActivity through its lifecycle, prints what the screen
 * shows and saves a picture of its window to target/main-screen.png. Run with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// With a flash reported, the activity takes the torch path rather than the screen light.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted to the main thread, so the output and the picture show the settled
		// screen.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("torch mode: " + Camera.open().getParameters().getFlashMode());
		System.out.println("switch image: " + activity.getResources().getResourceEntryName(
				shadowOf(activity.btnSwitch.getDrawable()).getCreatedFromResId()));
		System.out.println("mute: " + activity.tb_mute.isChecked() + ", music volume "
				+ activity.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

		View decor = activity.getWindow().getDecorView();
		// The decor's size comes from the simulated display. NATIVE graphics mode is what makes
		// draw() produce real pixels.
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// Relative to the working directory. The target directory must already exist, as it does
		// under Maven.
		File file = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen picture: " + file.getAbsolutePath());
	}
}
