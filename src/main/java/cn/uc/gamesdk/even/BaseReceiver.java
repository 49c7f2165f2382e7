/*
 * Ties a receiver's lifetime to EventPublisher's list: constructing any subclass registers it, and
 * detach removes it.
 */
package cn.uc.gamesdk.even;

/**
 * 事件接收者基类
 * <p>创建时向 EventPublisher 注册，detach 后不再接收事件
 */
public abstract class BaseReceiver {
    protected BaseReceiver() {
        EventPublisher.instance().register(this);
    }

    public void detach() {
        EventPublisher.instance().unregister(this);
    }
}
