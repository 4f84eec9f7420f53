/*
 * Scales view sizes, margins and text from a 720-pixel-wide design to the real screen width.
 * setScale stores the ratio of screen width to BASE_SCREEN_WIDTH in the static sScale, which every
 * scaling helper reads. It must therefore run first; until then the factor is 1 and nothing
 * changes. scaleProcess rewrites a view's LinearLayout, RelativeLayout or FrameLayout params in
 * place and returns the old values in an array indexed by the LAYOUT_PARAMS_* constants. The
 * TextView helpers also scale the font size in pixels.
 */
package com.branelio.study.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScreenUtil {

	/**
	 * Indexes into the array returned by scaleProcess; slots 6 to 9 for padding are never written
	 * there and stay 0.
	 */
	public static final int LAYOUT_PARAMS_WIDTH = 0;
	public static final int LAYOUT_PARAMS_HEIGHT = 1;
	public static final int LAYOUT_PARAMS_TOP_MARGIN = 2;
	public static final int LAYOUT_PARAMS_LEFT_MARGIN = 3;
	public static final int LAYOUT_PARAMS_BOTTOM_MARGIN = 4;
	public static final int LAYOUT_PARAMS_RIGHT_MARGIN = 5;
	public static final int LAYOUT_PARAMS_TOP_PADDING = 6;
	public static final int LAYOUT_PARAMS_LEFT_PADDING = 7;
	public static final int LAYOUT_PARAMS_BOTTOM_PADDING = 8;
	public static final int LAYOUT_PARAMS_RIGHT_PADDING = 9;

	/**
	 * Length of that array, one past the largest index.
	 */
	public static final int LAYOUT_PARAMS_COUNT = 10;

	/**
	 * Values for scaleProcess's type argument. They must match the real class of the view's
	 * LayoutParams, or the cast throws ClassCastException.
	 */
	public static final int LAYOUT_PARAMS_TYPE_LINEAR_LAYOUT = 0;
	public static final int LAYOUT_PARAMS_TYPE_RELATIVE_LAYOUT = 1;
	public static final int LAYOUT_PARAMS_TYPE_FRAME_LAYOUT = 2;

	// 720 * 1280
	public static final int BASE_SCREEN_WIDTH = 720;
	public static final int BASE_SCREEN_HEIGHT = 1280;

	/**
	 * Shared by all static helpers; being static, it holds whatever value the last setScale call
	 * set.
	 */
	private static float sScale = 1;

	// 设置屏幕比例
	public static void setScale(Activity context) {
		DisplayMetrics metric = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		// For example, a 1080-pixel-wide screen gives 1080 / 720 = 1.5, and a 480-pixel one gives
		// about 0.667. Height is scaled by the same width-based ratio.
		sScale = (float) width / (float) BASE_SCREEN_WIDTH;
	}

	// 获取屏幕宽度
	public int getScreenWidth(Activity context) {
		// Reads the default display's metrics at call time; unlike setScale, it changes no state.
		DisplayMetrics metric = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels; // 屏幕宽度（像素）

	}

	// 获取屏幕高度
	public int getScreenHeight(Activity context) {
		DisplayMetrics metric = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.heightPixels; // 屏幕高度（像素）
	}

	/**
	 * @brief Change LayoutParams for different screen
	 * @param 'View'
	 *            : the view which will be changed
	 * @param 'type'
	 *            : layout's type, LinearLayout/RelativeLayout/FrameLayout
	 * @return : return origin LayoutParams
	 */
	static public int[] scaleProcess(View v, int type) {
		// A null view yields null rather than an array, so callers must check before indexing.
		int[] orgLayoutParams = null;
		if (v == null) {
			return orgLayoutParams;
		}
		orgLayoutParams = new int[LAYOUT_PARAMS_COUNT];
		switch (type) {
		case LAYOUT_PARAMS_TYPE_LINEAR_LAYOUT: {
			// Throws ClassCastException if the view's params are not LinearLayout params.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v
					.getLayoutParams();

			// save origin layoutParams
			orgLayoutParams[LAYOUT_PARAMS_WIDTH] = lp.width;
			orgLayoutParams[LAYOUT_PARAMS_HEIGHT] = lp.height;
			orgLayoutParams[LAYOUT_PARAMS_TOP_MARGIN] = lp.topMargin;
			orgLayoutParams[LAYOUT_PARAMS_LEFT_MARGIN] = lp.leftMargin;
			orgLayoutParams[LAYOUT_PARAMS_BOTTOM_MARGIN] = lp.bottomMargin;
			orgLayoutParams[LAYOUT_PARAMS_RIGHT_MARGIN] = lp.rightMargin;

			// Only positive sizes are scaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep
			// their meaning. For example, with sScale 1.5, a width of 101 becomes ceil(151.5) =
			// 152.
			if (lp.width > 0) {
				lp.width = (int) Math.ceil(lp.width * sScale);
			}
			if (lp.height > 0) {
				lp.height = (int) Math.ceil(lp.height * sScale);
			}
			// Math.ceil keeps a 1-pixel margin from dropping to 0 when sScale is below 1; with
			// 0.5, 1 becomes ceil(0.5) = 1.
			lp.topMargin = (int) Math.ceil(lp.topMargin * sScale);
			lp.leftMargin = (int) Math.ceil(lp.leftMargin * sScale);
			lp.bottomMargin = (int) Math.ceil(lp.bottomMargin * sScale);
			lp.rightMargin = (int) Math.ceil(lp.rightMargin * sScale);
			// Setting the params again makes the view lay out with the new values.
			v.setLayoutParams(lp);
		}
			break;
		case LAYOUT_PARAMS_TYPE_RELATIVE_LAYOUT: {
			// Same steps as the LinearLayout case, on RelativeLayout params.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v
					.getLayoutParams();

			// save origin layoutParams
			orgLayoutParams[LAYOUT_PARAMS_WIDTH] = lp.width;
			orgLayoutParams[LAYOUT_PARAMS_HEIGHT] = lp.height;
			orgLayoutParams[LAYOUT_PARAMS_TOP_MARGIN] = lp.topMargin;
			orgLayoutParams[LAYOUT_PARAMS_LEFT_MARGIN] = lp.leftMargin;
			orgLayoutParams[LAYOUT_PARAMS_BOTTOM_MARGIN] = lp.bottomMargin;
			orgLayoutParams[LAYOUT_PARAMS_RIGHT_MARGIN] = lp.rightMargin;

			if (lp.width > 0) {
				lp.width = (int) Math.ceil(lp.width * sScale);
			}
			if (lp.height > 0) {
				lp.height = (int) Math.ceil(lp.height * sScale);
			}
			lp.topMargin = (int) Math.ceil(lp.topMargin * sScale);
			lp.leftMargin = (int) Math.ceil(lp.leftMargin * sScale);
			lp.bottomMargin = (int) Math.ceil(lp.bottomMargin * sScale);
			lp.rightMargin = (int) Math.ceil(lp.rightMargin * sScale);
			v.setLayoutParams(lp);
		}
			break;
		case LAYOUT_PARAMS_TYPE_FRAME_LAYOUT: {
			// Same steps again, on FrameLayout params.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v
					.getLayoutParams();

			// save origin layoutParams
			orgLayoutParams[LAYOUT_PARAMS_WIDTH] = lp.width;
			orgLayoutParams[LAYOUT_PARAMS_HEIGHT] = lp.height;
			orgLayoutParams[LAYOUT_PARAMS_TOP_MARGIN] = lp.topMargin;
			orgLayoutParams[LAYOUT_PARAMS_LEFT_MARGIN] = lp.leftMargin;
			orgLayoutParams[LAYOUT_PARAMS_BOTTOM_MARGIN] = lp.bottomMargin;
			orgLayoutParams[LAYOUT_PARAMS_RIGHT_MARGIN] = lp.rightMargin;

			if (lp.width > 0) {
				lp.width = (int) Math.ceil(lp.width * sScale);
			}
			if (lp.height > 0) {
				lp.height = (int) Math.ceil(lp.height * sScale);
			}
			lp.topMargin = (int) Math.ceil(lp.topMargin * sScale);
			lp.leftMargin = (int) Math.ceil(lp.leftMargin * sScale);
			lp.bottomMargin = (int) Math.ceil(lp.bottomMargin * sScale);
			lp.rightMargin = (int) Math.ceil(lp.rightMargin * sScale);
			v.setLayoutParams(lp);
		}
			break;
		}
		// An unknown type returns an all-zero array and leaves the view unchanged.
		return orgLayoutParams;
	}

	/**
	 * Starts from the current pixel size, so calling it twice scales the text twice;
	 * COMPLEX_UNIT_PX matches the units getTextSize returns.
	 */
	static public void scaleProcessTextView(TextView v) {
		if (v != null) {
			float nSize = v.getTextSize();
			nSize *= sScale;
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, nSize);
		}
	}

	/**
	 * Scales the params first, then the text, and returns the original params, or null for a null
	 * view.
	 */
	static public int[] scaleProcessTextView(TextView v, int type) {
		if (v == null) {
			return null;
		}
		int[] pXY = scaleProcess(v, type);
		scaleProcessTextView(v);

		return pXY;
	}

	/**
	 * Truncates toward zero, unlike scaleProcess which rounds up: with sScale 1.5, 5 becomes 7,
	 * not 8.
	 */
	static public int getScalePxValue(int px) { // pixel
		return (int) (px * sScale);
	}

	/**
	 * Keeps the fraction: with sScale 1.5, 5 becomes 7.5.
	 */
	static public float getScalePxValue(float px) {
		return (px * sScale);
	}
}
