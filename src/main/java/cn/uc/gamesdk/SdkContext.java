/*
 * Holds process-wide static references to the application context, the current activity context
 * and the Application, and hands out resources and system services through the application
 * context. setActivityContext fills in the application context from the activity when none is set
 * yet. setAppContext also records the Application when the context it is given is one. The asset,
 * connectivity, telephony, wifi and content-resolver getters all go through appContext, so one of
 * the two setters must run first or those getters throw NullPointerException.
 */
package cn.uc.gamesdk;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * SDK上下文
 * <p>提供与上下文相关联的操作
 *
 */
public class SdkContext {
    private static Context appContext;
    private static Context activityContext;
    private static Application application;


    public static void setAppContext(Context appContext) {
        SdkContext.appContext = appContext;
        // Only an Application instance updates application; any other context leaves the field as
        // it was, for example a value set earlier through setApplication.
        if (SdkContext.appContext instanceof Application) {
            SdkContext.application = (Application) SdkContext.appContext;
        }
    }
    
    public static void setApplication(Application app){
      SdkContext.application = app;
    }

    public static void setActivityContext(Context activityContext) {
        SdkContext.activityContext = activityContext;
        // An existing appContext is kept, so later activities do not replace it. activityContext
        // must be non-null here, or getApplicationContext throws.
        if(SdkContext.appContext==null){
            SdkContext.appContext = SdkContext.activityContext.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getActivityContext() {
        return activityContext;
    }

    public static Application getApplication() {
        return application;
    }

    public static AssetManager getAssets() {
        // Throws NullPointerException while no context has been set.
        return appContext.getAssets();
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static ContentResolver getContentResolver() {
        return appContext.getContentResolver();
    }
}
