/*
 * Drives a torch screen: it opens the camera, switches its flash between torch and off from a
 * button, plays a short beep on each change and swaps the button image to match. The camera is
 * opened in onCreate and onStart and released in onStop, and onStart switches the torch on, so the
 * light comes back each time the screen becomes visible. Window flags and a keyguard lock let the
 * screen show over the lock screen. Devices without a flash are sent to the screenlight activity
 * instead, and a toggle mutes or unmutes the music stream.
 */
package com.dorvetia.kkjd;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class MainActivity extends Activity {
	/**
	 * Held only between getCamera and onStop; null means no camera is open, which turns both flash
	 * methods into no-ops.
	 */
	private Camera camera;
	/**
	 * Guards turnOnFlash and turnOffFlash, so a second call in the same direction does nothing.
	 */
	private boolean isFlashOn;
	private boolean hasFlash;
	/**
	 * Stays null until a camera has opened; each flash method reads it again before changing the
	 * mode.
	 */
	Parameters params;
	MediaPlayer mp;
	ImageButton btnSwitch, morebtn;
	ToggleButton tb_mute;
	AudioManager mAudioManager;
	KeyguardManager.KeyguardLock lock;

	boolean mute;
	public Object paramString;
	public ContextWrapper context;
	float oldBrightNess = 0, newBrightNess = 1;

	/**
	 * Opens a camera only when none is held, so the calls from both onCreate and onStart never
	 * open a second one. Camera.open returns null on a device with no back-facing camera, which
	 * leaves params null as well.
	 */
	private void getCamera() {
		if (camera == null) {
			camera = Camera.open();
			if (null!=camera) {
			    params = camera.getParameters();
			}
		}
	}

	/**
	 * Each call makes a new player that releases itself when the beep ends; mp keeps only the
	 * latest one.
	 */
	private void playSound() {
		if (isFlashOn)
			mp = MediaPlayer.create(MainActivity.this, R.raw.beep);
		else
			mp = MediaPlayer.create(MainActivity.this, R.raw.beep);

		mp.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				mp.release();
			}
		});
		mp.start();
	}

	private void toggleButtonImage() {
		if (isFlashOn)
			btnSwitch.setImageResource(R.drawable.btn_switch_on);
		else
			btnSwitch.setImageResource(R.drawable.btn_switch_off);
	}

	private void turnOffFlash() {
		// Acts only while the torch is on and a camera with parameters is held.
		if (isFlashOn && (camera!=null) && (params!=null)) {
			playSound();
			// Reads the camera's current parameters so that only the flash mode changes.
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			camera.stopPreview();
			isFlashOn = false;
			toggleButtonImage();
		}
	}

	private void turnOnFlash() {
		// Acts only while the torch is off and the camera is ready, so onStart and a click can
		// both call it without turning the torch on twice.
		if (!isFlashOn && (camera!=null) && (params!=null)) {
			playSound();
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			camera.startPreview();
			isFlashOn = true;
			toggleButtonImage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Lets the screen appear over the lock screen, turn the display on, keep it on while shown
		// and fill the whole display.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getCamera();
		KeyguardManager km = (KeyguardManager) this
				.getSystemService(Context.KEYGUARD_SERVICE);
		// Also disables the keyguard through KeyguardManager while this lock is held; onDestroy
		// re-enables it.
		lock = km.newKeyguardLock("keyguard");
		lock.disableKeyguard();
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainline);

		morebtn = (ImageButton) findViewById(R.id.imageButton1);
		morebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(MainActivity.this, more.class);
				startActivity(i);
			}
		});

		btnSwitch = (ImageButton) findViewById(R.id.btnSwitch);
		tb_mute = (ToggleButton) findViewById(R.id.toggleButton1);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Starts the mute state from the music volume: at volume 0 the toggle starts checked and
		// mute is true.
		if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
			mute = true;
			tb_mute.setChecked(mute);
		} else {
			mute = false;
			tb_mute.setChecked(mute);
		}

		tb_mute.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				// Uses its own mute flag, not the toggle's state, to decide the direction, then
				// sets the toggle to match the system mute.
				if (mute == false) {

					mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
					tb_mute.setChecked(true);
					mute = true;
				} else {
					mAudioManager
							.setStreamMute(AudioManager.STREAM_MUSIC, false);
					tb_mute.setChecked(false);
					mute = false;
				}
			}
		});

		// Checked once here; every later click uses this result.
		hasFlash = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

		btnSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!hasFlash) {
					// no flash: fall back to the screen light
					Intent i = new Intent(MainActivity.this,
							screenlight.class);
					startActivity(i);
					// Only has an effect if isFlashOn is already true, for example after onStart's
					// turnOnFlash.
					turnOffFlash();

				} else {
					if (!isFlashOn) {
						playSound();
						toggleButtonImage();
						turnOnFlash();
					} else if (isFlashOn) {
						playSound();
						toggleButtonImage();
						turnOffFlash();
					}
				}
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mymenu, menu);
		return (super.onCreateOptionsMenu(menu));

	}

	/**
	 * item1 opens the about dialog; every item, including item1, is then passed to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item1: {
			Dialog dlg = new Dialog(MainActivity.this);
			dlg.setContentView(R.layout.aboutdialog);
			dlg.setTitle("About");
			dlg.show();

			break;
		}

		}
		return (super.onOptionsItemSelected(item));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the disableKeyguard call in onCreate, so the lock screen is restored when
		// this activity is destroyed.
		lock.reenableKeyguard();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Gets back the camera that onStop released and lights the torch, so returning to the screen
	 * turns the light on again without a click.
	 */
	protected void onStart() {
		super.onStart();
		getCamera();
		turnOnFlash();
	}

	/**
	 * Releases the camera so other apps can use it. Nulling the field makes getCamera open a fresh
	 * one in onStart. The torch goes out with the camera, so isFlashOn follows it.
	 */
	protected void onStop() {
		super.onStop();
		if (camera != null) {
			camera.release();
			camera = null;
			isFlashOn = false;
		}
	};

}
