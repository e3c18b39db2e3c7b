/*
 * A FragmentPagerAdapter subclass whose constructor hands the fragment manager and behavior flag
 * unchanged to its superclass.
 */
package com.obrovan.mbrowser.ppt.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CustomPagerAdapter extends FragmentPagerAdapter {
    /**
     * behavior is one of FragmentPagerAdapter's BEHAVIOR_ constants, which decide which fragments
     * are moved to the resumed lifecycle state.
     */
    public CustomPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
