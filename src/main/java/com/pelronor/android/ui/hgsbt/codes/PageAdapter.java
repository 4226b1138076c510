/*
 * Supplies a fixed list of prebuilt views to a ViewPager, one page per list element. Pages are
 * added to the pager when it asks for a position and removed when it discards them, with the view
 * itself serving as the page key.
 */
package com.pelronor.android.ui.hgsbt.codes;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter {
    private ArrayList<View> views;
    private ArrayList<String> titles;    // 导航页面标题

    // 构造函数
    public PageAdapter(ArrayList<View> views) {
        // The list is kept by reference, not copied, so the page count follows later changes to
        // it.
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // The identity check works because instantiateItem returns the view itself as the page
        // key.
        return v == o;
    }

    // 向容器添加页面，position 是指将要被显示的页面位置,返回新添加的页面
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    // 从容器中移除页面，position 是指将要被移除的页面位置
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
