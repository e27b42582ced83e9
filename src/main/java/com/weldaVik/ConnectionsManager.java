/*
 * Process-wide singleton that only stores a web server address string. getInstance uses
 * double-checked locking on the volatile Instance field, so concurrent first calls still create
 * only one object.
 */
package com.weldaVik;

public class ConnectionsManager {
    private static volatile ConnectionsManager Instance = null;
    private volatile String webHttpServer;

    public static ConnectionsManager getInstance() {
        ConnectionsManager localInstance = Instance;
        if (localInstance == null) {
            synchronized (ConnectionsManager.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new ConnectionsManager();
                }
            }
        }
        return localInstance;
    }

    public void setWebHttpServer(String address) {
        webHttpServer = address;
    }
}
