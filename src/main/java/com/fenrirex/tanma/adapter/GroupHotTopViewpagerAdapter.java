/*
 * Extends FragmentPagerAdapter for a ViewPager; as written it reports zero pages and getItem
 * returns null for any index.
 */
package com.fenrirex.tanma.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GroupHotTopViewpagerAdapter extends FragmentPagerAdapter {
    public GroupHotTopViewpagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
