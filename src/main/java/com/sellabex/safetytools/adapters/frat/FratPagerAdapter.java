/*
 * Supplies the four FRAT tabs to a ViewPager: new, in-flight, post-flight and archive. Positions 0
 * to 3 map to a fresh fragment of each kind, and the page count comes from the constructor.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.fragments.frat.FratArchiveFragment;
import com.sellabex.safetytools.fragments.frat.FratInflightFragment;
import com.sellabex.safetytools.fragments.frat.FratNewFragment;
import com.sellabex.safetytools.fragments.frat.FratPostflightFragment;

public class FratPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The page count reported to the pager. Only positions 0 to 3 yield a fragment; any higher
     * position returns null.
     */
    private int count;

    public FratPagerAdapter(FragmentManager fm, int count){
        super(fm);

        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        NetworkFragment fragment;

        switch (position) {
            case 0:
                fragment    = new FratNewFragment();

                break;
            case 1:
                fragment    = new FratInflightFragment();

                break;
            case 2:
                fragment    = new FratPostflightFragment();

                break;
            case 3:
                fragment    = new FratArchiveFragment();

                break;
            default:
                fragment    = null;

                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
