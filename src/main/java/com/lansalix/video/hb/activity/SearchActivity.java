/*
 * Searches cases by case number and an optional start and end time, showing the results page by
 * page in a pull-to-refresh MXListView. Pressing Enter, picking a time and pulling to refresh all
 * reset page to 1 and type to 1, which replaces the list. Scrolling to the end raises page and
 * uses type 2, which appends. searchCaseList sends the query with pageNum and pageCount; its
 * callback fills unfinishedList, stores the page total in sumCount, and resets the list's refresh
 * and load-more states. Tapping a row opens TemporaryCaseActivityWH with that case passed as a
 * Parcelable.
 */
package com.lansalix.video.hb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.adapter.SearchCaseListAdapter;
import com.lansalix.video.util.DateUtils;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.view.CustomDatePicker;
import com.lansalix.video.view.MXListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchActivity extends BaseActivity implements MXListView.IXListViewListener, AdapterView.OnItemClickListener {
	private static final String TAG = "SearchActivity";
	@BindView(R.id.search_Ed)
	EditText searchEd;
	@BindView(R.id.search_mlv)
	MXListView searchMLV;
	/**
	 * 1 means the next reply replaces unfinishedList and 2 means it is appended; callers set it
	 * before each searchCaseList call.
	 */
	private int type = 1;
	/**
	 * 1-based page number sent as pageNum; onLoadMore raises it before it checks against sumCount.
	 */
	private int page = 1;
	/**
	 * Rows requested per page, sent as pageCount.
	 */
	private int pageCount = 10;
	/**
	 * Cleared while a load-more request is running and set again when the request finishes, so
	 * further scroll loads are blocked in the meantime.
	 */
	private boolean isLoadMore = true;
	/**
	 * Page total taken from sumPage in the last successful reply.
	 */
	private int sumCount;
	private SearchCaseListAdapter adapter;
	/**
	 * Backing list shared with the adapter; changed only in the request callback, followed by
	 * notifyDataSetChanged.
	 */
	private List<UnfinishedCaseListBean.CaseListBean> unfinishedList = new ArrayList<>();
	private ProgressDialog progrssDialog;

	private CustomDatePicker customDatePicker;
	private SharedPreferences sp;
	@BindView(R.id.search_start)
	Button search_start;
	@BindView(R.id.search_end)
	Button search_end;
	/**
	 * Whichever of the start or end buttons was tapped last; onStart or onEnd sets it before the
	 * picker opens, and the picker callback writes the chosen time into it.
	 */
	private Button CurrentTimeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.bind(this);
		sp = SpUtils.getInstance(this);

		String now_time = "2010-01-01 00:00";

		searchMLV.setPullLoadEnable(true);
		searchMLV.setXListViewListener(this);
		searchMLV.setOnItemClickListener(this);
		adapter = new SearchCaseListAdapter(SearchActivity.this, unfinishedList);
		searchMLV.setAdapter(adapter);

		progrssDialog = new ProgressDialog(this);
		// searchBack is declared further down but already bound by ButterKnife.bind above, so the
		// listener can be attached here.
		searchBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		searchEd.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				// Acts only on the key-down of Enter, so one press runs a single search; returning
				// false still lets the EditText handle the key normally.
				if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					page = 1;
					type = 1;
					searchCaseList(searchEd.getText().toString());
				}

				return false;
			}
		});
		searchEd.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// The current time in the same yyyy-MM-dd HH:mm form the time buttons display.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
			@Override
			public void onTimeSelected(String timestamp) {
				// Whichever button was tapped last (start or end) receives the chosen time, then
				// the search reruns right away from page 1.
				CurrentTimeView.setText(timestamp);
				page = 1;
				type = 1;
				searchCaseList(searchEd.getText().toString());
			}
		}, now_time, time);
		customDatePicker.showSpecificTime(true);
		customDatePicker.setIsLoop(true);

	}

	private void searchCaseList(String caseNum) {
		String userid = Config.getInstance().getUserid();
		String groupId = sp.getString("group", "");

		// The button's own text holds the chosen time. The placeholder label means no bound and
		// becomes an empty parameter. Otherwise ":00" is appended, so a value shown as yyyy-MM-dd
		// HH:mm is sent as yyyy-MM-dd HH:mm:00.
		String start = search_start.getText().toString();
		if (start.equals("开始时间")) {
			start = "";
		} else {
			start = start + ":00";
		}
		String end = search_end.getText().toString();
		if (end.equals("结束时间")) {
			end = "";
		} else {
			end = end + ":00";
		}
		// Order is checked only when both bounds are set; an end earlier than the start shows a
		// toast and sends no request.
		if (!start.isEmpty() && !end.isEmpty()) {
			if (DateUtils.getStringToDate(end) < DateUtils.getStringToDate(start)) {
				ToastUtils.showToast(SearchActivity.this, "时间选择错误");
				return;
			}
		}
		progrssDialog.show();
		Map<String, String> params = new HashMap<>();
		params.put("userId", userid);
		params.put("groupName", groupId);
		params.put("caseNumber", caseNum);
		params.put("startDate", start);
		params.put("endDate", end);
		params.put("pageNum", "" + page);
		params.put("pageCount", "" + pageCount);
		MyOkHttp.postString(APIConfig.getInstance().searchList(), params, new MyOkHttp.MyOkCallBack() {
			@Override
			public void successful(String result) {
				progrssDialog.dismiss();

				Log.e(TAG, "successful: " + result);
				UnfinishedCaseListBean unfinishedCaseListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, result);
				// sts "0" means success, and only then is sumCount updated from sumPage.
				if (unfinishedCaseListBean != null && unfinishedCaseListBean.sts.equals("0")) {
					sumCount = unfinishedCaseListBean.sumPage;
					if (unfinishedCaseListBean.caseList != null) {
						if (type == 1) {
							unfinishedList.clear();
						}
						unfinishedList.addAll(unfinishedCaseListBean.caseList);
						adapter.notifyDataSetChanged();
					} else {
						// A null caseList is treated as empty, so a type 1 search that finds
						// nothing still clears the old rows.
						unfinishedCaseListBean.caseList = new ArrayList<>();
						if (type == 1) {
							unfinishedList.clear();
						}
						unfinishedList.addAll(unfinishedCaseListBean.caseList);
						adapter.notifyDataSetChanged();
					}
				} else if (unfinishedCaseListBean != null && unfinishedCaseListBean.sts.equals("-1000")) {
					// Status "-1000" shows the token-timeout dialog and leaves the list unchanged.
					DialogUtils.dialogShow(getResources().getString(R.string.tokenTimeOutTile),
							getResources().getString(R.string.tokenTimeOutContent));
				} else if (unfinishedCaseListBean != null && unfinishedCaseListBean.totalCount == 0) {
					// Any other status with totalCount 0 empties the list whatever the type.
					unfinishedList.clear();
					adapter.notifyDataSetChanged();
				} else {
					if (unfinishedCaseListBean != null && unfinishedCaseListBean.msg != null) {
						ToastUtils.showToast(VideoOptions.getAppInstance(), unfinishedCaseListBean.msg);
					}
					Log.d(TAG, "onResponse: 数据不对");
				}
				// Pull states and isLoadMore reset here and on the error path, which also steps
				// back the page of a failed load-more.
				searchMLV.stopRefresh(true);
				searchMLV.stopLoadMore();
				isLoadMore = true;
			}

			@Override
			public void error(Exception e) {
				Log.d(TAG, "error: " + e.getMessage());
				progrssDialog.dismiss();
				if (type == 2 && !isLoadMore) {
					page--;
				}
				searchMLV.stopRefresh(true);
				searchMLV.stopLoadMore();
				isLoadMore = true;
			}
		});
	}

	@BindView(R.id.search_back)
	ImageView searchBack;


	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from the first page and replaces the list.
		page = 1;
		type = 1;
		searchCaseList(searchEd.getText().toString());
	}

	@Override
	public void onLoadMore() {
		// While isLoadMore is false a request is already running, so further scroll events do
		// nothing. For example, with sumCount 3 and page 1, page becomes 2; since 3 >= 2, page 2
		// is requested as type 2 and appended.
		if (isLoadMore) {
			page++;
			if (sumCount >= page) {
				type = 2;
				isLoadMore = false;
				searchCaseList(searchEd.getText().toString());
			} else {
				// Past the last page, only a toast appears and the footer's loading state is
				// stopped.
				ToastUtils.showToast(VideoOptions.getAppInstance(), "没有更多了");
				searchMLV.stopLoadMore();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// List positions are offset by one from unfinishedList, so tapped position i reads element
		// i - 1.
		Log.d(TAG, "onItemClick: " + unfinishedList.get(i - 1).modelOfCar);
		Intent intent = new Intent(this, TemporaryCaseActivityWH.class);
		Bundle caseBundle = new Bundle();
		// The case is put in a Bundle under "CaseBean", and that Bundle is stored as the extra
		// "CaseBean", so the receiver must unwrap both levels.
		caseBundle.putParcelable("CaseBean", unfinishedList.get(i - 1));
		intent.putExtra("CaseBean", caseBundle);
		startActivity(intent);
	}

	/**
	 * This is not the lifecycle onStart(); this overload takes the tapped view, remembers it as
	 * CurrentTimeView and opens the picker at the button's time, or at the current time if it
	 * still shows the placeholder.
	 */
	public void onStart(View view) {
		CurrentTimeView = (Button) view;
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
		if (!search_start.getText().toString().equals("开始时间")) {
			time = search_start.getText().toString();
		}

		customDatePicker.show(time);
	}

	/**
	 * Same as onStart(View), but for the end-time button and its "结束时间" placeholder.
	 */
	public void onEnd(View view) {
		CurrentTimeView = (Button) view;
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
		if (!search_end.getText().toString().equals("结束时间")) {
			time = search_end.getText().toString();
		}

		customDatePicker.show(time);
	}
}
