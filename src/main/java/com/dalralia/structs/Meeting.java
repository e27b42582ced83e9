/*
 * Plain holder for one meeting's record: a serial id, the host, start and end times and a topic.
 * Each setter stores the value as given and each getter returns it, with no checks, so any field
 * may be null. SQLiteHelperTest builds these objects and expects every field to survive a database
 * round trip, looked up by serial id.
 */
package com.dalralia.structs;

import java.util.Date;

public class Meeting {
    private String m_strMeetingSerialid;
    private String m_strMeetingHost;
    private Date m_dMeetingStartTime;
    private Date m_dMeetingEndTime;
    private String m_strMeetingTopic;

    public String getMeetingSerialid() {
        return m_strMeetingSerialid;
    }
    public void setMeetingSerialid(String meetingSerialid) {
        m_strMeetingSerialid = meetingSerialid;
    }
    public String getMeetingHost() {
        return m_strMeetingHost;
    }
    public void setMeetingHost(String meetingHost) {
        m_strMeetingHost = meetingHost;
    }
    public Date getMeetingStartTime() {
        return m_dMeetingStartTime;
    }
    public void setMeetingStartTime(Date meetingStartTime) {
        m_dMeetingStartTime = meetingStartTime;
    }
    public Date getMeetingEndTime() {
        return m_dMeetingEndTime;
    }
    public void setMeetingEndTime(Date meetingEndTime) {
        m_dMeetingEndTime = meetingEndTime;
    }
    public String getMeetingTopic() {
        return m_strMeetingTopic;
    }
    public void setMeetingTopic(String meetingTopic) {
        m_strMeetingTopic = meetingTopic;
    }
}
