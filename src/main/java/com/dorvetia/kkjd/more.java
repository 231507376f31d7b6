/*
 * Menu screen with seven image buttons, each opening one of the light or siren screens through an
 * explicit Intent. The window flags let it show over the lock screen, wake the display and run
 * full screen. Because each launched screen finishes on back, returning from it lands here again.
 */
package com.dorvetia.kkjd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

public class more extends Activity {

	/**
	 * Each field holds one button looked up in onCreate and is read only to attach its click
	 * listener.
	 */
	ImageButton screenlightbtn;
	ImageButton policebtn;
	ImageButton ambbtn;
	ImageButton firetrc;
	ImageButton camflash;
	ImageButton constrc;
	ImageButton discobtn;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		setContentView(R.layout.more);
		// Passing the same four bits as both value and mask sets exactly those flags and leaves
		// the rest of the window flags unchanged.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_FULLSCREEN);

		 // The field names do not follow the id numbers: ambbtn is imageButton1 and policebtn is
		 // imageButton2, so check the layout before rearranging.
		 screenlightbtn = (ImageButton) findViewById(R.id.moreimgbtn);
		 policebtn  = (ImageButton) findViewById(R.id.imageButton2);
		 ambbtn     = (ImageButton) findViewById(R.id.imageButton1);
		 firetrc    = (ImageButton) findViewById(R.id.imageButton3);
		 constrc    = (ImageButton) findViewById(R.id.imageButton4);
		 discobtn   = (ImageButton) findViewById(R.id.imageButton5);
		 camflash   = (ImageButton) findViewById(R.id.imageButton6);
		 
		// Each click starts the target activity on top of this one, so this screen stays in the
		// back stack underneath.
		screenlightbtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, screenlight.class));
			}

		});
		policebtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, policesiren.class));
			}

		});

		ambbtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, ambulance.class));
			}

		});

		firetrc.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, firetruck.class));
			}

		});

		constrc.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, constrc.class));
			}

		});
		
		camflash.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, camflash.class));
			}

		});
		discobtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(more.this, disco.class));
			}

		});	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
	    	// Finishing on back closes the menu; the event still goes on to the default handling.
	    	more.this.finish(); 
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
