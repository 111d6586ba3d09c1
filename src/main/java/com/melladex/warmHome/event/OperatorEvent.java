package com.melladex.warmHome.event;

/**
 * Posted on EventBus. type says what happened (2015 payment screens closed, 2062 order cancelled);
 * value goes with it.
 */
public class OperatorEvent {

    private final int type;
    private final int value;

    public OperatorEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }
}
