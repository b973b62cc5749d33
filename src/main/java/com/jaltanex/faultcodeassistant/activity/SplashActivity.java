package com.jaltanex.faultcodeassistant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jaltanex.faultcodeassistant.R;
import com.jaltanex.faultcodeassistant.SysApplication;

import java.util.Calendar;

public class SplashActivity extends Activity {
    private TextView copyrightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        copyrightText = (TextView) findViewById(R.id.tv_copyright);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        copyrightText.setText("Copyright \u00a9 2008-" + year + " Example Tech");
        new Handler().postDelayed(new SplashJumpTask(this), 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the application-wide handler; false reports them as not consumed.
        SysApplication.handleKeyDown(this, keyCode);
        return false;
    }
}
