/*
 * Immutable value: all three fields are final, set once by the constructor and exposed only
 * through getters.
 */
package com.ixtevio.calendar.dialog;

/**
 * 时间选择的结果（message 2 的 obj）：时、分，以及农历标记。
 */
public final class LinkagePickerResult {
	private final int first, second;
	private final boolean lunar;

	public LinkagePickerResult(int first, int second, boolean lunar) {
		this.first = first;
		this.second = second;
		this.lunar = lunar;
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	public boolean isLunar() {
		return lunar;
	}
}
