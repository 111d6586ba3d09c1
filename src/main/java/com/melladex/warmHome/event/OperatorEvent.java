package com.melladex.warmHome.event;

/**
 * Posted on EventBus. type says what happened (2015 payment screens closed, 2016 WeChat's pay
 * answer, 2062 order cancelled); value goes with it (for 2016 the answer's code).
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

    public int getValue() {
        return value;
    }
}
