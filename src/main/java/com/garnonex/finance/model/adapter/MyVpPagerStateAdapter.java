/*
 * Serves a list of fragments to a ViewPager, with optional page titles taken by position from a
 * parallel array.
 */
package com.garnonex.finance.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager FragmentStatePagerAdapter
 */
public class MyVpPagerStateAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    private String[] mTitles;


    public MyVpPagerStateAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyVpPagerStateAdapter(FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    public MyVpPagerStateAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so all pages are rebuilt from getItem instead of kept.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null) {
            return mTitles[position];
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone; mTitles, when given, needs at least
        // as many entries, or getPageTitle throws for the extra positions.
        return mFragments.size();
    }


}
