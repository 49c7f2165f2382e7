/*
 * Implements every ISdk call with an empty body, so any call on an instance returns at once with
 * no effect and no exception, and does not touch its activity or params, even when they are null.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.param.SDKParams;

/**
 * 交给动态加载的SDK的桩，加载器从它取代理的接口；自身不做任何事
 */
public class SdkStub implements ISdk {
    public void init(Activity activity, SDKParams params) {
    }

    public void login(Activity activity, SDKParams params) {
    }

    public void pay(Activity activity, SDKParams params) {
    }

    public void submitRoleData(Activity activity, SDKParams params) {
    }

    public void logout(Activity activity, SDKParams params) {
    }

    public void exit(Activity activity, SDKParams params) {
    }

    public void execute(Activity activity, SDKParams params) {
    }
}
