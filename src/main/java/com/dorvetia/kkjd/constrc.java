/*
 * Shows a full-screen warning-light screen that can appear over the lock screen. The first touch
 * starts a looping truck sound held in mp, and played prevents later touches from creating further
 * players. Every finger lift sets a new repeating yellow, white and black flash animation as the
 * background. The back key stops the sound and finishes the activity, while onDestroy stops and
 * releases the player if it was created.
 */
package com.dorvetia.kkjd;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

public class constrc extends Activity {

	/**
	 * Flipped by the first touch so playSound runs once per activity instance.
	 */
	private boolean played;
	RelativeLayout psirenlayout;
	/**
	 * Null until the first touch, hence the null checks in onDestroy and onKeyDown.
	 */
	MediaPlayer mp;

	/**
	 * While looping, playback does not complete, so the release listener is not reached. The
	 * player is stopped on back and released in onDestroy instead.
	 */
	private void playSound() {

		mp = MediaPlayer.create(constrc.this, R.raw.truck);
		mp.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				mp.release();
			}
		});
		mp.setLooping(true);
		mp.start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Placed before setContentView, since requesting a window feature after content is set is
		// rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.constrc);

		Window win = getWindow();
		LayoutParams winParams = win.getAttributes();
		winParams.screenBrightness = 1;

		psirenlayout = (RelativeLayout) findViewById(R.id.psirenlayout);
		// Remains the background until the first finger lift.
		psirenlayout.setBackgroundResource(R.drawable.touch2);
		played = false;
		psirenlayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (!played) {
					playSound();
					played = true;

				}

				// Only the lift starts the lights; earlier events in the gesture can only start
				// the first sound.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					RelativeLayout psirenlayout = (RelativeLayout) findViewById(R.id.psirenlayout);

					ColorDrawable c1 = new ColorDrawable(Color.rgb(255,215,50));
					ColorDrawable c2 = new ColorDrawable(Color.BLACK);
					ColorDrawable c3 = new ColorDrawable(Color.rgb(255,215,50));
					ColorDrawable c4 = new ColorDrawable(Color.BLACK);
					ColorDrawable c5 = new ColorDrawable(Color.WHITE);
					ColorDrawable c6 = new ColorDrawable(Color.BLACK);
					ColorDrawable c7 = new ColorDrawable(Color.BLACK);
					ColorDrawable c8 = new ColorDrawable(Color.rgb(255,215,50));
					ColorDrawable c9 = new ColorDrawable(Color.BLACK);
					ColorDrawable c10 = new ColorDrawable(Color.rgb(255,215,50));
					ColorDrawable c11 = new ColorDrawable(Color.BLACK);
					ColorDrawable c12 = new ColorDrawable(Color.WHITE);
					ColorDrawable c13 = new ColorDrawable(Color.BLACK);
					// Thirteen frames of 70 ms give a 910 ms cycle: yellow flashes separated by
					// black, with a white frame in each half. setOneShot(false) makes it loop
					// until another lift replaces it.
					AnimationDrawable ad = new AnimationDrawable();

					ad.addFrame(c1, 70);
					ad.addFrame(c2, 70);
					ad.addFrame(c3, 70);
					ad.addFrame(c4, 70);
					ad.addFrame(c5, 70);
					ad.addFrame(c6, 70);
					ad.addFrame(c7, 70);
					ad.addFrame(c8, 70);
					ad.addFrame(c9, 70);
					ad.addFrame(c10, 70);
					ad.addFrame(c11, 70);
					ad.addFrame(c12, 70);
					ad.addFrame(c13, 70);

					ad.setOneShot(false);
					psirenlayout.setBackgroundDrawable(ad);
					ad.start();

				}
				// Consuming the touch keeps the gesture coming to this listener; returning false
				// on ACTION_DOWN would drop the ACTION_UP that starts the lights.
				return true;
			}

		});
	}

	/**
	 * Inflates the shared menu and returns true so it is displayed.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mymenu, menu);
		return true;

	}

	@Override
	protected void onDestroy() {
		// Nothing to free when the screen was never touched and mp is still null.
		if (null!=mp) {
			mp.stop();
			mp.release();
		}
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Ends the loop before the activity finishes; the player itself is released in
			// onDestroy.
			if (null!=mp) {
				mp.stop();
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
