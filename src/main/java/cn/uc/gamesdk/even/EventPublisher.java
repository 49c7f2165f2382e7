/*
 * Delivers events by reflection to every registered BaseReceiver. For each receiver, publish walks
 * the class chain and invokes each method marked with Subscribe whose event number matches. It
 * passes the data only when that method declares a parameter. Receivers join and leave through
 * BaseReceiver's constructor and detach, and the copy-on-write list lets that happen while a
 * publish is iterating over a snapshot.
 */
package cn.uc.gamesdk.even;

import cn.uc.gamesdk.log.SdkLogger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件发布器
 * <p>把事件交给每个接收者中标有 {@link Subscribe} 且事件号相同的方法
 */
public class EventPublisher {
    private static final String TAG = EventPublisher.class.getSimpleName();
    private static final EventPublisher INSTANCE = new EventPublisher();

    private final List<BaseReceiver> receivers = new CopyOnWriteArrayList<BaseReceiver>();

    public static EventPublisher instance() {
        return INSTANCE;
    }

    void register(BaseReceiver receiver) {
        receivers.add(receiver);
    }

    void unregister(BaseReceiver receiver) {
        receivers.remove(receiver);
    }

    public void publish(int event, Object data) {
        for (BaseReceiver receiver : receivers) {
            // Climbing superclasses reaches private subscribers declared in parent classes, which
            // getDeclaredMethods on the runtime class alone would miss; the test's anonymous
            // receiver also gets Receiver's inherited method this way.
            for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || subscribe.event() != event) {
                        continue;
                    }
                    try {
                        // Needed because subscribers may be private or package-private, as in the
                        // tests.
                        method.setAccessible(true);
                        if (method.getParameterTypes().length == 0) {
                            method.invoke(receiver);
                        } else {
                            method.invoke(receiver, data);
                        }
                    } catch (Exception e) {
                        // A subscriber that throws, or whose parameter type does not accept the
                        // data, is logged with code 2, and the loops go on to the remaining
                        // methods and receivers.
                        SdkLogger.getInstance().error(TAG, "publish", "event " + event, e, 2);
                    }
                }
            }
        }
    }
}
