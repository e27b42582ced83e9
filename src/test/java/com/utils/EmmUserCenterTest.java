/*
 * Tests EmmUserCenter through its shared instance: the meeting nickname falls back to the nickname
 * only while it is null, and an empty string is kept as set.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EmmUserCenterTest {

    @Test
    public void meetingNickNameFallsBackOnlyWhileNull() {
        EmmUserCenter center = EmmUserCenter.getIntance();
        center.setNickName("Alice");
        center.setMeetingNickName(null);
        assertEquals("Alice", center.getMeetingNickName());
        center.setMeetingNickName("");
        assertEquals("", center.getMeetingNickName());
    }
}
