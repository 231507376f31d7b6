/*
 * Shows a full-screen touch area that starts a looping fire truck sound on its first touch and, on
 * each finger lift, replaces the background with a repeating red, black and white flash. The
 * window appears over the lock screen, wakes the display and hides the title and status bar. The
 * played flag limits playSound to one call per activity instance. The player kept in mp is stopped
 * by the back key and stopped and released in onDestroy.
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

public class firetruck extends Activity {
	/**
	 * Null until the first touch, so every later use checks it first.
	 */
	MediaPlayer mp;
	/**
	 * Stops repeated touches from creating a second looping player.
	 */
	private boolean played;
	RelativeLayout psirenlayout;

	/**
	 * Builds, loops and starts the player for the raw track and stores it in mp so the lifecycle
	 * methods can stop it.
	 */
	private void playSound() {
		mp = MediaPlayer.create(firetruck.this, R.raw.firetruck);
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
		// Has to precede setContentView for the title bar to be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firetruck);
		LayoutParams lp = getWindow().getAttributes();
		// 1f requests full brightness on the 0 to 1 scale.
		lp.screenBrightness = 1f;

		psirenlayout = (RelativeLayout) findViewById(R.id.psirenlayout);
		psirenlayout.setBackgroundResource (R.drawable.touch2);

		played = false;
		psirenlayout.setOnTouchListener (new OnTouchListener() {
		
			// Called for down, move and up events alike; the sound begins on the first event of
			// any kind.
			public boolean onTouch(View v, MotionEvent event) {
				if (!played) {
					playSound();
					played = true;
				}
		        
		        if(event.getAction() == MotionEvent.ACTION_UP){
		        	// Finds the same view as psirenlayout, because the id is the same, and uses it
		        	// as the target for the animation.
		        	RelativeLayout img = (RelativeLayout)
	                        findViewById(R.id.psirenlayout);
	                  
	                  // on5 and on6 are both black, so the dark gap there lasts 2 × 75 = 150 ms
	                  // against 75 ms elsewhere.
	                  ColorDrawable on0 = new ColorDrawable(Color.RED);
	                  ColorDrawable on1 = new ColorDrawable(Color.BLACK);
	                  ColorDrawable on2 = new ColorDrawable(Color.RED);
	                  ColorDrawable on3 = new ColorDrawable(Color.BLACK);
	                  ColorDrawable on4 = new ColorDrawable(Color.WHITE);
	                  ColorDrawable on5 = new ColorDrawable(Color.BLACK);
	                  ColorDrawable on6 = new ColorDrawable(Color.BLACK);

	                  ColorDrawable on7 = new ColorDrawable(Color.RED);
	                  ColorDrawable on8 = new ColorDrawable(Color.BLACK);
	                  ColorDrawable on9 = new ColorDrawable(Color.RED);
	                  ColorDrawable on10 = new ColorDrawable(Color.BLACK);
	                  ColorDrawable on11 = new ColorDrawable(Color.WHITE);
	                  // on12 is black and the loop wraps to red on0; 13 frames × 75 ms make one
	                  // 975 ms cycle.
	                  ColorDrawable on12 = new ColorDrawable(Color.BLACK);;

	                  AnimationDrawable blink = new AnimationDrawable();
	                  blink.addFrame(on0, 75);
	                  blink.addFrame(on1, 75);
	                  blink.addFrame(on2, 75);
	                  blink.addFrame(on3, 75);
	                  blink.addFrame(on4, 75);
	                  blink.addFrame(on5, 75);
	                  blink.addFrame(on6, 75);
	                  blink.addFrame(on7, 75);
	                  blink.addFrame(on8, 75);
	                  blink.addFrame(on9, 75);
	                  blink.addFrame(on10, 75);
	                  blink.addFrame(on11, 75);
	                  blink.addFrame(on12, 75);
	                  // The flash keeps looping until the background is replaced on the next lift
	                  // or the screen closes.
	                  blink.setOneShot(false);

	            	// The drawable is attached before start so that it has a view to redraw
	            	// through.
	            	img.setBackgroundDrawable(blink);

	            	blink.start();

		        }
				// Returning true keeps the gesture's later events, including ACTION_UP, coming to
				// this listener.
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
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
	    	  // The braces enclose both lines, but the if governs only the stop; finish runs on
	    	  // every back press.
	    	  if (mp != null)
	    			mp.stop();
	    			finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
