
/*
 * Runs the SDK as a host app would: it signs in with the server, domain, account and password
 * taken from system properties, then prints the user centre's ids and nickname or the failure
 * code. It then opens MeetingActivity, prints the fragment in the container and sends a back
 * press. The failure branch does not stop the run, so the meeting screen is exercised whether or
 * not sign-in succeeded.
 */
import android.view.KeyEvent;

import com.dalralia.ui.outinterface.MeetingActivity;
import com.utils.EmmUserCenter;

import info.emm.weiyicloud.meeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A host app's run of the SDK: signs in with -Dmeeting.server, -Dmeeting.domain, -Dmeeting.account
 * and -Dmeeting.password, then opens the meeting screen and presses back.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingExample {

    @Test
    public void run() throws Exception {
        // Any property left unset is passed as null, and the result is null if no callback arrives
        // within login's wait.
        String result = LoginManagerTest.login(System.getProperty("meeting.server"), System.getProperty("meeting.domain"),
                System.getProperty("meeting.account"), System.getProperty("meeting.password"));
        // Anything other than "ok", whether a LoginCallback code or null, takes the failure
        // branch.
        if ("ok".equals(result)) {
            EmmUserCenter center = EmmUserCenter.getIntance();
            System.out.println("signed in: user id " + center.getUserID() + ", company id " + center.getCompanyID()
                    + ", nickname " + center.getNickName());
        } else {
            System.out.println("sign-in failed: LoginCallback code " + result);
        }

        // setup() drives the activity through create, start and resume, so its fragment is
        // attached before it is looked up.
        MeetingActivity activity = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        System.out.println("meeting screen shows " + activity.getSupportFragmentManager().findFragmentById(R.id.contan));
        // Back is sent as a down event followed by an up event; MeetingActivityTest shows that the
        // activity finishes only on the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        System.out.println("back pressed: activity finished " + activity.isFinishing());
    }
}
