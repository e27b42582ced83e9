/*
 * Defines the login result callback: onSuccess, or onError with either one of these negative codes
 * or a server code passed through unchanged.
 */
package com.dalralia.ui.outinterface;

public interface LoginCallback {

    final int AccountNoActication = -10000;//未激活
    final int AccountFreeze = -10001;    //冻结
    final int UpdateUserMSGError=-10002;  //服务器更新用户信息失败
    final int PasswordError = -10003;    //密码错误
    final int AccountError = -10004;     //用户不存在
    final int DomainError = -10005;      //域名不存在
    final int NoUserIs = -10006;
    final int WaitingForNetwork = -10007; //联网中。。。
    void onSuccess();
    void onError(int error);
}
