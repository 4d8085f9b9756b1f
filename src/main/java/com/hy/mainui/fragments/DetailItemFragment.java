/*
 * Shows one day of the almanac in a fragment built from a single epoch-millisecond time. It fills
 * in the day number, lunar date, stem-branch line, favorable and unfavorable activity chips, clash
 * text and the direction and element rows. newIstance stores the time in the arguments, and
 * onCreateView inflates the layout while initView binds every view field. onViewCreated then reads
 * the time back and runs setData, which depends on those fields already being bound. The two arrow
 * images only post move events of -1 and +1 on the default EventBus.
 */
package com.hy.mainui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hycalendar.mainui.R;

import com.google.android.material.internal.FlowLayout;
import com.hy.mainui.events.CalendarDetailMoveEvent;
import com.elvedex.YiJiData;
import com.elvedex.common.base.BaseFragment;
import com.elvedex.entity.YjEntity;
import com.elvedex.lunar.LunarDate;
import com.elvedex.lunar.LunarHelper;
import com.elvedex.utils.HuangLiUtils;
import com.elvedex.views.ADGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 黄历 的基本显示框架,包含日期,干支年等 *
 *
 */
public class DetailItemFragment extends BaseFragment {
	public static final String TAG = "DetailItemFragment";
	static Logger logger = LoggerFactory.getLogger(TAG);

	/**
	 * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so
	 * slot 0 is an unused empty string and 星期天 sits at index 1.
	 */
	public static String[] weekArry = new String[] { "", "星期天", "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六" };
	/**
	 * Bundle key shared by newIstance, which writes the time, and onViewCreated, which reads it.
	 */
	private static final String TIME_LONG = "timel_long";

	private ImageView mIvLeft, mIvRight;
	private TextView mTvDate, mTvNongli, mTvGanzhi;
	private ImageView mTvYjIcon, mTvJiIcon;
	private FlowLayout mFlowlayoutYi, mFlowlayoutJi;
	private ADGroup big_pic_ad;

	private TextView mTvChong;
	private TextView mTvDirFu, mTvDirCai, mTvDirXi, mTvDirHuangdao;
	private TextView mTvDirWuxing, mTvDirXinxiu, mTvDirPengzu;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated with no parent and bound by initView before it is returned, so the
		// fields are set when onViewCreated calls setData.
		View view = inflater.inflate(R.layout.detail_item_fragment, null);
		initView(view);
		logger.info("onCreateView");
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		// The time comes from newIstance; if the key is missing the default -1 is used, which
		// setTimeInMillis treats as one millisecond before the epoch.
		long timeMill = args.getLong(TIME_LONG,-1);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeMill);
		setData(cal);
		big_pic_ad.loadAd("tab2_big_pic");
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	// 关键的填充数据
	private void setData(final Calendar cal) {
		// Fills every bound view from one Calendar: the Gregorian day, the lunar date, then four
		// cyclic indices (year, month, day, hour) that drive the stem-branch text, the activity
		// lookup key and all HuangLiUtils rows. It appends chips to the two flow layouts without
		// clearing them, and it is called only from onViewCreated.
		logger.info("setData");
		// 获取当前的时间
		final int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (0 for January) and is passed unchanged to the LunarDate
		// cyclic methods.
		final int month = cal.get(Calendar.MONTH);
		final int day = cal.get(Calendar.DAY_OF_MONTH);
		final int hour = cal.get(Calendar.HOUR_OF_DAY);
		// 关键的文字信息
		mTvDate.setText(String.valueOf(day));

		// 农历
		int[] lunar = LunarHelper.calculateLunarDate(cal);
		mTvNongli.setText("农历" + LunarDate.getNormalLunarDateString(lunar));

		// 天干地支 年月日时
		int sex60ofYear = LunarDate.getCyclicalYear(year, month, day);
		int sex60ofMonth = LunarDate.getCyclicalMonth(year, month, day);
		int sex60ofDay = LunarDate.getCyclicalDay(year, month, day);
		// The hour index uses only the day of month and the 24-hour value, not the month or year.
		int sex60ofHour = LunarDate.getCyclicalHour(day, hour);

		// 生肖
		String shengxiao = "";
		// When the lunar result is null or empty, the zodiac stays empty and the stem-branch line
		// shows the year without it.
		if (lunar != null && lunar.length > 0) {
			shengxiao = LunarDate.getChineseZodiac(lunar[0]);
		}

		String yearSex60 = LunarDate.getCyclicalString(sex60ofYear);
		String monthSex60 = LunarDate.getCyclicalString(sex60ofMonth);
		String daySex60 = LunarDate.getCyclicalString(sex60ofDay);
		String hourSex60 = LunarDate.getCyclicalString(sex60ofHour);
		// A Wednesday gives DAY_OF_WEEK 4 and so 星期三. The full line joins the year cycle, zodiac
		// and 年, then the month with 月, the day with 日 and the weekday, separated by spaces.
		String weekStr = weekArry[cal.get(Calendar.DAY_OF_WEEK)];
		mTvGanzhi.setText(yearSex60 + shengxiao + "年 " + monthSex60 + "月 "
				+ daySex60 + "日 " + weekStr);

		// 宜忌,从本地数据查询
		// Builds the lookup key from the branch index and the day cycle. For example, month 5 and
		// day 10 give (10 - 3) mod 12 = 7 and 10 % 60 = 10, so the key is "0710". floorMod keeps
		// the branch part in 0..11.
		int dizhiIndex = Math.floorMod(sex60ofDay - ((sex60ofMonth - 2) % 12), 12);
		// For a non-negative day index, % 60 keeps the value in 0..59; both parts are zero-padded
		// to two digits each, giving a four-character key.
		int sex60ofDayIndex = sex60ofDay % 60;
		String sex60ofDayStr = String.format("%02d%02d", dizhiIndex, sex60ofDayIndex);

		// A null result leaves both lists empty, so no chips are added to either flow layout.
		YjEntity yiJiDataEntity = YiJiData.create().query(sex60ofDayStr);
		
		List<String> jiList = new ArrayList<>();
		List<String> yiList = new ArrayList<>();
		if (yiJiDataEntity != null) {
			String yi = yiJiDataEntity.getYi();
			String ji = yiJiDataEntity.getJi();
			// Entries in the stored text are separated by literal dots. trim strips only the outer
			// whitespace, so spaces around inner dots stay in each chip. An empty yi value shows
			// the single placeholder 诸事不宜 instead.
			if (!TextUtils.isEmpty(yi)) {
				yi = yi.trim();
				String[] yijiArr = yi.split("\\.");
				yiList.addAll(Arrays.asList(yijiArr));
			}else{
				yiList.add("诸事不宜");
			}
			if (!TextUtils.isEmpty(ji)) {
				ji = ji.trim();
				String[] jijiArr = ji.split("\\.");
				jiList.addAll(Arrays.asList(jijiArr));
			}else {
				// An empty ji value shows the single placeholder 无.
				jiList.add("无");
			}
		}

		for (String str: yiList) {
			// Each entry gets its own TextView, inflated from the calendar UI module's item layout
			// and appended in list order.
			TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(cn.hyweather.module.calendarUI.R.layout.yi_ji_jie_item, null);
			textView.setText(str);
			mFlowlayoutYi.addView(textView);

		}
		for (String str: jiList) {
			TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(cn.hyweather.module.calendarUI.R.layout.yi_ji_jie_item, null);
			textView.setText(str);
			mFlowlayoutJi.addView(textView);

		}

		// 今日冲煞
		String chongSha = HuangLiUtils.getChongStringFull(sex60ofDay) + " "
				+ HuangLiUtils.getShaString(sex60ofDay);

		// The clash and sha texts both come from the day index only and are joined by one space.
		mTvChong.setText(chongSha);

		// 星宿
		String xinxiu = HuangLiUtils.getXiongXiuString(cal);

		// 彭祖百忌
		String pengzubaiji = HuangLiUtils.getPengZuString(sex60ofDay);

		// 五行
		String wuxing = HuangLiUtils.getWuXingString(sex60ofMonth, sex60ofDay);
		// 黄道吉日
		String huangdao = HuangLiUtils.getHuangDaoJiRiString(sex60ofMonth,
				sex60ofDay);
		// 喜神方向
		String xishenDirTxt = HuangLiUtils.getXiShenDirection(sex60ofDay);
		// 财神方向
		String caishenDirTxt = HuangLiUtils.getCaiShenDirection(sex60ofDay);
		// 福神方向
		String fushenDirTxt = HuangLiUtils.getFuShenDirection(sex60ofDay);

		// 喜神方向
		mTvDirXi.setText(xishenDirTxt);
		// The three deity directions depend only on the day index. The huangdao and wuxing rows
		// also use the month index, and the star row uses the whole Calendar.
		mTvDirCai.setText(caishenDirTxt);
		mTvDirFu.setText(fushenDirTxt);

		mTvDirHuangdao.setText(huangdao);
		mTvDirWuxing.setText(wuxing);
		mTvDirXinxiu.setText(xinxiu);
		mTvDirPengzu.setText(pengzubaiji);
	}

	/**
	 * Stores the time under TIME_LONG in the arguments bundle, which onViewCreated reads back.
	 */
	public static BaseFragment newIstance(long timeMillis) {
		Bundle args = new Bundle();
		args.putLong(TIME_LONG, timeMillis);
		BaseFragment fragment = new DetailItemFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void initView(View view) {
		// Must run before setData, which dereferences every field bound here.
		big_pic_ad = view.findViewById(R.id.big_pic_ad);
		mIvLeft = view.findViewById(R.id.iv_left);
		mIvRight = view.findViewById(R.id.iv_right);
		mTvDate = view.findViewById(R.id.tv_date);
		mTvNongli = view.findViewById(R.id.tv_nongli);
		mTvGanzhi = view.findViewById(R.id.tv_ganzhi);
		mTvYjIcon = view.findViewById(R.id.tv_yj_icon);
		mFlowlayoutYi = view.findViewById(R.id.flowlayout_yi);
		mTvJiIcon = view.findViewById(R.id.tv_ji_icon);
		mFlowlayoutJi = view.findViewById(R.id.flowlayout_ji);
		mTvChong = view.findViewById(R.id.tv_chong);
		// 方向
		mTvDirFu = view.findViewById(R.id.tv_dir_fu);
		mTvDirCai = view.findViewById(R.id.tv_dir_cai);
		mTvDirXi = view.findViewById(R.id.tv_dir_xi);
		mTvDirHuangdao = view.findViewById(R.id.tv_dir_huangdao);
		mTvDirWuxing = view.findViewById(R.id.tv_dir_wuxing);
		mTvDirXinxiu = view.findViewById(R.id.tv_dir_xinxiu);
		mTvDirPengzu = view.findViewById(R.id.tv_dir_pengzu);

		mIvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts -1 for the left arrow and +1 for the right. The fragment does not change
				// its own date here; that is left to subscribers of CalendarDetailMoveEvent.
				EventBus.getDefault().post(new CalendarDetailMoveEvent(-1));
			}
		});
		mIvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new CalendarDetailMoveEvent(1));

			}
		});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		logger.info("destoryView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		logger.info("destory");
	}

	@Override
	public String myTag() {
		return TAG;
	}
}
