/*
 * Stand-in for the JPagerSlidingTabStrip widget library: a horizontal strip with one tab (a
 * TextView) per page title of the bound ViewPager; a tap on a tab selects its page and the
 * selected tab follows the pager. Of the style setters, text size, text colours, tab padding and
 * expansion are applied; the others are kept only.
 */
package april.yun;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class JPagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final TabStyleDelegate style = new TabStyleDelegate();
    private ViewPager pager;

    public JPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The style of the tabs; its setters return it, so they chain. */
    public TabStyleDelegate getTabStyleDelegate() {
        return style;
    }

    /** Binds the strip to the pager (its adapter must be set) and builds the tabs. */
    public void bindViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab);
        }
        applyStyle();
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - style.scrollOffset), 0);
        }
    }

    private void applyStyle() {
        setFillViewport(style.shouldExpand);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setPadding(style.tabPadding, 0, style.tabPadding, 0);
            if (style.tabTextSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.tabTextSize);
            }
            if (style.textColors != null) {
                tab.setTextColor(style.textColors);
            }
            tab.setLayoutParams(style.shouldExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The tabs' style. */
    public class TabStyleDelegate {
        int tabStyle;
        boolean notDrawIcon;
        int cornerRadius;
        int tabPadding;
        int frameColor;
        boolean shouldExpand;
        int tabTextSize;
        ColorStateList textColors;
        int frameWidth;
        int dividerPadding;
        int indicatorColor;
        int indicatorHeight;
        int scrollOffset;
        int tabIconGravity;

        public TabStyleDelegate setJTabStyle(int value) {
            tabStyle = value;
            return this;
        }

        public TabStyleDelegate setNotDrawIcon(boolean value) {
            notDrawIcon = value;
            return this;
        }

        public TabStyleDelegate setCornerRadio(int value) {
            cornerRadius = value;
            return this;
        }

        /** Horizontal padding of each tab, in pixels. */
        public TabStyleDelegate setTabPadding(int value) {
            tabPadding = value;
            applyStyle();
            return this;
        }

        public TabStyleDelegate setFrameColor(int value) {
            frameColor = value;
            return this;
        }

        /** Whether the tabs share the strip's width. */
        public TabStyleDelegate setShouldExpand(boolean value) {
            shouldExpand = value;
            applyStyle();
            return this;
        }

        /** Text size of the tabs, in pixels. */
        public TabStyleDelegate setTabTextSize(int value) {
            tabTextSize = value;
            applyStyle();
            return this;
        }

        /** Text colours of the tabs: a colour state list resource (selected state = current). */
        public TabStyleDelegate setTextColor(int colorStateListResId) {
            textColors = AppCompatResources.getColorStateList(getContext(), colorStateListResId);
            applyStyle();
            return this;
        }

        public TabStyleDelegate setFrameWidth(int value) {
            frameWidth = value;
            return this;
        }

        public TabStyleDelegate setDividerPadding(int value) {
            dividerPadding = value;
            return this;
        }

        public TabStyleDelegate setIndicatorColor(int value) {
            indicatorColor = value;
            return this;
        }

        public TabStyleDelegate setIndicatorHeight(int value) {
            indicatorHeight = value;
            return this;
        }

        /** How far left of the selected tab the strip scrolls to, in pixels. */
        public TabStyleDelegate setScrollOffset(int value) {
            scrollOffset = value;
            return this;
        }

        public TabStyleDelegate setTabIconGravity(int value) {
            tabIconGravity = value;
            return this;
        }
    }
}
