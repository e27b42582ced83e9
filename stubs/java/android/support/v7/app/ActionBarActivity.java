/*
 * Stand-in for appcompat's ActionBarActivity, which no registry this build reaches serves:
 * support-v4's FragmentActivity (getSupportFragmentManager) under appcompat's name. The
 * action bar is the platform's own.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
}
