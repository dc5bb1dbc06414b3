package com.calrora.xixiangyu.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * fragments and titles are parallel arrays. getCount uses fragments, so titles must be at least as
 * long.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;
    private String[] titles;
    public FragmentTabAdapter(FragmentManager fm,String[] titles,Fragment[] fragments) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Objects that are not Views (such as the Fragments this adapter supplies) keep their
        // position. A View passed here must have an Integer tag, or the unboxing throws.
        if (!(object instanceof View)) {
            return super.getItemPosition(object);
        }
        View view = (View) object;
        int key = (int) view.getTag();
        return key;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
