package com.pritedor.teacher.picker;

/**
 * Colour and opacity of the two lines that mark the selected row of a picker wheel.
 */
public class LineConfig {
    private int color = 0xffdddddd;
    private int alpha = 255;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * 0 (invisible) to 255 (opaque); it replaces the alpha of the colour.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
