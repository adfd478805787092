// Stands in for Bigkoo ConvenientBanner (not served): pages built by the creator's holders in a ViewPager,
// a row of indicator dots and timed page turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ConvenientBanner extends FrameLayout implements Runnable {

    public enum Transformer {
        DefaultTransformer
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private int[] indicatorIds;
    private long interval;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setPages(final CBViewHolderCreator creator, final List data) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /** ids[0] marks the other pages, ids[1] the current one. */
    public void setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicator.addView(dot);
        }
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    /** r7's ViewPager has no page transformers; the default one leaves the pages as they are. */
    public void setPageTransformer(Transformer transformer) {
    }

    /**
     * Turning goes on while the pages are touched, whereas the library's banner pauses it during a
     * touch.
     */
    public void startTurning(long interval) {
        this.interval = interval;
        removeCallbacks(this);
        postDelayed(this, interval);
    }

    public void stopTurning() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // After the last page this jumps straight back to the first, where the library's banner by
        // default pages on in an endless loop.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
        postDelayed(this, interval);
    }
}
