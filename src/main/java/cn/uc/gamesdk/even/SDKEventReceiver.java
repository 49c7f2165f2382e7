package cn.uc.gamesdk.even;

/**
 * 游戏接收SDK事件的基类
 */
public abstract class SDKEventReceiver extends BaseReceiver {
}
