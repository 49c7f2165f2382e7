/*
 * Enum singleton holding a debug flag and the game parameters; setDebugMode returns the instance
 * so that setGameParams can be chained after it.
 */
package cn.uc.gamesdk.network.params;

import cn.uc.gamesdk.open.GameParamInfo;

/**
 * 网络请求的公共参数
 */
public enum ParamsConfigurator {
    INSTANCE;

    private boolean debugMode;
    private GameParamInfo gameParams;

    public ParamsConfigurator setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public void setGameParams(GameParamInfo gameParams) {
        this.gameParams = gameParams;
    }
}
