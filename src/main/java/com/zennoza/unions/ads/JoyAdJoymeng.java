/*
 * Full-screen activity that fills its screen with one picture, chosen by the "buttonValue" string
 * extra of the launching intent and loaded through JoyAdUtils.GetPicFromFile.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennoza.unions.mix.JoyAdUtils;

public class JoyAdJoymeng extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature and full-screen flags are set before any content is added, because
		// Android requires requestWindowFeature to come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(this);
		super.setContentView(layout);
		layout.setOrientation(LinearLayout.VERTICAL);

		ImageView imageView = new ImageView(this);
		// FILL_PARENT in both directions makes the image view cover the whole layout.
		LayoutParams lyp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(lyp);
		layout.addView(imageView);

		Intent intent = this.getIntent();
		String value = intent.getStringExtra("buttonValue");
		// Each value is checked on its own and maps to one image file; a value not in this list
		// leaves the view without a background.
		if (value.equals("gamestart")) {
			imageView
					.setBackgroundDrawable(JoyAdUtils.GetPicFromFile(this, "AdDemo_GameStart.png"));
		}
		if (value.equals("gameexit")) {
			imageView
					.setBackgroundDrawable(JoyAdUtils.GetPicFromFile(this, "AdDemo_QuitGame.png"));
		}
		if (value.equals("gamedefault")) {
			imageView
					.setBackgroundDrawable(JoyAdUtils.GetPicFromFile(this, "AdDemo_MoreGame.png"));
		}
		if (value.equals("gamegift")) {
			imageView.setBackgroundDrawable(JoyAdUtils.GetPicFromFile(this, "AdDemo_Gift.png"));
		}
		if (value.equals("gamepause")) {
			imageView.setBackgroundDrawable(JoyAdUtils.GetPicFromFile(this, "AdDemo_Custom.png"));
		}
		if (value.equals("gamedetail")) {
			imageView.setBackgroundDrawable(JoyAdUtils.GetPicFromFile(this, "AdDemo_Rate.png"));
		}
	}

}
