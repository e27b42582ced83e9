/*
 * Robolectric tests of MeetingActivity: its emmFragment sits in R.id.contan, even after the
 * activity is recreated, and a back press finishes the activity. The logo set through
 * LoginManager.setLogIcon shows in the platform action bar.
 */
package com.dalralia.ui.outinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.weldaVik.LoginManager;

import info.emm.weiyicloud.meeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetingActivityTest {

    @Test
    public void showsTheMeetingFragmentAndBackFinishes() {
        // recreate() rebuilds the activity, so the checks below also show that the fragment is not
        // added a second time.
        MeetingActivity activity = Robolectric.buildActivity(MeetingActivity.class).setup().recreate().get();
        emmFragment fragment = (emmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contan);
        assertNotNull(fragment);
        ViewGroup contan = activity.findViewById(R.id.contan);
        // Exactly one child means only the fragment's view is in the container.
        assertEquals(1, contan.getChildCount());
        assertEquals(contan, fragment.getView().getParent());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The key-down event alone must not finish the activity.
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLogoShowsInTheActionBar() {
        // The icon must be set before the activity is built, because the action bar reads it while
        // the activity is created.
        LoginManager.getInstance().setLogIcon(android.R.drawable.star_on);
        MeetingActivity activity = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        // The platform action bar is a Toolbar, looked up by the system resource id "action_bar".
        Toolbar bar = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        // The comparison uses the resource id the logo drawable was created from.
        assertEquals(android.R.drawable.star_on, shadowOf(bar.getLogo()).getCreatedFromResId());
    }
}
