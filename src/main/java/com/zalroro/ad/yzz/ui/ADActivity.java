/*
 * Extends Activity without overriding anything, so it behaves exactly as a plain Activity.
 */
package com.zalroro.ad.yzz.ui;

import android.app.Activity;

public class ADActivity extends Activity {
}
