/*
 * Shows four full-screen layouts in a ViewPager and opens ScreenTestResultActivity when the last
 * one is selected. onCreate binds the views, then init inflates the pages into viewList, then
 * setData attaches the adapter; init has to come first because the adapter reads viewList for its
 * count and its pages. The adapter uses the inflated views themselves as page keys, attaching and
 * removing the same four instances as the pager needs them.
 */
package com.dc.finallyelephat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dc.finallyelephat.R;

import java.util.ArrayList;

/**
 * ViewPager检测
 */
public class ScreenTestViewPagerActivity extends BaseActivity {
    @BindView(R.id.viewpager_screentext)
    ViewPager viewpagerScreentext;
    /**
     * Page views in display order; list index equals page position, which both the adapter and the
     * last-page check rely on.
     */
    private ArrayList<View> viewList;
    public static final String TAG = ScreenTestViewPagerActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_test_viewpager);
        ButterKnife.bind(this);
        init();
        setData();
    }

    /**
     * 创建PagerAdapter
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view for that position; each position keeps its own view instance, so
            // instantiateItem can attach it again later.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The default answer is POSITION_UNCHANGED, so notifyDataSetChanged would keep the
            // existing pages as they are.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The view was inflated with no parent in init, so it can be attached here; the same
            // instance is returned as the key.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

    private void setData() {
        viewpagerScreentext.setAdapter(pagerAdapter);
        // setOnPageChangeListener replaces any earlier listener rather than adding a second one.
        viewpagerScreentext.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires once when the last page is reached, unlike onPageScrolled,
                // which fires many times while on it.
                if (position == viewList.size() - 1) {
                    openActivity();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            private void openActivity() {
                // This activity is not finished, so leaving the result screen with back returns to
                // the pager.
                Intent intent = new Intent(ScreenTestViewPagerActivity.this, ScreenTestResultActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化图片跟资源
     */
    private void init() {
        // Pages are inflated with a null root, so their layout params come from the ViewPager when
        // they are attached.
        LayoutInflater lf = LayoutInflater.from(this);
        View red = lf.inflate(R.layout.viewpager_layout1, null);
        View green = lf.inflate(R.layout.viewpager_layout2, null);
        View blue = lf.inflate(R.layout.viewpager_layout3, null);
        View white = lf.inflate(R.layout.viewpager_layout4, null);
        viewList = new ArrayList<>();
        viewList.add(red);
        viewList.add(green);
        viewList.add(blue);
        viewList.add(white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (viewList.size() != 0) {
            viewList = null;
        }
    }
}
