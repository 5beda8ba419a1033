/*
 * Defines a percentage progress bar widget whose fill and border colours are given as RGB triples,
 * either as two arrays or bundled in BarWithBorder. Callers set the percent and style flags, then
 * call refresh to repaint.
 */
package com.lanronia.change.common.editor.composits;

import org.eclipse.swt.graphics.Color;

public interface IProgressBar {
    public void setPercent(int percent);

    public int getPercent();

    public void setFullBorder(boolean fullBorder);

    public void setSmallStyle(boolean smallStyle);

    public void setRGBValues(int[] barRGB, int[] borderRGB);

    public void setRGBValues(BarWithBorder rgbValues);

    public boolean isDisposed();

    public void dispose();

    public void refresh();

    public void setLayoutData(Object layoutData);

    public void setBackground(Color background);

    /**
     * Holds the two colour arrays by reference without checking them. setRGBValues in
     * StylishProgressBar asserts that each array has exactly three entries.
     */
    public static class BarWithBorder {
        private int[] barRGB;
        private int[] borderRGB;

        public BarWithBorder(int[] barRGB, int[] borderRGB) {
            this.barRGB = barRGB;
            this.borderRGB = borderRGB;
        }

        public int[] getBarRGB() {
            return barRGB;
        }

        public void setBarRGB(int[] barRGB) {
            this.barRGB = barRGB;
        }

        public int[] getBorderRGB() {
            return borderRGB;
        }

        public void setBorderRGB(int[] borderRGB) {
            this.borderRGB = borderRGB;
        }
    }
}
