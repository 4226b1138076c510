/*
 * Hosts the main screen for a signed-in person: seven menu entries, each tagged with its index,
 * pick a child activity from tabClasses, and switchTab starts it through the local activity
 * manager and puts its window into contentContainer. The child gets extras copied from the intent
 * this activity was started with. onCreate also sends an update check, starts push work with a
 * custom notification layout, and registers a broadcast receiver that calls refreshMessageTips to
 * show or hide the message marker. A ViewPager of banner pages is set up last, with an auto-scroll
 * task posted on handler.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.pelronor.core.db.sql.QueryCondition;
import com.pelronor.core.exception.DbException;
import com.pelronor.core.net.http.RequestParams;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.base.BaseGroupActivity;
import com.pelronor.android.push.PushConfig;
import com.pelronor.android.ui.BannerPageView;
import com.pelronor.android.ui.BannerPagerAdapter;
import com.pelronor.android.ui.ConfirmDialog;
import com.pelronor.android.ui.comm.db.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseGroupActivity {
	/**
	 * Drawable ids for the banner pages, one BannerPageView per entry, so four pages when every
	 * page builds.
	 */
	static final int[] bannerImages = new int[]{
		R.drawable.banner1, R.drawable.banner2, R.drawable.banner3	 
		, R.drawable.banner4
	};
	/**
	 * Index i holds the menu whose view tag is i, which is also the index into tabClasses.
	 */
	private BannerItemHolder[] menuItems = null;
	private LinearLayout contentContainer = null;
	/**
	 * Starts at 0, so the first switchTab hides the mark at index 0, which is already hidden,
	 * before showing the chosen one.
	 */
	private int currentTab = 0; // 当前Tab id
	private ImageView msgTipsView;
	private RefreshReceiver msgReceiver;
	/**
	 * Order must match the tags 0 to 6 set in onCreate, because a tab is picked by position.
	 */
	Class[] tabClasses = new Class[] { UserActivity.class,
			QueryActivity.class,
			MessageActivity.class,
			SystemSettingActivity.class,
			MeaningActivity.class,
			InsToolsActivity.class,
			IcollectionActivity.class};
	private List bannerViews = null;
	private BannerPagerAdapter pagerAdapter;
	ViewPager viewPager;
	
	Handler handler = new Handler();
	/**
	 * Posted once by initBanners after 3000 ms; it runs on handler's thread.
	 */
	Runnable autoScrollTask = new BannerAutoScrollTask(this);

	/**
	 * 隐藏菜单对应索引的选中标记
	 * 
	 * @param menuIndex
	 */
	private void hideSelected(int menuIndex) {
		// Ignores indexes outside the seven menu entries instead of throwing.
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
			// The tab is chosen from the view's tag, which must be a boxed Integer as set in
			// onCreate. Every tab's intent gets aac002, aac003 and grxz from this activity's own
			// intent, and a key that is absent there comes through as null.
			Intent intent = new Intent(this, tabClass);
			intent.putExtra("aac002", getIntent().getStringExtra("aac002"));
			intent.putExtra("aac003", getIntent().getStringExtra("aac003"));
			intent.putExtra("grxz", getIntent().getStringExtra("grxz"));
			// Classes are compared by their toString text, and only UserActivity receives the full
			// set of extras; aac002 and aac003 are put again with the same values.
			if (tabClass.toString().equals(UserActivity.class.toString())){
				intent.putExtra("aac001", getIntent().getStringExtra("aac001"));
				intent.putExtra("aac002", getIntent().getStringExtra("aac002"));
				intent.putExtra("aac003", getIntent().getStringExtra("aac003"));
				intent.putExtra("aac004", getIntent().getStringExtra("aac004"));
				intent.putExtra("aac005", getIntent().getStringExtra("aac005"));
				intent.putExtra("aac006", getIntent().getStringExtra("aac006"));
				intent.putExtra("aac007", getIntent().getStringExtra("aac007"));
				intent.putExtra("aac008", getIntent().getStringExtra("aac008"));
				intent.putExtra("aac009", getIntent().getStringExtra("aac009"));
				intent.putExtra("ykc203", getIntent().getStringExtra("ykc203"));
				intent.putExtra("akc087", getIntent().getStringExtra("akc087"));
				intent.putExtra("ykc183", getIntent().getStringExtra("ykc183"));
				intent.putExtra("aae001", getIntent().getStringExtra("aae001"));
				intent.putExtra("yac033", getIntent().getStringExtra("yac033"));
				intent.putExtra("aab004", getIntent().getStringExtra("aab004"));
				intent.putExtra("yac005", getIntent().getStringExtra("yac005"));
			}
			// The child id is the tab index as a string, e.g. "2" for the third menu, so each tab
			// has its own id in the local activity manager.
			Window w = getLocalActivityManager().startActivity(
					"" + currentTab, intent);
			// The container was emptied at the start of switchTab, so only the decor view of the
			// newly started child fills it.
			View wd = w.getDecorView();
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
		// Same bounds rule as hideSelected.
		if (menuIndex >= 0 && menuIndex < menuItems.length) {
			menuItems[menuIndex].selectedMark.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取apk的版本名称
	 * 
	 * @return
	 */
	public static String getVersionName() {
		// Returns "" when the version name is null or empty or when looking up the package fails;
		// otherwise it returns the name from PackageInfo.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	private void checkUpdate() {
		// The only parameter is the OS type; the reply goes to UpdateCheckCallback.
		RequestParams params = new RequestParams();
		params.put("osType", "android");
		HttpClient.getInstance(context).request("updateCheck", params, new UpdateCheckCallback(this));
	}
	
	final void refreshMessageTips(){
		try {
			// Counts the stored Message rows matching isRead='1'. With 3 such rows the marker
			// becomes visible, and with 0 it is hidden. A DbException leaves the marker as it was.
			int unreadMsgCount = DatabaseHolder.db.findAll(Message.class,
                    new QueryCondition().where("isRead='1'")).size();
			if (unreadMsgCount>0) msgTipsView.setVisibility(View.VISIBLE);
			else msgTipsView.setVisibility(View.GONE);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	private void initBanners(){
		bannerViews = new ArrayList();
		// A page whose JSON data cannot be built is left out, so the pager may hold fewer pages
		// than there are images.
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
		// Both page changes and auto-scroll act on viewPager, which is set here before the first
		// post of the task.
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		handler.postDelayed(autoScrollTask, 3000L);
	}

	@Override
	protected Activity initLayout() {
		// The window feature has to be requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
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
		// Order matters here: msgTipsView must be found before refreshMessageTips runs, and
		// menuItems must be filled before switchTab reads it.
		checkUpdate();
		// The push API key is read from the "api_key" metadata entry through PushConfig.
		PushManager.startWork(getApplicationContext(),
                0,
                PushConfig.getMetaValue(this, "api_key"));
        Resources resource = this.getResources();
        String pkgName = this.getPackageName();
        // Layout and view ids are looked up by name at run time; getIdentifier returns 0 for a
        // name that does not exist.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                this.getApplicationContext(),
                resource.getIdentifier("notification_custom_builder", "layout", pkgName),
                resource.getIdentifier("notification_icon", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                resource.getIdentifier("notification_text", "id", pkgName));
        // Notifications cancel themselves when tapped and use the default sound and vibration.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resource.getIdentifier(
                "simple_notification_icon", "drawable", pkgName));
        PushManager.setNotificationBuilder(this, 1, cBuilder);
		msgTipsView = (ImageView)findViewById(R.id.iv_msg_tips);
		msgReceiver = new RefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.hgsbt.msg.refresh");
		// Each "com.hgsbt.msg.refresh" broadcast reaches RefreshReceiver; it is unregistered in
		// onDestroy, which keeps the two calls paired.
		this.registerReceiver(msgReceiver, filter);
		refreshMessageTips();
		// Seven holders, one per menu; each layout's tag is its index, and switchTab reads that
		// tag back.
		menuItems = new BannerItemHolder[7];
		// ********* menu1 ****************************
		BannerItemHolder iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu1);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected1);
		iMenu.menuLayout.setTag(0);
		menuItems[0] = iMenu;
		// ********* menu2 ****************************
		iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu2);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected2);
		iMenu.menuLayout.setTag(1);
		menuItems[1] = iMenu;
		// ********* menu3 ****************************
		iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu3);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected3);
		iMenu.menuLayout.setTag(2);
		menuItems[2] = iMenu;
		// ********* menu4 ****************************
		iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu4);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected4);
		iMenu.menuLayout.setTag(3);
		menuItems[3] = iMenu;
		// ********* menu5 ****************************
		iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu5);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected5);
		iMenu.menuLayout.setTag(4);
		menuItems[4] = iMenu;
		// ********* menu6 ****************************
		iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu6);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected6);
		iMenu.menuLayout.setTag(5);
		menuItems[5] = iMenu;
		// ********* menu7 ****************************
		iMenu = new BannerItemHolder(this);
		iMenu.menuLayout = (RelativeLayout) findViewById(R.id.main_menu7);
		iMenu.selectedMark = findViewById(R.id.main_menu_selected7);
		iMenu.menuLayout.setTag(6);
		menuItems[6] = iMenu;
		// 整体监听与显示方面的处理
		for (int i = 0; i < menuItems.length; i++) {
			// Each menu gets its own listener, and every selection mark is hidden before the first
			// tab is chosen.
			menuItems[i].menuLayout.setOnClickListener(new MenuClickListener(this));
			menuItems[i].selectedMark.setVisibility(View.GONE);
		}
		// 初始化tab
		switchTab(menuItems[0].menuLayout, tabClasses[0]);
		// Runs after the first tab, index 0 (UserActivity), has been switched in.
		initBanners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registerReceiver call made in onCreate.
		unregisterReceiver(msgReceiver);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        /*
         * 监听后退键
         */
        case KeyEvent.KEYCODE_BACK:
            // The back key builds a confirmation dialog: the positive button is handled by
            // LoginRedirectClickListener and the negative one by DialogDismissClickListener. The
            // method then returns whatever the superclass onKeyUp gives for the same key.
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitleText("提示");
            dialog.setMessageText("确认退出应用程序吗？");
            dialog.setPositiveButton("是", new LoginRedirectClickListener(this, dialog));
            dialog.setNegativeButton("否", new DialogDismissClickListener(this, dialog));
            break;
        default:
            break;
        }
        return super.onKeyUp(keyCode, event);
    }
	
	@Override
	protected void onResume() {
		// Adds nothing to the superclass behaviour.
		super.onResume();
	}
}
