/*
 * Holds the id, 2131558400 or 0x7F0D0000, of the single menu resource.
 */
package com.ixtevio.calendar;

public final class R$menu {
    public static final int menu = 2131558400;
}
