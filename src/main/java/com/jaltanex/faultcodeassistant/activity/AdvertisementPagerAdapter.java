/*
 * Supplies the activity's prebuilt advertisement views to the pager, one page per advertisement,
 * adding and removing them directly on the activity's pager rather than on the passed container.
 */
package com.jaltanex.faultcodeassistant.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AdvertisementPagerAdapter extends PagerAdapter {
    final FaultCodeSearchActivity activity;

    AdvertisementPagerAdapter(FaultCodeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.advertisements.length;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = (View) activity.adViews
                .get(position % activity.adViews.size());

        ViewGroup parent = (ViewGroup) view.getParent();
        // A view can have only one parent, so any previous parent is emptied before the view is
        // added to the pager again.
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }

        activity.adPager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = (View) activity.adViews
                .get(position % activity.adViews.size());
        activity.adPager.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, which is what instantiateItem returns.
        return view == object;
    }
}
