/*
 * Click handler for one advertisement page that starts a view intent for that page's product link,
 * found through the page change listener's activity.
 */
package com.jaltanex.faultcodeassistant.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the product page of the advertisement at the given position.
 */
class AdvertisementClickListener implements View.OnClickListener {
    final AdvertisementPageChangeListener listener;
    final int position;

    AdvertisementClickListener(AdvertisementPageChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The URL is read at click time, so position must be a valid index into
        // activity.advertisements.
        FaultCodeSearchActivity activity = listener.activity;
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.advertisements[position].getUrl())));
    }
}
