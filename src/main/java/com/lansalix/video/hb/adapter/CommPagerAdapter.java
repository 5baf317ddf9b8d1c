/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles, both kept by
 * reference, so index n of each describes the same page.
 */
package com.lansalix.video.hb.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lansalix.video.hb.base.BaseFragmentWH;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with a title each; the titles feed the tabs set up with the pager.
 */
public class CommPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragmentWH> fragments;
    private final List<String> titles;

    public CommPagerAdapter(FragmentManager fm, ArrayList<BaseFragmentWH> fragments, List<String> titles) {
        // Only the visible page is resumed; the others stay started, so per-page onResume work
        // runs when that page is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
