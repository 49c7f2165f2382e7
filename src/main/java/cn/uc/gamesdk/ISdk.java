/*
 * Declares the seven calls that drive a dynamically loaded SDK from init to exit, each taking the
 * current Activity and an SDKParams bag.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.param.SDKParams;

/**
 * 动态加载的SDK的调用接口
 */
public interface ISdk {
    void init(Activity activity, SDKParams params);

    void login(Activity activity, SDKParams params);

    void pay(Activity activity, SDKParams params);

    void submitRoleData(Activity activity, SDKParams params);

    void logout(Activity activity, SDKParams params);

    void exit(Activity activity, SDKParams params);

    void execute(Activity activity, SDKParams params);
}
