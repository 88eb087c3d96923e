/*
 * Tabs are added in order by addTab, which builds each tab's views and gives its ViewHolder an
 * index equal to its position. Clicks, setDefaultSelectedTab and setCurrentSelectedTab all end in
 * setCurrentSelectedTab. That method builds one fragment transaction, redraws every tab and then
 * tells the listener. The view's context must be a FragmentActivity whose layout holds
 * main_container.
 */
package com.veldevia.lorrelia.mainnavigatetabbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.veldevia.lorrelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: one tab per fragment, each an icon over its title. The selected tab's fragment is
 * shown in the page's main_container and the others are hidden; a fragment is added the first
 * time its tab is selected.
 */
public class MainNavigateTabBar extends LinearLayout implements View.OnClickListener {

    /**
     * A holder's position in this list always equals its tabIndex, because addTab takes the index
     * from the size just before adding.
     */
    public List<ViewHolder> tabs = new ArrayList<>();
    /**
     * Both colours start at 0, a fully transparent colour int, so titles stay invisible until the
     * setters run.
     */
    public int selectedTabTextColor;
    public int tabTextColor;
    /**
     * -1 means no tab is selected yet; setDefaultSelectedTab acts only while this is negative.
     */
    public int currentSelectedTab = -1;
    public OnTabSelectedListener tabSelectListener;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal, so the tabs sit side by side.
        setOrientation(HORIZONTAL);
    }

    public void addTab(Fragment fragment, TabInfo tabInfo) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ViewHolder holder = new ViewHolder();
        // Read before tabs.add below, so the first tab gets 0, the second 1, and so on.
        holder.tabIndex = tabs.size();
        holder.fragment = fragment;
        holder.tabInfo = tabInfo;
        // 24dp converted to pixels for this screen: at a density of 3.0 that is 72 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        holder.tabIcon = new ImageView(getContext());
        tab.addView(holder.tabIcon, new LayoutParams(iconSize, iconSize));
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.tabTitle.setText(tabInfo.title);
        tab.addView(holder.tabTitle);
        // The holder rides on the view's tag so onClick can tell which tab was tapped.
        tab.setTag(holder);
        tab.setOnClickListener(this);
        // Width 0 with weight 1 splits the bar evenly: with four tabs, each gets a quarter of the
        // width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabs.add(holder);
        // A new tab's index is the old size, which currentSelectedTab can never equal, so it
        // always starts in the normal state.
        updateTab(holder);
    }

    public void setSelectedTabTextColor(int color) {
        selectedTabTextColor = color;
        // Repaints every tab so the tab already selected picks up the new colour too.
        for (ViewHolder holder : tabs) {
            updateTab(holder);
        }
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
        for (ViewHolder holder : tabs) {
            updateTab(holder);
        }
    }

    /**
     * Selects the tab unless another one was selected before.
     */
    public void setDefaultSelectedTab(int index) {
        if (currentSelectedTab < 0) {
            setCurrentSelectedTab(index);
        }
    }

    public void setCurrentSelectedTab(int index) {
        // Out-of-range indexes and reselecting the current tab return at once, so no transaction
        // is made and the listener isn't told again.
        if (index < 0 || index >= tabs.size() || index == currentSelectedTab) {
            return;
        }
        // Set before the loop, because updateTab compares each tab against this field.
        currentSelectedTab = index;
        // The cast throws ClassCastException unless the view was created with a FragmentActivity
        // context.
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        for (ViewHolder holder : tabs) {
            if (holder.tabIndex == index) {
                // isAdded decides between show and add, so a fragment is never added twice to
                // main_container.
                if (holder.fragment.isAdded()) {
                    transaction.show(holder.fragment);
                } else {
                    transaction.add(R.id.main_container, holder.fragment);
                }
            } else if (holder.fragment.isAdded()) {
                // A fragment that has never been selected isn't added yet, so there is nothing to
                // hide.
                transaction.hide(holder.fragment);
            }
            updateTab(holder);
        }
        // commit schedules the change rather than applying it at once, so the listener below can
        // run before the fragment appears.
        transaction.commit();
        if (tabSelectListener != null) {
            // tabs.get(index) is that tab's holder, since each position matches its tabIndex.
            tabSelectListener.onTabSelected(tabs.get(index));
        }
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        tabSelectListener = listener;
    }

    public void updateTab(ViewHolder holder) {
        boolean selected = holder.tabIndex == currentSelectedTab;
        // Icons are resource ids from TabInfo, chosen by whether this tab is the current one.
        holder.tabIcon.setImageResource(selected ? holder.tabInfo.selectedIcon : holder.tabInfo.normalIcon);
        holder.tabTitle.setTextColor(selected ? selectedTabTextColor : tabTextColor);
    }

    @Override
    public void onClick(View v) {
        // A tap on the tab already shown is dropped by setCurrentSelectedTab.
        setCurrentSelectedTab(((ViewHolder) v.getTag()).tabIndex);
    }

    /**
     * Drawable resource ids for the normal and selected icons, plus the title shown under the
     * icon.
     */
    public static class TabInfo {
        public int normalIcon;
        public int selectedIcon;
        public String title;

        public TabInfo(int normalIcon, int selectedIcon, String title) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.title = title;
        }
    }

    /**
     * Everything one tab needs: its index, its fragment, its TabInfo and its two views.
     */
    public static class ViewHolder {
        public int tabIndex;
        public Fragment fragment;
        public TabInfo tabInfo;
        public ImageView tabIcon;
        public TextView tabTitle;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }
}
