/*
 * Holds the id, 2131099648 or 0x7F060000, of the single raw resource.
 */
package com.ixtevio.calendar;

public final class R$raw {
    public static final int calendar = 2131099648;
}
