package com.calrora.xixiangyu.feature.home.entity;

import androidx.annotation.q;

import com.flyco.tablayout.a.a_2;

/**
 * Tab 数据实体
 */
public class TabEntity implements a_2 {
	private String title;
	private int selectedIcon;
	private int unselectedIcon;

	/**
	 * Text-only tab: both icon ids stay 0, which no Android resource id uses.
	 */
	public TabEntity(String title) {
		this.title = title;
		this.unselectedIcon = 0;
		this.selectedIcon = 0;
	}

	/**
	 * Tab
	 * @param title 文字
	 * @param unselectedIcon 未选中图标
	 * @param selectedIcon   选中图标
	 */
	public TabEntity(String title, @q int unselectedIcon, @q int selectedIcon) {
		this.title = title;
		this.unselectedIcon = unselectedIcon;
		this.selectedIcon = selectedIcon;
	}

	@Override
	public String b() {
		return title;
	}

	@Override
	public int c() {
		return unselectedIcon;
	}


	@Override
	public int a() {
		return selectedIcon;
	}
}
