/*
 * Robolectric test of SQLiteHelper's meeting table: it inserts two meetings, reads them back into
 * a map keyed by serial id, removes one, then clears the table. Each read reuses the same map
 * after clearing it.
 */
package com.dalralia.structs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHelperTest {

    private static Meeting meeting(String serialid, long start) {
        Meeting mt = new Meeting();
        mt.setMeetingSerialid(serialid);
        mt.setMeetingHost("host " + serialid);
        mt.setMeetingStartTime(new Date(start));
        // The end time is one hour plus 1 ms after the start, so the exact millisecond must
        // survive storage, not just whole seconds.
        mt.setMeetingEndTime(new Date(start + 3600001));
        mt.setMeetingTopic("topic " + serialid);
        return mt;
    }

    @Test
    public void insertReadRemoveAndClear() {
        SQLiteHelper helper = new SQLiteHelper(RuntimeEnvironment.getApplication(), "meetings.db", null, 1);
        helper.InsertMeeting(meeting("m1", 1700000000123L));
        helper.InsertMeeting(meeting("m2", 1700000999456L));

        HashMap<String, Meeting> meetings = new HashMap<String, Meeting>();
        helper.getAllMeeting(meetings);
        assertEquals(2, meetings.size());
        Meeting m2 = meetings.get("m2");
        assertEquals("host m2", m2.getMeetingHost());
        assertEquals("topic m2", m2.getMeetingTopic());
        assertEquals(1700000999456L, m2.getMeetingStartTime().getTime());
        // 1700000999456 + 3600001 = 1700004599457.
        assertEquals(1700004599457L, m2.getMeetingEndTime().getTime());

        // The meeting passed here has the serial id m1 but a start of 0. m1 is still removed, so
        // removal does not depend on the stored times.
        helper.RemoveMeeting(meeting("m1", 0));
        meetings.clear();
        helper.getAllMeeting(meetings);
        // The key set's toString is compared, so exactly one key, m2, must remain.
        assertEquals(meetings.keySet().toString(), "[m2]");

        helper.clear();
        meetings.clear();
        helper.getAllMeeting(meetings);
        assertTrue(meetings.isEmpty());
    }
}
