/*
 * Base for activities that handle their own view clicks in onClick.
 */
package com.jaltanex.faultcodeassistant.activity.base;

import android.app.Activity;
import android.view.View;

abstract public class BaseActivity extends Activity implements
        View.OnClickListener {
}
