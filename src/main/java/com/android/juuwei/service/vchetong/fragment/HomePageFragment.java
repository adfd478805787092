/*
 * Builds the home screen: six shortcut icons and an auto-scrolling banner of three bundled images.
 * initData casts the host to MainActivity and builds the banner items once. initView binds the
 * icons to onClick and gives the banner its items, indicator and transformer. onClick opens the
 * notice, approval, sign or client screen, shows a toast for the schedule icon, or switches
 * MainActivity to tab 1 and flips its bottom-bar selection. onPause and onResume stop and restart
 * the banner's automatic turning.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.activity.ApprovalActivity;
import com.android.juuwei.service.vchetong.activity.ClientActivity;
import com.android.juuwei.service.vchetong.activity.MainActivity;
import com.android.juuwei.service.vchetong.activity.NoticeActivity;
import com.android.juuwei.service.vchetong.activity.SignActivity;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Assigned in initData by casting the host activity, so hosting this fragment in any other
	 * activity throws ClassCastException.
	 */
	private MainActivity mainActivity;
	
	private ImageView noticeIcon;
	private ImageView approvalIcon;
	private ImageView signIcon;
	private ImageView clientIcon;
	private ImageView scheduleIcon;
	private ImageView taskIcon;
	private ConvenientBanner banner;
	
	/**
	 * Drawables shown by the banner, in display order. The array length sets how many pages are
	 * built.
	 */
	int[] bannerImages = new int[] { R.drawable.topbg1,
				R.drawable.topbg2, R.drawable.topbg3 };	
	/**
	 * Raw list of HomePageBannerItem built once and handed to the banner in initView.
	 */
	private List bannerItems = null;
	
	@Override
	protected void initData() {
		mainActivity = (MainActivity) getActivity();
		
		// The null check means the items are built only once per fragment instance. If initData
		// runs again for a new view, the same list is reused rather than grown.
		if (bannerItems == null) {
			bannerItems = new ArrayList<HomePageBannerItem>();
			for (int i = 0; i < bannerImages.length; i++) {
				// Each item takes a label made of a fixed prefix plus its index (0, 1, 2) and the
				// drawable at that index.
				bannerItems.add(new HomePageBannerItem(this, "图片" + i,
						bannerImages[i]));
			}
		}
	}

	@Override
	protected void initView() {
		noticeIcon = (ImageView) rootView.findViewById(R.id.iv_notice);
		approvalIcon = (ImageView) rootView.findViewById(R.id.iv_approval);
		signIcon = (ImageView) rootView.findViewById(R.id.iv_sign);
		clientIcon = (ImageView) rootView.findViewById(R.id.iv_client);
		scheduleIcon = (ImageView) rootView.findViewById(R.id.iv_schedule);
		taskIcon = (ImageView) rootView.findViewById(R.id.iv_task);
		noticeIcon.setOnClickListener(this);
		approvalIcon.setOnClickListener(this);
		signIcon.setOnClickListener(this);
		clientIcon.setOnClickListener(this);
		scheduleIcon.setOnClickListener(this);
		taskIcon.setOnClickListener(this);
		
		banner = (ConvenientBanner) rootView.findViewById(R.id.convenientBanner);
		// The creator builds each page's view, and bannerItems supplies the data in order.
		banner.setPages(new HomePageBannerCreator(this), bannerItems);
		// Two indicator drawables, one for each dot state.
		banner.setPageIndicator(new int[] { R.drawable.point_fff, R.drawable.point_ccc });
		banner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

		
	}	

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_homepage;
	}

	
	@Override
	public void onClick(View v) {	
		switch (v.getId()) {
		case R.id.iv_notice:
			startActivity(new Intent(getActivity(), NoticeActivity.class));
			break;
		case R.id.iv_approval:
			startActivity(new Intent(getActivity(), ApprovalActivity.class));
			break;
		case R.id.iv_sign:
			startActivity(new Intent(getActivity(), SignActivity.class));
			break;
		case R.id.iv_client:
			startActivity(new Intent(getActivity(), ClientActivity.class));
			break;
		case R.id.iv_schedule:
			// The schedule icon opens nothing and only shows a toast.
			UiHelper.showToast(getActivity(), "此模块暂未开通");
			break;
		case R.id.iv_task:
			// Switch to the task tab and update the bottom bar selection
			MainActivity mainActivity=(MainActivity) getActivity();
			// Index 1 selects the tab whose Task icon and text are then marked selected. The
			// Homepage and Contect pairs are cleared so only one tab looks active.
			mainActivity.switchTo(1);
			mainActivity.ivHomepage.setSelected(false);
			mainActivity.tvHomepage.setSelected(false);
			mainActivity.ivTask.setSelected(true);
			mainActivity.tvTask.setSelected(true);
			mainActivity.ivContect.setSelected(false);
			mainActivity.tvContect.setSelected(false);
			break;	
		default:
			break;
		}
		
	}
	@Override
	public void onPause() {
		// Stopping here pairs with startTurning in onResume, so the banner does not keep turning
		// while the fragment is paused.
		banner.stopTurning();
		super.onPause();
	}

	@Override
	public void onResume() {		
		super.onResume();
		// Turning restarts with a 3000L interval each time the fragment resumes.
		banner.startTurning(3000L);
	}
	
}
