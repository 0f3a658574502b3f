package events;

/** Receives events with the time they happened at, on the thread a relay posts them to. */
public interface EventSink {

    void dispatch(Object event, long time);

    /** Holds the sink that events posted through the relay go to. */
    final class Relay {
        public final EventSink sink;

        public Relay(EventSink sink) {
            this.sink = sink;
        }
    }
}
