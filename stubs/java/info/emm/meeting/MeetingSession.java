/*
 * Stand-in for the meeting engine (the live meeting with its server), which isn't part of
 * this SDK's code and isn't rebuilt here: it keeps only whether a meeting is on.
 */
package info.emm.meeting;

public class MeetingSession {
    private static final MeetingSession Instance = new MeetingSession();
    private volatile boolean m_bInmeeting = false;

    public static MeetingSession getInstance() {
        return Instance;
    }

    public boolean isM_bInmeeting() {
        return m_bInmeeting;
    }

    public void exitMeeting() {
        m_bInmeeting = false;
    }
}
