package io.rong.eventbus;

/**
 * Stand-in for RongCloud's bundled EventBus (io.rong.eventbus), which no registry here serves: hands every
 * call on to greenrobot's EventBus 2.4.0, which finds the same onEvent/onEventMainThread subscriber methods.
 */
public class EventBus {
    private final de.greenrobot.event.EventBus bus;

    private EventBus(de.greenrobot.event.EventBus bus) {
        this.bus = bus;
    }

    public static EventBus getDefault() {
        // Unlike the library, this gives a new wrapper on each call, though every wrapper shares
        // greenrobot's one default bus.
        return new EventBus(de.greenrobot.event.EventBus.getDefault());
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
