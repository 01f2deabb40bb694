// Stand-in for the Braze (Appboy) SDK's content card types.
package com.appboy.enums;

public enum CardType {
    DEFAULT(0),
    SHORT_NEWS(1),
    TEXT_ANNOUNCEMENT(2),
    CONTROL(3);

    private final int value;

    CardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
