/*
 * Builds a vertical, horizontally centred column: a square loading image half the given width
 * wide, with a bold white shadowed title under it. playFrames and stopFrames start and stop the
 * image's frame animation. setTitleText stores the text and pushes it to the title view. The
 * constructor calls init, and the initialized flag stops any later init call from adding a second
 * set of children.
 */
package com.alratec.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alratec.ad.R;
import com.alratec.ad.internal.Settings;

/**
 * UI类，用来显示广告的加载提示
 */
public class LoadingView extends LinearLayout{
	private AnimationDrawable frameAnimation;
	private TextView titleView;
	private String titleText;
	/**
	 * Set on the first init call, so a repeat public call returns before adding duplicate views.
	 */
	private boolean initialized = false;

	public LoadingView(Context context, int width, float textSize, float loadingSizeK, int adType){
		super(context);

		init(context, width, textSize, loadingSizeK, adType);
	}

	public void playFrames() {
		if (null != frameAnimation) {
			frameAnimation.start();
		}
	}

	public void init(Context context, int width, float textSize, float loadingSizeK, int adType){
		if(initialized) return ;
		initialized = true;

		setGravity(Gravity.CENTER_HORIZONTAL);
		setOrientation(LinearLayout.VERTICAL);


		ImageView splashLoading = new ImageView(context);
		// The image is a square of half the width in pixels; a width of 300 gives 150 by 150.
		LayoutParams splashLayoutParams = new LayoutParams(
				(int)(width * 0.5), (int)(width * 0.5));
        // ad type 0 uses the plain loading image without frame and margins
        if(adType == 0){
            splashLoading.setImageResource(R.drawable.cn);
        } else {
	        // A 3dp margin is converted to pixels with the display metrics from Settings.
	        int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Settings.getInstance().getDisplayMetrics()));
	        splashLayoutParams.setMargins(margin,margin,margin,margin);
			splashLoading.setImageResource(R.drawable.cm);
			splashLoading.setBackgroundResource(R.drawable.ct);
			int padding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Settings.getInstance().getDisplayMetrics()));
			// The top padding scales with loadingSizeK, so 1.5 gives 9dp, which is then converted
			// to pixels.
			int topPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f * loadingSizeK, Settings.getInstance().getDisplayMetrics()));
			splashLoading.setPadding(padding,topPadding,padding,padding);
        }
		// The chosen image resource must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		frameAnimation = (AnimationDrawable) splashLoading.getDrawable();

		addView(splashLoading, splashLayoutParams);


		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		titleView = new TextView(context);
		titleView.getPaint().setFakeBoldText(true);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// When init runs from the constructor, titleText has not been set yet, so the title stays
		// empty until setTitleText is called.
		titleView.setText(titleText);
		// Draws a soft half-transparent black shadow, radius 5, offset one pixel right and down.
		titleView.setShadowLayer(5,1,1, Color.parseColor("#80000000"));

		addView(titleView, layoutParams);
	}

	public void stopFrames() {
		if (null != frameAnimation) {
			frameAnimation.stop();
		}
	}

	public void setTitleText(String text) {
		titleText = text;
		if(null != titleView){
			titleView.setText(text);
		}
	}
}
