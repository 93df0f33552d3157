/*
 * Bundles drawing settings for one widget as plain ints. Each field starts at a default and
 * changes only through its setter, which has no range or validity check, so any int is kept as
 * given.
 */
package com.ixtevio.calendar.bean;

import android.graphics.Color;

/**
 * A month widget's style: its id, background style and mask alpha, plus colors and sizes for
 * drawing. Defaults: style 0, alpha 100, positive red, negative green, text, border, highlight
 * and shadow white, divider gray, text size 16, padding 8.
 */
public final class ThemeColors {
	/**
	 * The color fields hold packed ARGB ints in the same form as these Color defaults, for example
	 * a value built with Color.rgb or Color.argb.
	 */
	int widgetId, style = 0, alpha = 100, positiveColor = Color.RED, negativeColor = Color.GREEN, textColor = Color.WHITE, textSize = 16, padding = 8, borderColor = Color.WHITE, highlightColor = Color.WHITE, shadowColor = Color.WHITE, dividerColor = Color.GRAY;

	/**
	 * widgetId has no explicit default and stays 0 until set.
	 */
	public final void setWidgetId(int widgetId) {
		this.widgetId = widgetId;
	}

	public final int getWidgetId() {
		return widgetId;
	}

	public final void setStyle(int style) {
		this.style = style;
	}

	public final int getStyle() {
		return style;
	}

	public final void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public final int getAlpha() {
		return alpha;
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
