package com.feedback;

/**
 * Stand-in for the feedback SDK's notice style, which cannot be had here.
 */
public enum a_2 {
	AlertDialog
}
