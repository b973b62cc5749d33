/*
 * Advances the advertisement pager one page at a time in a loop and reschedules itself on the
 * pager every 3000 ms, sharing the current index and first-run flag with the activity and its page
 * listener.
 */
package com.jaltanex.faultcodeassistant.activity;

class AdvertisementAutoScrollTask implements Runnable {
    final FaultCodeSearchActivity activity;

    AdvertisementAutoScrollTask(FaultCodeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adCount != 0) {
            if (activity.firstRun) {
                activity.currentAdIndex = 0;
                activity.firstRun = false;
            } else if (activity.currentAdIndex == activity.adViews.size() - 1) {
                activity.currentAdIndex = 0;
            } else {
                activity.currentAdIndex++;
            }
            activity.adPager.setCurrentItem(activity.currentAdIndex);
            activity.adIndicator
                    .check(activity.indicatorIds[activity.currentAdIndex]);
        }
        activity.adPager.postDelayed(activity.autoScrollTask, 3000);
    }
}
