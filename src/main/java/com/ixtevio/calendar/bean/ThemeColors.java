package com.ixtevio.calendar.bean;

import android.graphics.Color;

/**
 * Value range plus colors and sizes for drawing. Defaults: range 0 to 100, positive red, negative
 * green, text, border, highlight and shadow white, divider gray, text size 16, padding 8.
 */
public final class ThemeColors {
	int currentValue, minValue = 0, maxValue = 100, positiveColor = Color.RED, negativeColor = Color.GREEN, textColor = Color.WHITE, textSize = 16, padding = 8, borderColor = Color.WHITE, highlightColor = Color.WHITE, shadowColor = Color.WHITE, dividerColor = Color.GRAY;

	/**
	 * Not clamped to minValue..maxValue, so callers keep it within the range. It starts at 0,
	 * which equals the default minValue.
	 */
	public final void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
	}

	public final int getCurrentValue() {
		return currentValue;
	}

	/**
	 * Neither this setter nor setMaxValue checks that min stays at or below max.
	 */
	public final void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public final int getMinValue() {
		return minValue;
	}

	public final void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public final int getMaxValue() {
		return maxValue;
	}

	public final void setPositiveColor(int positiveColor) {
		this.positiveColor = positiveColor;
	}

	public final int getPositiveColor() {
		return positiveColor;
	}

	public final void setNegativeColor(int negativeColor) {
		this.negativeColor = negativeColor;
	}

	public final int getNegativeColor() {
		return negativeColor;
	}

	public final void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public final int getTextColor() {
		return textColor;
	}

	/**
	 * textSize and padding are plain ints; no unit is attached to them here.
	 */
	public final void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public final int getTextSize() {
		return textSize;
	}

	public final void setPadding(int padding) {
		this.padding = padding;
	}

	public final int getPadding() {
		return padding;
	}

	public final void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public final int getBorderColor() {
		return borderColor;
	}

	public final void setHighlightColor(int highlightColor) {
		this.highlightColor = highlightColor;
	}

	public final int getHighlightColor() {
		return highlightColor;
	}

	public final void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public final int getShadowColor() {
		return shadowColor;
	}

	public final void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
	}

	public final int getDividerColor() {
		return dividerColor;
	}
}
