/*
 * Mutable holder for the game id, screen orientation and server id, filled one field at a time
 * through its setters.
 */
package cn.uc.gamesdk.open;

/**
 * 游戏参数
 */
public class GameParamInfo {
    private int gameId;
    private UCOrientation orientation;
    private int serverId;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
