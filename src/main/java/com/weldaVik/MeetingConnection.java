/*
 * Keeps the web server address for the meeting client as static state behind the singleton.
 * Setting an address pushes it to ConnectionsManager and MeetingMgr and saves it in the
 * globalconfig preferences. The getters reload it from there first and fall back to a built-in
 * default when nothing is saved. init must run before loading or saving has any effect, since both
 * skip their work while no context is stored.
 */
package com.weldaVik;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalralia.structs.MeetingMgr;

public class MeetingConnection {
    private static volatile MeetingConnection Instance = null;
    /**
     * Lock shared by loadSession and saveSession, so preference reads and writes do not
     * interleave.
     */
    private static final Integer sync = 1;
    private static volatile Context _applicationContext = null;
    private static volatile String _httpserveraddress = "www.meetingserver.example";

    public static MeetingConnection getInstance(){
        MeetingConnection localInstance = Instance;
        if(localInstance == null){
            synchronized (MeetingConnection.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new MeetingConnection();
                }
            }
        }
        return localInstance;
    }

    public void init(Context context){
        _applicationContext = context;
        // init pushes the current in-memory address, not a saved one, because it does not call
        // loadSession.
        MeetingMgr.getInstance().setWebHttpServerAddress(_httpserveraddress);
    }


    private void loadSession() {

        synchronized (sync) {
        try {
                if (_applicationContext != null) {
                    SharedPreferences preferences = _applicationContext.getSharedPreferences("globalconfig", Context.MODE_PRIVATE);
                    String savedAddress = preferences.getString("httpserveraddress", "");
                    // A missing key reads as the empty default, so both an absent and an empty
                    // value select the built-in address.
                    if (savedAddress ==null || savedAddress.isEmpty())
                        _httpserveraddress ="www.meetingserver.example";
                        else
                        _httpserveraddress = savedAddress;
                }

            } catch (Exception e) {

            }
        }
    }

    private void saveSession() {

        synchronized (sync) {

            try {
                if (_applicationContext != null) {
                    SharedPreferences preferences = _applicationContext.getSharedPreferences("globalconfig", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();

                    editor.putString("httpserveraddress", _httpserveraddress);

                    editor.commit();
                }
            } catch (Exception e) {

            }
        }
    }

    public void setWebServerAddress(String webServerAddress){
        _httpserveraddress = webServerAddress;
        ConnectionsManager.getInstance().setWebHttpServer(_httpserveraddress);
        MeetingMgr.getInstance().setWebHttpServerAddress(_httpserveraddress);
        saveSession();
    }
    public String getWebServerAddress()
    {
        loadSession();
        ConnectionsManager.getInstance().setWebHttpServer(_httpserveraddress);
        return _httpserveraddress;
    }

    public String getWebHttp(){
        loadSession();
        if (_httpserveraddress.startsWith("http://") || _httpserveraddress.startsWith("https://")){
        }else{
            _httpserveraddress = "http://"+_httpserveraddress;
        }
        return _httpserveraddress+"/ClientAPI/";}
}
