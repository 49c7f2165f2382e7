/*
 * Public entry point: a singleton that moves through the states IDLE, INIT_ING and INIT_SUCC.
 * initSdk stores the activity in SdkContext and configures debug mode and game params. In IDLE it
 * starts a background thread that gets an ISdk from SdkLoader, can attach a UiHelper on the UI
 * thread, and calls sdk.init. The inner receiver handles events 101 to 103 to set the state to
 * INIT_SUCC or back to IDLE, detach the UI and publish event 1 or 2. login, pay, submitRoleData,
 * logout, exit and execute each need a non-null activity and a loaded sdk in INIT_SUCC, and each
 * passes on a copy of the params.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.text.TextUtils;

import cn.uc.gamesdk.loader.SdkLoader;
import cn.uc.gamesdk.ui.UiHelper;
import cn.uc.gamesdk.even.BaseReceiver;
import cn.uc.gamesdk.even.EventPublisher;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.log.InitLog;
import cn.uc.gamesdk.log.LogRemote;
import cn.uc.gamesdk.log.SdkLogger;
import cn.uc.gamesdk.network.params.ParamsConfigurator;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SDK 集成中<strong>核心入口类</strong><br>
 * 用来实现sdk初始化,登录,充值等操作
 */
public class UCGameSdk {
  private static final String VERSION = "7.0.0";
  private static final String TAG = UCGameSdk.class.getSimpleName();
   /**
    * Reset each time an initialization starts from IDLE. It is passed to every InitLog call and
    * into the plugin params as initStartTime.
    */
   static Long startTime = System.currentTimeMillis();

  /**
   * 实例保持器
   */
  private static class InstanceHolder {
    /**
     * The holder idiom creates the instance on the first defaultSdk call, when the JVM initializes
     * InstanceHolder.
     */
    final static UCGameSdk INSTANCE = new UCGameSdk(); // 默认的SDK instance
  }
  enum State {
    IDLE,// 空闲
    INIT_ING,// 初始化中
    INIT_SUCC,// 已初始化
  }
  UiHelper uiHelper;
  /**
   * Set by the loader thread and cleared on init failure. checkInit needs it non-null and state
   * equal to INIT_SUCC.
   */
  ISdk sdk=null;

  State state=State.IDLE;

  private List<SDKEventReceiver> receivers;
  private UCGameSdk() {
    // Creates the loader singleton (a DexSdkLoader) while this SDK object is being built.
    SdkLoader.getInstance();//尽快提前加载sdk
    // A synchronized list, so each single add or remove call is synchronized.
    receivers = Collections.synchronizedList(new ArrayList<SDKEventReceiver>());
    SdkVersion.setVersion(VERSION);
  }

  // 处理接口内部事件
  private BaseReceiver receiver = new BaseReceiver() {
    @Subscribe(event = 101)
    // 初始化成功
    void onInitSuccess(final String data) {
      // The UI is detached before the state changes. Event 1 then forwards the payload to
      // listeners.
      detachUi();
      state=State.INIT_SUCC;
      EventPublisher.instance().publish(1, data);
      InitLog.statInitSucc(startTime);

    }

    @Subscribe(event = 102)
    // 初始化失败
    void onInitFailure(final String data) {
      detachUi();
      // Clearing sdk and going back to IDLE lets a later initSdk start a new load. The loader
      // returns its cached instance if it had created one.
      sdk=null;
      state=State.IDLE;
      EventPublisher.instance().publish(2, data);
      InitLog.statInitFail(startTime);
    }

    @Subscribe(event = 103)
    // sdk窗口消失时候
    void onDetach(final String data) {
      detachUi();
    }

  };
  /**
   * 获取SDK默认（单例）对象
   */
  public final static UCGameSdk defaultSdk() {
      return InstanceHolder.INSTANCE;
  }

  public void registerSDKEventReceiver(SDKEventReceiver con) {
    // A null receiver is ignored. The same receiver can be added twice because the list does not
    // check for duplicates.
    if (con != null) {
      receivers.add(con);
    }
  }

  public void unregisterSDKEventReceiver(SDKEventReceiver con) {
    if (con != null) {
      receivers.remove(con);
      // detach is called even if the receiver was not in the list.
      con.detach();
    }
  }

  /**
   * 请求初始化Sdk<br>
   * <br>如果传递debugMode为true，表示测试模式。
   * <br>正常模式为false，即为应用程序的默认值
   *
   * @param activity sdk所需上下文
   * @param params sdk参数
   * @throws AliLackActivityException 没有传递Activity
   */
  public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
    // Uses attachUi = true by default.
    initSdk(activity,params,true);
  }

  /**
   * 请求初始化Sdk<br>
   * <br>如果传递debugMode为true，表示测试模式。
   * <br>正常模式为false，即为应用程序的默认值
   *
   * @param activity sdk所需上下文
   * @param params sdk参数
   * @param attachUi true时sdk加载后将UI附加到activity
   * @throws AliLackActivityException 没有传递Activity
   */
  public void initSdk(final Activity activity, final SDKParams params, final boolean attachUi) throws AliLackActivityException {
    // checkActivity throws on null, so this return is never taken.
    if (!checkActivity(activity)) {
      return;
    }
    // Runs first, so SdkContext has both contexts before logging and loading use them.
    SdkContext.setActivityContext(activity);
    // 副本，不要影响外部参数
    SDKParams sdkParams = new SDKParams(params);
    // When the keys are absent, debug mode is false and a new default GameParamInfo is used.
    boolean debugMode = sdkParams.get("debugMode", false);
    GameParamInfo gameInfo = sdkParams.get("gameParams", new GameParamInfo());
    ParamsConfigurator.INSTANCE.setDebugMode(debugMode).setGameParams(gameInfo);

    LogRemote.uploadLogFromFile();
    // A repeat call during INIT_ING does nothing and publishes nothing. A call after INIT_SUCC
    // publishes event 1 at once with empty data. Only IDLE starts a load.
    switch (state) {
      case INIT_ING:
        break;
      case INIT_SUCC:
        EventPublisher.instance().publish(1, "");//立即通知sdk已经初始化完成
        break;
      case IDLE:
        // The state is set before the thread starts, so a second call during the load reaches the
        // INIT_ING branch.
        state=State.INIT_ING;
        startTime=System.currentTimeMillis();
        InitLog.statInitStart();
        SdkLogger.init(activity, VERSION);

        SdkLogger.getInstance().info(TAG, "init", "");

        new Thread(new Runnable(){
          @Override
          public void run() {
            // The load runs off the caller's thread because createSdk extracts assets and loads a
            // dex file from disk.
            sdk = SdkLoader.getInstance().createSdk(activity.getApplication());
            if(sdk!=null){
              InitLog.statInitLoadPreSucc(startTime);

              if(attachUi&&activity instanceof Activity){
                attachUi(activity);
              }
              // A fresh copy is made from the caller's original params for the plugin. It is
              // separate from the copy used above for configuration.
              SDKParams sdkParams = new SDKParams(params);
              sdkParams.put("", VERSION);//版本号由sdk取出，放入插件参数中
              sdkParams.put("initStartTime", startTime);//这里输入初始化的开始时间

              // The result of init arrives later as event 101 or 102 in the inner receiver.
              sdk.init(activity, sdkParams);

            }else{
              // No plugin exists to send event 102, so failure is handled here directly: state
              // goes back to IDLE and event 2 is published.
              state=State.IDLE;
              EventPublisher.instance().publish(2, "");//通知sdk初始化失败
              InitLog.statInitFail(startTime);
            }
          }

        }).start();


        break;

    }

  }
  /**
   * The new helper is stored at once, and the UI-thread task reads the field only when it runs. If
   * detachUi has cleared the field in the meantime, attach is skipped.
   */
  final void attachUi(final Activity activity){
    if(activity!=null){
      uiHelper = new UiHelper();

      activity.runOnUiThread(new Runnable() {
        public void run() {
          UiHelper helper = uiHelper;
          if(helper!=null){
            helper.attach(activity);
          }
        }
      });
    }

  }
  /**
   * The field is cleared before the old helper is detached. A pending attach task then sees null,
   * and repeated calls detach a helper at most once.
   */
  final void detachUi(){
    UiHelper tmp = uiHelper;
    uiHelper=null;
    if (tmp != null) {
      tmp.detach();
    }

  }

  /**
   * 进入登陆页面<br>
   *
   *
   *
   * @param activity UCSdk所需上下文
   * @param params UCSdk所需上下文参数
   * @throws AliLackActivityException 没有传递Activity
   * @throws AliNotInitException 没有初始化Sdk
   */
  public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
    if (!checkActivity(activity)||!checkInit()) {
      return;
    }

    sdk.login(activity, new SDKParams(params));
  }

  /**
   * 进入支付应用（充值）<br>
   *
   *
   * @param activity UCSdk所需上下文
   * @param params UCSdk所需参数
   * @throws AliLackActivityException 没有传递Activity
   * @throws AliNotInitException 没有初始化Sdk
   * @throws IllegalArgumentException 没有传递参数params
   */
  public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
    if (!checkActivity(activity)||!checkInit()) {
      return;
    }
    // Runs after the activity and init checks, so an uninitialized SDK reports AliNotInitException
    // rather than a params error.
    if (params == null||params.isEmpty()) {
      throw new IllegalArgumentException("");
    }
    sdk.pay(activity, new SDKParams(params));

  }
    /**
     * 提交角色数据<br>
     *
     * @param activity UCSdk所需上下文
     * @param params UCSdk所需参数
     * @throws AliLackActivityException 没有传递Activity
     * @throws AliNotInitException 没有初始化Sdk
     * @throws IllegalArgumentException 没有传递参数params
     */
   public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
    if (!checkActivity(activity)||!checkInit()) {
      return;
    }
    if (params == null||params.isEmpty()) {
      throw new IllegalArgumentException("");
    }
    sdk.submitRoleData(activity, new SDKParams(params));
  }

  /**
   * 进入退出账号<br>
   *
   *
   * @param activity UCSdk所需上下文
   * @param params UCSdk所需上下文参数
   * @throws AliLackActivityException 没有传递Activity
   * @throws AliNotInitException 没有初始化Sdk
   */
  public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
    if (!checkActivity(activity)||!checkInit()) {
      return;
    }
    sdk.logout(activity, new SDKParams(params));
  }

  /**
   * 进入退出游戏<br>
   *
   *
   * @param activity UCSdk所需上下文
   * @param params UCSdk所需上下文参数
   * @throws AliLackActivityException 没有传递Activity
   * @throws AliNotInitException 没有初始化Sdk
   */
  public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
    if (!checkActivity(activity)||!checkInit()) {
      return;
    }
    sdk.exit(activity, new SDKParams(params));
  }

  /**
   * 执行参数中指定的action<br>
   *
   *
   * @param activity UCSdk所需上下文
   * @param params UCSdk所需上下文参数
   * @throws IllegalArgumentException 没有传递参数params或action
   * @throws AliNotInitException 没有初始化Sdk
   * @throws AliLackActivityException 没有传递Activity
   */
  public void execute(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
    if (!checkActivity(activity)||!checkInit()) {
      return;
    }
    if (params == null||params.isEmpty()) {
      throw new IllegalArgumentException("");
    }
    // Beyond being non-empty, params must hold a non-empty string under the key action.
    if(TextUtils.isEmpty(params.get("action", ""))){
      throw new IllegalArgumentException("");
    }
    sdk.execute(activity, new SDKParams(params));
  }

  private boolean checkActivity(Activity activity) throws AliLackActivityException {
    if(activity==null){
      throw new AliLackActivityException("activity为空");
    }
    return true;
  }
  private boolean checkInit() throws AliNotInitException {
    // Both a loaded sdk and the INIT_SUCC state are required. An sdk reference alone is not enough
    // while init is still in progress.
    if(sdk==null||state!=State.INIT_SUCC){
      throw new AliNotInitException("");
    }
    return true;
  }
}
