/*
 * Opens the search screen and finishes the splash activity, so going back from search does not
 * return here.
 */
package com.jaltanex.faultcodeassistant.activity;

import android.content.Intent;

class SplashJumpTask implements Runnable {
    final SplashActivity splashActivity;

    SplashJumpTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity, FaultCodeSearchActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
