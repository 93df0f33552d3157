package com.ixtevio.calendar.dialog;

/**
 * 组件初始化接口
 */
public interface DialogInitializer {

	/**
	 * 初始化视图组件
	 */
	void initViews();

	/**
	 * 绑定组件监听器
	 */
	void bindListeners();

	/**
	 * 载入数据到组件
	 */
	void loadData();
}
