/*
 * Looks up resources either from this app, when skinName is "default", or from a skin, which is an
 * installed package named by skinName. Each skin getter turns this app's id into its entry and
 * type names, then asks the skin's resources for an identifier with the same names. A skin must
 * therefore name its resources the same way this app does. The static fields hold the values from
 * the last lookup and are overwritten by every call.
 */
package com.ixtevio.calendar.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceLoader {
	static String entryName;
	static Resources resources;
	static String typeName;

	public static Resources getResourcesForPackage(String skinName, Context context) {
		// A null skinName throws inside this try, so it falls back exactly as an unknown skin
		// does; the other getters behave the same way.
		try {
			// "default" gives this app's resources; any other name loads that skin package.
			if (skinName.equals("default")) {
				resources = context.getResources();
			} else {
				resources = context.getPackageManager().getResourcesForApplication(skinName);
			}
		} catch (Exception e) {
			// A skin that is not installed falls back to this app's resources, as the other getters do.
			resources = context.getResources();
			e.printStackTrace();
		}
		return resources;
	}

	/**
	 * A skin that is missing, or that lacks the entry, falls back to this app's drawable.
	 * getIdentifier returns 0 for an unknown name, and getDrawable(0) throws, which reaches the
	 * catch.
	 */
	public static Drawable getDrawableFromPackage(int resourceId, String skinName, Context context) {
		Drawable drawable;
		try {
			if (skinName.equals("default")) {
				drawable = context.getResources().getDrawable(resourceId);
			} else {
				entryName = getEntryName(resourceId, context);
				typeName = getTypeName(resourceId, context);
				resources = context.getPackageManager().getResourcesForApplication(skinName);
				// For R.drawable.ic_alarm_on this becomes getIdentifier("ic_alarm_on", "drawable",
				// skinName) on the skin's resources.
				drawable = resources.getDrawable(resources.getIdentifier(entryName, typeName, skinName));
			}
		} catch (Exception e) {
			drawable = context.getResources().getDrawable(resourceId);
		}
		return drawable;
	}

	private static String getEntryName(int resourceId, Context context) {
		return context.getResources().getResourceEntryName(resourceId);
	}
	
	/**
	 * The returned id belongs to the skin's resources, not this app's. It is 0 when the skin has
	 * no such entry, because getIdentifier throws nothing in that case. If the skin cannot be
	 * loaded, the given id is returned unchanged.
	 */
	public static int getResourceIdFromPackage(int resourceId, String skinName, Context context){
		try {
			if (!skinName.equals("default")) {
				entryName = getEntryName(resourceId, context);
				typeName = getTypeName(resourceId, context);
				resources = context.getPackageManager().getResourcesForApplication(skinName);
				resourceId = resources.getIdentifier(entryName, typeName, skinName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resourceId;
	}

	private static String getTypeName(int resourceId, Context context) {
		return context.getResources().getResourceTypeName(resourceId);
	}

	public static ColorStateList getColorStateListFromPackage(int resourceId, String skinName, Context context) {
		ColorStateList resColorList;
		try {
			if (skinName.equals("default")) {
				resColorList = context.getResources().getColorStateList(resourceId);
			} else {
				entryName = getEntryName(resourceId, context);
				typeName = getTypeName(resourceId, context);
				resources = context.getPackageManager().getResourcesForApplication(skinName);
				// An entry missing from the skin resolves to id 0, and the resulting exception
				// falls back to this app's color list.
				resColorList = resources.getColorStateList(resources.getIdentifier(entryName, typeName, skinName));
			}
		} catch (Exception e) {
			resColorList = context.getResources().getColorStateList(resourceId);
		}
		return resColorList;
	}

	public static int getColorFromPackage(int resourceId, String skinName, Context context) {
		int color;
		try {
			if (skinName.equals("default")) {
				color = context.getResources().getColor(resourceId);
			} else {
				entryName = getEntryName(resourceId, context);
				typeName = getTypeName(resourceId, context);
				resources = context.getPackageManager().getResourcesForApplication(skinName);
				color = resources.getColor(resources.getIdentifier(entryName, typeName, skinName));
			}

		} catch (Exception e) {
			color = context.getResources().getColor(resourceId);
		}

		return color;
	}
}
