package io.agora.meta.base;

/**
 * Stand-in for the host video SDK's status codes that the bridges answer native code with.
 */
public enum AvatarStatus {
    OK(0),
    ERROR(1),
    NOT_INITED(2);

    private final int mNumber;

    AvatarStatus(int number) {
        mNumber = number;
    }

    public int getNumber() {
        return mNumber;
    }
}
