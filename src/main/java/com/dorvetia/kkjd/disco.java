/*
 * Shows a full-screen touch area that starts a looping music track on its first touch and, each
 * time a finger lifts, swaps its background for an endlessly repeating colour cycle. The window
 * can appear over the lock screen, turns the screen on and has no title or status bar. onCreate
 * wires the touch listener; the played flag keeps playSound to one call per activity instance; the
 * back key and onDestroy stop the player held in mp.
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

public class disco extends Activity {
    /**
     * Stays null until the first touch calls playSound, which is why onDestroy and onKeyDown check
     * it for null.
     */
    MediaPlayer mp;
    /**
     * Guards playSound so that later touches do not create more players; only onCreate resets it.
     */
    private boolean played;
    RelativeLayout psirenlayout;

    /**
     * Creates a player for the raw track, makes it loop and starts it; the completion listener
     * releases the player if playback ever ends.
     */
    private void playSound() {
        mp = MediaPlayer.create(disco.this, R.raw.disco);
        mp.setOnCompletionListener(new OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // Looping is set before start, so the track repeats until something stops it.
        mp.setLooping(true);
        mp.start();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android refuses the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the screen show over the keyguard, dismiss it, wake the display and hide
        // the status bar.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.constrc);
        LayoutParams lp = getWindow().getAttributes();
        // 1f is the top of the 0 to 1 brightness scale.
        lp.screenBrightness = 1f;

        psirenlayout = (RelativeLayout) findViewById(R.id.psirenlayout);
        psirenlayout.setBackgroundResource (R.drawable.touch2);
        
        played = false;
        psirenlayout.setOnTouchListener (new OnTouchListener() {
    		
    		// Runs for every event of a gesture (down, move, up), so the sound starts on the very
    		// first contact while the colours change only on lift.
    		public boolean onTouch(View v, MotionEvent event) {
    			if (!played) {
					playSound();
					played = true;
				}
                // Each lift builds a new animation and replaces the previous one, so the cycle
                // restarts from its first frame.
                if(event.getAction() == MotionEvent.ACTION_UP){
                      ColorDrawable on0 = new ColorDrawable(Color.RED);
                      ColorDrawable on1 = new ColorDrawable(0xFFFF7F00);
                      ColorDrawable on2 = new ColorDrawable(Color.YELLOW);
                      ColorDrawable on3 = new ColorDrawable(Color.GREEN);
                      ColorDrawable on4 = new ColorDrawable(Color.CYAN);
                      ColorDrawable on5 = new ColorDrawable(Color.BLUE);
                      ColorDrawable on6 = new ColorDrawable(0xFF8b00FF);

                      // The second run repeats the first seven colours but leaves out green,
                      // giving 13 frames; at 80 ms each, one full cycle takes 13 × 80 = 1040 ms.
                      ColorDrawable on7 = new ColorDrawable(Color.RED);
                      ColorDrawable on8 = new ColorDrawable(0xFFFF7F00);
                      ColorDrawable on9 = new ColorDrawable(Color.YELLOW);
                      ColorDrawable on10 = new ColorDrawable(Color.CYAN);
                      ColorDrawable on11 = new ColorDrawable(Color.BLUE);
                      ColorDrawable on12 = new ColorDrawable(0xFF8b00FF);

                      AnimationDrawable blink = new AnimationDrawable();
                      blink.addFrame(on0, 80);
                      blink.addFrame(on1, 80);
                      blink.addFrame(on2, 80);
                      blink.addFrame(on3, 80);
                      blink.addFrame(on4, 80);
                      blink.addFrame(on5, 80);
                      blink.addFrame(on6, 80);
                      blink.addFrame(on7, 80);
                      blink.addFrame(on8, 80);
                      blink.addFrame(on9, 80);
                      blink.addFrame(on10, 80);
                      blink.addFrame(on11, 80);
                      blink.addFrame(on12, 80);
                      // false makes the animation loop forever instead of stopping on its last
                      // frame.
                      blink.setOneShot(false);

                	// Attaching before start gives the drawable a view through which to schedule
                	// its frame changes.
                	psirenlayout.setBackgroundDrawable(blink);

                	blink.start();

                   }
                // Consuming the event matters: a listener that returns false on ACTION_DOWN gets
                // no further events from that gesture, including the ACTION_UP that starts the
                // colours.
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
            // Stop comes before release, which frees the player's native resources.
            mp.release();
        }
        super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Only the stop depends on mp; finish runs on every back press, and the player is then
			// released in onDestroy.
			if (mp != null)
				mp.stop();
			finish();
		}
		// The key event still goes to the default handling after finish.
		return super.onKeyDown(keyCode, event);
	}
}
