/*
 * Shows a full-screen touch area that starts a looping police siren on its first touch and, on
 * each finger lift, replaces the background with a repeating strobe. The window can appear over
 * the lock screen, turns the screen on and hides the title and status bar. The played flag keeps
 * playSound to a single call per activity instance. The back key stops the player stored in mp,
 * and onDestroy stops and releases it.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

public class policesiren extends Activity {
	/**
	 * Assigned only in playSound, so it stays null if the screen is never touched.
	 */
	MediaPlayer mp;
	/**
	 * Prevents a second touch from starting another overlapping player.
	 */
	private boolean played;
	RelativeLayout psirenlayout;

	private void playSound() {
		// Uses the policesiren2 raw resource; the track loops until onKeyDown or onDestroy stops
		// it.
		mp = MediaPlayer.create(policesiren.this, R.raw.policesiren2);
		mp.setOnCompletionListener(new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mp.setLooping(true);
		mp.start();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar can only be removed before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.policesiren);
		LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = 1f;

		psirenlayout = (RelativeLayout) findViewById(R.id.psirenlayout);
		psirenlayout.setBackgroundResource(R.drawable.touch2);

		played = false;
		psirenlayout.setOnTouchListener(new OnTouchListener() {

			// Receives every event of a gesture; the sound begins on the first event of any kind,
			// while the strobe is rebuilt only on ACTION_UP.
			public boolean onTouch(View v, MotionEvent event) {
				if (!played) {
					playSound();
					played = true;
				}
 
				if(event.getAction() == MotionEvent.ACTION_UP){
					// Same view as psirenlayout, looked up again by its id.
					RelativeLayout img = (RelativeLayout)
                            findViewById(R.id.psirenlayout);
              
              // The first seven frames alternate red and black, ending with two blacks for a 2 ×
              // 55 = 110 ms dark pause.
              ColorDrawable on0 = new ColorDrawable(Color.RED);
              ColorDrawable on1 = new ColorDrawable(Color.BLACK);
              ColorDrawable on2 = new ColorDrawable(Color.RED);
              ColorDrawable on3 = new ColorDrawable(Color.BLACK);
              ColorDrawable on4 = new ColorDrawable(Color.RED);
              ColorDrawable on5 = new ColorDrawable(Color.BLACK);
              ColorDrawable on6 = new ColorDrawable(Color.BLACK);

              // The second half has seven frames in which black alternates with 0xFF0000E1 after
              // one white frame, making 14 frames × 55 ms = 770 ms per cycle.
              ColorDrawable on7 = new ColorDrawable(Color.WHITE);
              ColorDrawable on8 = new ColorDrawable(0xFF0000E1);
              ColorDrawable on9 = new ColorDrawable(Color.BLACK);
              ColorDrawable on10 = new ColorDrawable(0xFF0000E1);
              ColorDrawable on11 = new ColorDrawable(Color.BLACK);;
              ColorDrawable on12 = new ColorDrawable(0xFF0000E1);
              ColorDrawable on13 = new ColorDrawable(Color.BLACK);;

              AnimationDrawable blink = new AnimationDrawable();
              blink.addFrame(on0, 55);
              blink.addFrame(on1, 55);
              blink.addFrame(on2, 55);
              blink.addFrame(on3, 55);
              blink.addFrame(on4, 55);
              blink.addFrame(on5, 55);
              blink.addFrame(on6, 55);
              blink.addFrame(on7, 55);
              blink.addFrame(on8, 55);
              blink.addFrame(on9, 55);
              blink.addFrame(on10, 55);
              blink.addFrame(on11, 55);
              blink.addFrame(on12, 55);
              blink.addFrame(on13, 55);
              // Looping continues until the next lift replaces the drawable or the activity ends.
              blink.setOneShot(false);

        	// Attach before start so the animation can schedule its frame changes through the
        	// view.
        	img.setBackgroundDrawable(blink);

        	blink.start();

			}
				// Returning true claims the gesture, so ACTION_UP still arrives after the initial
				// down event.
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mymenu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {

		if (mp != null) {
			mp.stop();
			mp.release();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Only the stop is conditional; finish always runs on back, and onDestroy later
			// releases the player.
			if (mp != null)
				mp.stop();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
