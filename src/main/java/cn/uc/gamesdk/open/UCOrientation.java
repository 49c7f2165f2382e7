/*
 * Screen orientations a game can declare; landscape is the only constant.
 */
package cn.uc.gamesdk.open;

/**
 * 游戏屏幕方向
 */
public enum UCOrientation {
    LANDSCAPE,
}
