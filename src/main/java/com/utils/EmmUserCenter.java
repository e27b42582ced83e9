/*
 * Keeps the signed-in user's profile, login flag, company membership and meeting preferences in
 * one process-wide instance, reached through getIntance and read or written through plain
 * accessors. Meeting state is not stored here: isInMeeting and exitCurrentMeeting forward each
 * call to the MeetingSession singleton. getMeetingNickName falls back to the account nickname
 * until a meeting-specific name is set.
 */
package com.utils;

import android.content.Intent;

import info.emm.meeting.MeetingSession;

public class EmmUserCenter {
    private String                              m_strPhoneNum;
    private String                              m_strEmail;
    /**
     * Starts at 0 until setUserID is called; the company ID and role below likewise start at 0
     * rather than null.
     */
    private int                                 m_nUserID               = 0;
    private String                              m_strNickName;
    private String                              m_strCoutryCode;
    private BaseFragmentContainer               m_fMeetingFragmentContainer;

    private boolean                             m_bLogined              = false;
    private boolean                             m_bIsCompanyAccount     = false;
    private int                                 m_nCompanyID            = 0;
    /**
     * Stays null until setCompanyDomain is called, so readers must handle null.
     */
    private String                              m_strCompanyDomain      = null;
    private int                                 m_nUserRoleInCompany    = 0;

    private Intent                              m_iMeetingNotifyIntent;
    private String                              m_strMeetingNickName;

    /**
     * Private so that getIntance is the only way to obtain an instance.
     */
    private EmmUserCenter(){

    }

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check also sees the
     * fully constructed object.
     */
    private static volatile EmmUserCenter m_gIntance = null;
    /**
     * The outer check skips locking once the instance exists; the inner check, under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static EmmUserCenter getIntance() {
        if (m_gIntance == null) {
            synchronized (EmmUserCenter.class) {
                if (m_gIntance == null) {
                    m_gIntance = new EmmUserCenter();
                }
            }
        }
        return m_gIntance;
    }
    public int getUserID() {
        return m_nUserID;
    }
    public void setUserID(int userID) {
        m_nUserID = userID;
    }
    public boolean isLogined() {
        return m_bLogined;
    }
    public void setLogined(boolean logined) {
        m_bLogined = logined;
    }
    public String getPhoneNum() {
        return m_strPhoneNum;
    }
    public void setPhoneNum(String phoneNum) {
        m_strPhoneNum = phoneNum;
    }
    public String getEmail() {
        return m_strEmail;
    }
    public void setEmail(String email) {
        m_strEmail = email;
    }
    public String getCoutryCode() {
        return m_strCoutryCode;
    }
    public void setCoutryCode(String coutryCode) {
        m_strCoutryCode = coutryCode;
    }
    public String getNickName() {
        return m_strNickName;
    }
    public void setNickName(String nickName) {
        m_strNickName = nickName;
    }
    public boolean isCompanyAccount() {
        return m_bIsCompanyAccount;
    }
    public void setCompanyAccount(boolean isCompanyAccount) {
        m_bIsCompanyAccount = isCompanyAccount;
    }
    public int getCompanyID() {
        return m_nCompanyID;
    }
    public void setCompanyID(int companyID) {
        m_nCompanyID = companyID;
    }
    public String getCompanyDomain() {
        return m_strCompanyDomain;
    }
    public void setCompanyDomain(String companyDomain) {
        m_strCompanyDomain = companyDomain;
    }
    public int getUserRoleInCompany() {
        return m_nUserRoleInCompany;
    }
    public void setUserRoleInCompany(int userRoleInCompany) {
        m_nUserRoleInCompany = userRoleInCompany;
    }
    public String getMeetingNickName() {
        // With nickname "Ann" and no meeting name, this returns "Ann"; after
        // setMeetingNickName("Host") it returns "Host", and setting null restores the fallback.
        return null == m_strMeetingNickName ? m_strNickName : m_strMeetingNickName;
    }
    public void setMeetingNickName(String meetingNickName) {
        m_strMeetingNickName = meetingNickName;
    }
    public Intent getMeetingNotifyIntent() {
        return m_iMeetingNotifyIntent;
    }
    public void setMeetingNotifyIntent(Intent meetingNotifyIntent) {
        m_iMeetingNotifyIntent = meetingNotifyIntent;
    }
    public boolean isInMeeting() {
        // Queries the session on every call, so the answer follows MeetingSession and is never
        // cached here.
        return MeetingSession.getInstance().isM_bInmeeting();
    }
    public void exitCurrentMeeting() {
        MeetingSession.getInstance().exitMeeting();
    }
    public static final String          FROM_TITLE                  = "from_title_notify";
    public BaseFragmentContainer getMeetingFragmentContainer() {
        return m_fMeetingFragmentContainer;
    }

    /**
     * The singleton keeps this reference until it is replaced or set to null.
     */
    public void setMeetingFragmentContainer(BaseFragmentContainer meetingFragmentContainer) {
        this.m_fMeetingFragmentContainer = meetingFragmentContainer;
    }
}
