/*
 * Logs an account in against the meeting web server and reports the outcome through a
 * LoginCallback. Login first stores the caller's context and a main-thread Handler in
 * emmApplication, then points MeetingMgr at the given server, hashes the password and sends the
 * request. The reply is moved to the UI thread. There, server error codes are translated to
 * LoginCallback constants, or, on success, the returned user's details are written into
 * EmmUserCenter before onSuccess runs.
 */
package com.weldaVik;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.dalralia.structs.MeetingMgr;
import com.dalralia.ui.outinterface.LoginCallback;
import com.utils.BaseFragment;
import com.utils.EmmUserCenter;
import com.utils.Utitlties;
import com.utils.emmApplication;

public class LoginManager {
    private static volatile LoginManager Instance         = null;

    /**
     * Double-checked locking: the volatile field is read once without a lock, and only a null
     * result takes the lock and checks again, so just one instance is created.
     */
    public static LoginManager getInstance() {
        LoginManager localInstance = Instance;
        if (localInstance == null) {
            synchronized (LoginManager.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new LoginManager();
                }
            }
        }
        return localInstance;
    }


    private void init(Context context) {
        emmApplication.applicationContext = context;
        // The Handler is bound to the main looper, whichever thread calls init.
        emmApplication.applicationHandler = new Handler(context.getMainLooper());
    }

    public void setLogIcon(int iconID){
        BaseFragment.n_AppIconID = iconID;
    }

    public void Login(final String Domain, final String Account, String Password, final Context context, final LoginCallback callback,String MEETING_PHP_SERVER ) {

        init(context);

        MeetingMgr.getInstance().setWebHttpServerAddress(MEETING_PHP_SERVER);

        // The address is read back from MeetingMgr after being set, so the URL uses whatever form
        // MeetingMgr keeps, followed by webFunBase and the checkuserpwd function name.
        String url = MeetingMgr.getInstance().getWebHttpServerAddress()  + MeetingMgr.getInstance().webFunBase+"checkuserpwd";


        final String encPassword = Utitlties.MD5(Password);

        final String encAccount = Utitlties.MD5(Account.toLowerCase());
        // The value sent is MD5(MD5(password) + MD5(lowercased account)), so the same account
        // typed in any letter case yields the same hash. The account parameter itself is still
        // sent as typed.
        Password = Utitlties.MD5(encPassword + encAccount);

        RequestParams params = new RequestParams();
        params.put("domain" , Domain);
        params.put("account", Account);
        params.put("userpwd", Password);


        MeetingMgr.getInstance().sendLoginRequest(url, params, new RPCRequest.RPCRequestDelegate() {
            @Override
            public void run(TLObject response, final TLRPC.TL_error error) {
                // Both the callback and the EmmUserCenter updates run on the UI thread, not on the
                // thread that delivered the response.
                Utitlties.RunOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            // Known server codes map to negative constants. For example, 5 becomes
                            // PasswordError (-10003), while any other code, such as 3, reaches
                            // onError unchanged.
                            switch (error.code){
                                case 1:
                                    callback.onError(LoginCallback.AccountNoActication);
                                    break;
                                case 2:
                                    callback.onError(LoginCallback.AccountFreeze);
                                    break;
                                case 4:
                                    callback.onError(LoginCallback.UpdateUserMSGError);
                                    break;
                                case 5:
                                    callback.onError(LoginCallback.PasswordError);
                                    break;
                                case 6:
                                    callback.onError(LoginCallback.AccountError);
                                    break;
                                case 7:
                                    callback.onError(LoginCallback.DomainError);
                                    break;
                                case 8:
                                    callback.onError(LoginCallback.NoUserIs);
                                    break;
                                case -2:
                                    callback.onError(LoginCallback.WaitingForNetwork);
                                    break;
                                default:
                                    callback.onError(error.code);
                                    break;
                            }
                        }else{
                            TLRPC.TL_auth_authorization res = (TLRPC.TL_auth_authorization)response;

                            EmmUserCenter euc = EmmUserCenter.getIntance();
                            euc.setCompanyID(res.user.companyid);
                            euc.setLogined(true);
                            // A missing first name falls back to the account string as entered.
                            if (res.user.firstname != null)
                                euc.setNickName(res.user.firstname);
                            else
                                euc.setNickName(Account);

                            euc.setUserID(res.user.id);

                            callback.onSuccess();
                        }
                    }
                });
            }
        },1);

    }
}
