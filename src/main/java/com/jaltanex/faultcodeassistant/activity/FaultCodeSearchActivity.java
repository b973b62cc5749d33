/*
 * Runs the main screen: a looping banner of advertisements above a fault-code search box and its
 * result list. onCreate sets the layout and findViews looks up the views, then setupAds builds one
 * page view per advertisement, hands them to the pager adapter, schedules the auto-scroll task and
 * binds listeners. The scroll task, page listener and adapter read and write this activity's
 * package-private pager, indicator, view list and current index directly. A search click queries
 * the repository on the calling thread and rebuilds the result list each time.
 */
package com.jaltanex.faultcodeassistant.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.faultcodeassistant.R;
import com.jaltanex.faultcodeassistant.SysApplication;
import com.jaltanex.faultcodeassistant.activity.base.BaseActivity;
import com.jaltanex.faultcodeassistant.bean.AdvertisementItem;
import com.jaltanex.faultcodeassistant.repository.provider.FaultCodeRepositoryProvider;
import com.jaltanex.faultcodeassistant.repository.model.FaultCodeInfo;
import com.jaltanex.faultcodeassistant.widget.SearchEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FaultCodeSearchActivity extends BaseActivity {
    // view
    ViewPager adPager;
    RadioGroup adIndicator;
    private SearchEditText searchInput;
    private Button searchButton;
    private LinearLayout searchResultLayout;
    private RelativeLayout noResultLayout;

    // advertisement configuration
    AdvertisementItem[] advertisements = new AdvertisementItem[]{
            new AdvertisementItem(R.drawable.advertisement_f6_d, "",
                    "http://www.shop.example/product?id=19"),
            new AdvertisementItem(R.drawable.advertisement_f3s, "",
                    "http://www.shop.example/product?id=25"),
            new AdvertisementItem(R.drawable.advertisement_f101f102, "",
                    "http://www.shop.example/product?id=27"),
            new AdvertisementItem(R.drawable.advertisement_f3, "",
                    "http://www.shop.example/product?id=11"),
            new AdvertisementItem(R.drawable.advertisement_other, "",
                    "http://www.shop.example/product?id=17") };
    /**
     * Number of built ad views; while it is zero the scroll task only reschedules itself.
     */
    int adCount;
    /**
     * Indexed by the current ad index, so it needs at least one id per advertisement; both hold
     * five.
     */
    int[] indicatorIds = new int[]{ R.id.rb_0, R.id.rb_1, R.id.rb_2,
            R.id.rb_3, R.id.rb_4 };

    /**
     * Raw list of inflated page views in the same order as the advertisements, filled by
     * createAdViews.
     */
    ArrayList adViews = new ArrayList();
    Runnable autoScrollTask;
    /**
     * Written by both the scroll task and the page listener, which keep it between 0 and
     * adViews.size() - 1.
     */
    int currentAdIndex = 0;
    /**
     * Makes the first scheduled scroll show page 0 instead of advancing.
     */
    boolean firstRun = true;

    private View createAdView(AdvertisementItem adItem) {
        // Inflated without a parent; the adapter attaches it to the pager later.
        View adView = getLayoutInflater().inflate(R.layout.layout_advertisement_page,
                null);
        ImageView headerImg = (ImageView) adView
                .findViewById(R.id.tuijian_header_img);
        TextView adDescription = (TextView) adView
                .findViewById(R.id.tv_advertisement_description);
        headerImg.setBackgroundResource(adItem.getImageResId());
        adDescription.setText(adItem.getDescription());
        return adView;
    }

    private void createAdViews() {
        for (int i = 0; i < advertisements.length; i++) {
            adViews.add(createAdView(advertisements[i]));
        }

        adCount = adViews.size();
    }

    protected void findViews() {
        adPager = (ViewPager) findViewById(R.id.vp_advertisement);
        adIndicator = (RadioGroup) findViewById(R.id.rg_advertisement);
        searchInput = (SearchEditText) findViewById(R.id.et_fault_code);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchResultLayout = (LinearLayout) findViewById(R.id.layout_search_result);
        noResultLayout = (RelativeLayout) findViewById(R.id.layout_no_search_result);

        setupAds();
    }

    protected void setupAds() {
        // Views must exist before the adapter is set, since instantiateItem reads them from
        // adViews.
        createAdViews();
        adPager.setAdapter(new AdvertisementPagerAdapter(this));
        // firstRun is still true on a fresh activity, so the first scroll runs 2000 ms after setup
        // and then repeats on its own every 3000 ms.
        if (firstRun) {
            autoScrollTask = new AdvertisementAutoScrollTask(this);
            adPager.postDelayed(autoScrollTask, 2000);
        }
        bindListeners();
    }

    protected void bindListeners() {
        // The activity itself is the click listener, dispatching by view id in onClick.
        searchButton.setOnClickListener(this);
        adPager.setOnPageChangeListener(new AdvertisementPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_code_search);
        // Must follow setContentView, since findViews looks views up in that layout before setting
        // up the ads and listeners.
        findViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to the application-wide handler; the superclass is not called, and false
        // reports the key as not consumed.
        SysApplication.handleKeyDown(this, keyCode);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // An empty box shows a prompt and leaves earlier results on screen.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    Toast.makeText(this, R.string.message_input_fault_first,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Old rows and the no-result panel are cleared first, so results from earlier
                    // searches never accumulate.
                    searchResultLayout.removeAllViews();
                    noResultLayout.setVisibility(View.GONE);

                    // Trimmed so surrounding spaces do not stop a match; for example " 12 "
                    // searches for "12".
                    String faultCode = searchInput.getText().toString().trim();
                    List list = FaultCodeRepositoryProvider.getRepository().findByFaultCode(
                            faultCode);
                    // The repository returns an empty list, not null, when nothing matches.
                    if (list.size() == 0) {
                        noResultLayout.setVisibility(View.VISIBLE);
                    } else {
                        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                            FaultCodeInfo info = (FaultCodeInfo) iterator.next();
                            // One row per match, inflated without a parent and filled from the
                            // record's five fields.
                            View item = LayoutInflater.from(this).inflate(
                                    R.layout.layout_search_result_item, null);

                            TextView suitableCarSeries = (TextView) item
                                    .findViewById(R.id.tv_suitable_car_series);
                            TextView faultCodeTxt = (TextView) item
                                    .findViewById(R.id.tv_fault_code);
                            TextView chineseDefinition = (TextView) item
                                    .findViewById(R.id.tv_chinese_definition);
                            TextView keyword = (TextView) item.findViewById(R.id.tv_keyword);
                            TextView others = (TextView) item.findViewById(R.id.tv_others);

                            suitableCarSeries.setText(info.getSuitableCarSeries());
                            faultCodeTxt.setText(info.getFaultCode());
                            chineseDefinition.setText(info.getChineseDefinition());
                            keyword.setText(info.getKeyword());
                            others.setText(info.getOthers());

                            searchResultLayout.addView(item);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
