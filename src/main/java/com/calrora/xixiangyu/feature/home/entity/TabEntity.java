/*
 * Holds the title and the two drawable resource ids that a `CustomTabEntity` tab layout asks for
 * through the three getters.
 */
package com.calrora.xixiangyu.feature.home.entity;

import androidx.annotation.DrawableRes;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab 数据实体
 */
public class TabEntity implements CustomTabEntity {
	private String title;
	private int selectedIcon;
	private int unselectedIcon;

	/**
	 * Title-only tab. Both icon ids are set to 0, which is not a real drawable resource id.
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
	public TabEntity(String title, @DrawableRes int unselectedIcon, @DrawableRes int selectedIcon) {
		this.title = title;
		this.unselectedIcon = unselectedIcon;
		this.selectedIcon = selectedIcon;
	}

	@Override
	public String getTabTitle() {
		return title;
	}

	@Override
	public int getTabUnselectedIcon() {
		return unselectedIcon;
	}


	@Override
	public int getTabSelectedIcon() {
		return selectedIcon;
	}
}
