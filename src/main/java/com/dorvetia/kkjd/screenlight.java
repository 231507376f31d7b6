/*
 * Fills the screen with a single solid colour over the lock screen with the display woken, so it
 * can serve as a light, and closes on any touch or the back key.
 */
package com.dorvetia.kkjd;

import android.app.Activity;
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

public class screenlight extends Activity {
    RelativeLayout scrlight;
    /**
     * Only index 0 is read, as the background colour set in onCreate.
     */
    int colors[] = {0xFFFFFFFF};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the no-title request requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.screenlight);
        LayoutParams lp = getWindow().getAttributes();
        // 1f asks for full brightness on the 0 to 1 scale.
        lp.screenBrightness = 1f;

        scrlight = (RelativeLayout) findViewById(R.id.scrlight);
        scrlight.setBackgroundColor(colors[0]);

        scrlight.setOnTouchListener(new OnTouchListener() {

            // Fires on the first event of a touch (ACTION_DOWN), so any contact closes the screen
            // straight away.
            public boolean onTouch(View v, MotionEvent event) {
                screenlight.this.finish();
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
	    	// Finishes on back and still passes the key to the default handler.
	    	screenlight.this.finish(); 
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
