package com.zenbetra.member.push;

import android.app.Activity;

/**
 * Base of the launch screen. No push service is used, so it adds nothing to Activity.
 */
public class PushStartActivity extends Activity {
}
