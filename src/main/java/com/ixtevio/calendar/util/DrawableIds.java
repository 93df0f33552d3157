package com.ixtevio.calendar.util;

/**
 * 存储Drawable资源ID
 */
public final class DrawableIds
{

    /**
     * These are literal resource ids rather than R references, so they match only while the
     * generated ids stay unchanged.
     */
    public static final int[] drawableIdsA = {2130837632, 2130837631};
    public static final int[] drawableIdsB = {2130837548, 2130837549};
    public static final int[] drawableIdsC = {2130837508, 2130837509};

    public static final int[] drawableIdsD = {2130837556, 2130837561, 2130837558, 2130837563};
    
    public static final int[] drawableIdsE = {2130837557, 2130837562, 2130837559, 2130837564};
    
    public static final int[] drawableIdsF = {2130837674, 2130837673};

    public static int[] drawableIdsG = {2130837670, 2130837672, 2130837671};
}
