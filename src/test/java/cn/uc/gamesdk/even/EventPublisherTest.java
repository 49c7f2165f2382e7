/*
 * Checks EventPublisher end to end with one receiver: matching subscribers get the data,
 * parameterless ones run without it, unmatched events are ignored, and detach stops delivery.
 */
package cn.uc.gamesdk.even;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventPublisherTest {
    static class Receiver extends SDKEventReceiver {
        final List<String> got = new ArrayList<String>();

        @Subscribe(event = 7)
        private void inherited(String data) {
            got.add("inherited " + data);
        }
    }

    @Test
    public void publishCallsEachSubscribedMethodUntilTheReceiverDetaches() {
        Receiver receiver = new Receiver() {
            @Subscribe(event = 7)
            void withData(String data) {
                got.add("with " + data);
            }

            @Subscribe(event = 8)
            private void withoutData() {
                got.add("without");
            }
        };
        EventPublisher.instance().publish(7, "x");
        EventPublisher.instance().publish(8, "y");
        EventPublisher.instance().publish(9, "nobody subscribes");
        receiver.detach();
        EventPublisher.instance().publish(8, "after detach");

        // The anonymous class's own method comes before Receiver's inherited one because publish
        // walks the subclass first; the event-8 publish after detach adds nothing.
        assertEquals(Arrays.asList("with x", "inherited x", "without"), receiver.got);
    }
}
