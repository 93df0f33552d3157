/*
 * Receives the color chosen in the picker as a packed int.
 */
package com.ixtevio.calendar.activity;

public interface ColorCallback {
 	abstract void setColor(int color);
}
