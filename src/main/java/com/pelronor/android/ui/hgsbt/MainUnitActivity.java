/*
 * Hosts the main screen for a unit account with the same mechanism as the personal one: seven
 * tagged menu entries select classes from tabClasses, and switchTab starts the chosen class
 * through the local activity manager and shows its window in contentContainer. Entries 3 to 5 are
 * null, so choosing them only moves the selection mark and leaves the content area empty. Only
 * UserUnitActivity receives extras, the aab values copied from this activity's intent. A banner
 * ViewPager with a delayed auto-scroll task is set up after the first tab.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelronor.android.base.BaseGroupActivity;
import com.pelronor.android.ui.BannerPageView;
import com.pelronor.android.ui.BannerPagerAdapter;
import com.pelronor.android.ui.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainUnitActivity extends BaseGroupActivity {
	/**
	 * Four banner drawables, one page each.
	 */
	static final int[] bannerImages = new int[]{
		R.drawable.banner1, R.drawable.banner2, R.drawable.banner3	 
		, R.drawable.banner4
	};
	/**
	 * Index i matches the view tag i and tabClasses[i].
	 */
	private UnitItemHolder[] menuItems = null;
	private LinearLayout contentContainer = null;
	private int currentTab = 0; // 当前Tab id
	/**
	 * Null entries have no child activity, so for menus 4 to 6 switchTab clears the content area
	 * and only shows the mark.
	 */
	Class[] tabClasses = new Class[] { UserUnitActivity.class,
			QueryUnitActivity.class,
			MessageUnitActivity.class,
			null,
			null,
			null,
			MeaningActivity.class};
	private List bannerViews = null;
	private BannerPagerAdapter pagerAdapter;
	ViewPager viewPager;
	
	/**
	 * Reset to false each time the activity resumes.
	 */
	private boolean isNavigating = false;
	
	Handler handler = new Handler();
	/**
	 * Posted once after 3000 ms by initBanners.
	 */
	Runnable autoScrollTask = new UnitBannerAutoScrollTask(this);

	/**
	 * 隐藏菜单对应索引的选中标记
	 * 
	 * @param menuIndex
	 */
	private void hideSelected(int menuIndex) {
		// Out-of-range indexes are skipped.
		if (menuIndex >= 0 && menuIndex < menuItems.length) {
			menuItems[menuIndex].selectedMark.setVisibility(View.GONE);
		}
	}

	/**
	 * 切换菜单选中方法
	 * 
	 * @param v
	 * @param tabClass
	 */
	final void switchTab(View v, Class tabClass) {
		// 清除之前的内容
		contentContainer.removeAllViews();
		// 隐藏当前tab选中标记
		hideSelected(currentTab);
		// 获得需要切换到的index
		currentTab = (Integer) v.getTag();
		// 为新tab打开选中标记
		showSelected(currentTab);
		// 导航到所选的tab
		if (null != tabClass) {
			// Tabs other than UserUnitActivity are started with a plain intent that carries no
			// extras.
			Intent intent = new Intent(this, tabClass);
			// Matching is by the class's toString text.
			if (tabClass.toString().equals(UserUnitActivity.class.toString())){
				intent.putExtra("aab004", getIntent().getStringExtra("aab004"));
				intent.putExtra("aab002", getIntent().getStringExtra("aab002"));
				intent.putExtra("aab003", getIntent().getStringExtra("aab003"));
				intent.putExtra("aab019", getIntent().getStringExtra("aab019"));
				intent.putExtra("aab015", getIntent().getStringExtra("aab015"));
				intent.putExtra("aab016", getIntent().getStringExtra("aab016"));
				intent.putExtra("aab018", getIntent().getStringExtra("aab018"));
			}
			// The tab index as a string, such as "0", is the child id in the local activity
			// manager.
			Window w = getLocalActivityManager().startActivity(
					"" + currentTab, intent);
			View wd = w.getDecorView();
			// The container was emptied at the start of switchTab, so it holds only this child's
			// decor view.
			contentContainer.addView(wd, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
		}
	}

	/**
	 * 显示菜单对应索引的选中标记
	 * 
	 * @param menuIndex
	 */
	private void showSelected(int menuIndex) {
		// Same bounds check as hideSelected.
		if (menuIndex >= 0 && menuIndex < menuItems.length) {
			menuItems[menuIndex].selectedMark.setVisibility(View.VISIBLE);
		}
	}
	
	private void initBanners(){
		bannerViews = new ArrayList();
		// A page whose JSON cannot be built is skipped, which leaves fewer pages.
		for(int i = 0; i < bannerImages.length; i++){
			BannerPageView bannerView = new BannerPageView(context);
			try {
				JSONObject data = new JSONObject();
				data.put("resid", bannerImages[i]);
				bannerView.setData(data);
				bannerViews.add(bannerView);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		viewPager = (ViewPager)findViewById(R.id.main_viewpager);
		pagerAdapter = new BannerPagerAdapter(this, bannerViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new UnitPageChangeListener(this));
		// First auto-scroll is three seconds after the pager is set up.
		handler.postDelayed(autoScrollTask, 3000L);
	}

	@Override
	protected Activity initLayout() {
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainunit);
		return this;
	}

	@Override
	protected void initViews() {
		contentContainer = (LinearLayout) findViewById(R.id.main_container);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Menus must be built before switchTab, because hideSelected and showSelected index into
		// menuItems.
		menuItems = new UnitItemHolder[7];
		// ********* menu1 ****************************
		UnitItemHolder iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu1);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected1);
		iMenu.menuLayout.setTag(0);
		menuItems[0] = iMenu;
		// ********* menu2 ****************************
		iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu2);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected2);
		iMenu.menuLayout.setTag(1);
		menuItems[1] = iMenu;
		// ********* menu3 ****************************
		iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu3);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected3);
		iMenu.menuLayout.setTag(2);
		menuItems[2] = iMenu;
		// ********* menu4 ****************************
		iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu4);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected4);
		iMenu.menuLayout.setTag(3);
		menuItems[3] = iMenu;
		// ********* menu5 ****************************
		iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu5);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected5);
		iMenu.menuLayout.setTag(4);
		menuItems[4] = iMenu;
		// ********* menu6 ****************************
		iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu6);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected6);
		iMenu.menuLayout.setTag(5);
		menuItems[5] = iMenu;
		// ********* menu7 ****************************
		iMenu = new UnitItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu7);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected7);
		iMenu.menuLayout.setTag(6);
		menuItems[6] = iMenu;
		// 整体监听与显示方面的处理
		for (int i = 0; i < menuItems.length; i++) {
			// Each menu gets its own listener, and all marks start hidden.
			menuItems[i].menuLayout.setOnClickListener(new UnitItemClickListener(this));
			menuItems[i].selectedMark.setVisibility(View.GONE);
		}
		// 初始化tab
		switchTab(menuItems[0].menuLayout, tabClasses[0]);
		// Runs after tab 0, UserUnitActivity, is shown.
		initBanners();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        /*
         * 监听后退键
         */
        case KeyEvent.KEYCODE_BACK:
            // The back key builds a confirmation dialog whose buttons go to the MainUnit listener
            // classes; the method returns the superclass onKeyUp result.
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitleText("提示");
            dialog.setMessageText("确认退出应用程序吗？");
            dialog.setPositiveButton("是", new MainUnitLoginRedirectClickListener(this, dialog));
            dialog.setNegativeButton("否", new MainUnitDialogDismissClickListener(this, dialog));
            break;
        default:
            break;
        }
        return super.onKeyUp(keyCode, event);
    }
	
	@Override
	protected void onResume() {
		// Cleared before the superclass resume runs.
		isNavigating = false;
		super.onResume();
	}
}
