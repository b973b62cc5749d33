/*
 * Keeps the activity's shared ad index and radio indicator in step with whichever page the user or
 * the auto-scroll selects, and attaches a click handler to the selected page's image.
 */
package com.jaltanex.faultcodeassistant.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jaltanex.faultcodeassistant.R;

class AdvertisementPageChangeListener implements ViewPager.OnPageChangeListener {
    final FaultCodeSearchActivity activity;

    AdvertisementPageChangeListener(FaultCodeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the index inside the view list; since the page count equals the view
        // count, position 2 of 5 stays 2.
        activity.currentAdIndex = position % activity.adViews.size();
        activity.adPager.setCurrentItem(activity.currentAdIndex);
        activity.adIndicator
                .check(activity.indicatorIds[activity.currentAdIndex]);

        View view = (View) activity.adViews.get(position);
        view.findViewById(R.id.tuijian_header_img).setOnClickListener(
                new AdvertisementClickListener(this, position));
    }
}
