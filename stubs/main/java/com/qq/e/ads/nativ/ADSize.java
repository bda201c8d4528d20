package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK's ad size, in dp.
 */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    private final int width;

    public ADSize(int width, int height) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
