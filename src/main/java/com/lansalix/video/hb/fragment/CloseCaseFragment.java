/*
 * Shows a paged list of closed cases that can be filtered by a start time, an end time and a
 * search text. initView wires up the list, the loading dialog, the date picker and the Enter key,
 * and each of these triggers getDate. getDate posts the filters to the close-case endpoint. Its
 * callback either replaces the list (type 1) or appends to it (type 2), using the same list object
 * that the adapter holds. onRefresh and onLoadMore set page and type before calling getDate, and
 * isLoadMore blocks a second load-more until the first one answers. Tapping a row opens
 * CaseParticularsActivityWH with that row's taskId.
 */
package com.lansalix.video.hb.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.hb.activity.CaseParticularsActivityWH;
import com.lansalix.video.hb.adapter.CloseCaseListAdapter;
import com.lansalix.video.hb.adapter.ItemCallBack;
import com.lansalix.video.hb.base.BaseFragmentWH;
import com.lansalix.video.util.DateUtils;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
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

public class CloseCaseFragment extends BaseFragmentWH implements MXListView.IXListViewListener, AdapterView.OnItemClickListener, ItemCallBack {
    private View rootView;
    private MXListView TobeproCessedLV;

    private CloseCaseListAdapter adapter;
    private String TAG = "UnfinishedCaseFragment";
    /**
     * Backing list shared with the adapter; callbacks clear and fill it in place and then notify
     * the adapter, so the reference itself must never be reassigned.
     */
    private List<UnfinishedCaseListBean.CaseListBean> unfinishedList = new ArrayList<>();
    private UnfinishedCaseListBean UnfinishedListBean;
    private ProgressDialog dialog;
    private Button startTimeBt;
    private Button endTimeBt;
    private CustomDatePicker customDatePicker;
    /**
     * The button the picker writes its result to; onStartTime or onEndTime must set it before the
     * picker is shown, since the picker callback uses it without a check.
     */
    private Button CurrentTimeView;
    private SharedPreferences sp;
    /**
     * 1 means the next response replaces the list, and 2 means it is appended. onRefresh, the date
     * picker and the Enter key set it back to 1.
     */
    private int type = 1;
    /**
     * Last requested page, 1-based; onLoadMore raises it before checking the page count, and a
     * failed append lowers it again.
     */
    private int page = 1;
    /**
     * False only while a load-more request is in flight; both callbacks set it back to true, so a
     * failed or finished request always unblocks paging.
     */
    private boolean isLoadMore = true;
    /**
     * Holds sumPage from the last successful response, which is a page count rather than an item
     * count; it stays 0 until then, so an early load-more reaches page 2, finds 0 >= 2 false and
     * reports no more.
     */
    private int sumCount;
    private EditText queryParamEd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns it as is and the first load
        // runs only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_close_case, container, false);
            initView();
            getDate(1);
        }
        return rootView;
    }


    private void initView() {
        startTimeBt = rootView.findViewById(R.id.startTimeBt);
        endTimeBt = rootView.findViewById(R.id.endTimeBt);
        queryParamEd = rootView.findViewById(R.id.queryParamEd);
        TobeproCessedLV = rootView.findViewById(R.id.CloseCase_LV);
        TobeproCessedLV.setPullLoadEnable(true);
        TobeproCessedLV.setXListViewListener(this);
        adapter = new CloseCaseListAdapter(rootView.getContext(), unfinishedList, this);
        TobeproCessedLV.setAdapter(adapter);

        sp = SpUtils.getInstance(rootView.getContext());
        TobeproCessedLV.setOnItemClickListener(this);
        // The dialog cannot be cancelled by the user; it is closed by the request callbacks,
        // onPause or onDestroy.
        dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setMessage("正在加载...");
        startTimeBt.setOnClickListener(this::onStartTime);
        endTimeBt.setOnClickListener(this::onEndTime);
                /*
                 * 时间选择控件使用
                 */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // A picked time is written to whichever button opened the picker, and the list is then
        // reloaded from page 1, replacing the current rows.
        customDatePicker = new CustomDatePicker(getContext(), selectedDate -> {
            // 回调接口，获得选中的时间
            CurrentTimeView.setText(selectedDate);
            page = 1;
            type = 1;
            getDate(1);
        }, "2010-01-01 00:00", now);
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // Returning false lets the EditText still handle the key itself after the search has been
        // started.
        queryParamEd.setOnKeyListener((v, keyCode, event) -> {
//                    按下回车键执行逻辑代码
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏键盘
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                page = 1;
                type = 1;
                getDate(1);
            }
            return false;
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's positions are offset by one from unfinishedList, so a tap at position 3 reads
        // element 2.
        Log.d(TAG, "onItemClick: " + unfinishedList.get(position - 1).modelOfCar);
        // The listener is removed before the activity starts, so further taps do nothing until
        // onResume registers it again.
        TobeproCessedLV.setOnItemClickListener(null);
        Intent intent = new Intent(getContext(), CaseParticularsActivityWH.class);
        intent.putExtra("taskId", unfinishedList.get(position - 1).taskId);

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        TobeproCessedLV.setOnItemClickListener(this);
    }

    public void onStartTime(View view) {
        CurrentTimeView = (Button) view;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // 日期格式为yyyy-MM-dd HH:mm
        String currentTimeStr = startTimeBt.getText().toString().equals("开始时间") ? now : startTimeBt.getText().toString();
        customDatePicker.show(currentTimeStr);
    }

    public void onEndTime(View view) {
        CurrentTimeView = (Button) view;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // 日期格式为yyyy-MM-dd HH:mm
        String currentTimeStr = endTimeBt.getText().toString().equals("结束时间") ? now : endTimeBt.getText().toString();
        customDatePicker.show(currentTimeStr);
    }


    /**
     * The page argument is only sent to the server, while the callbacks read the page field. A
     * bound whose button still shows its placeholder is sent as "", and a picked value such as one
     * ending 09:30 is sent ending 09:30:00.
     */
    private void getDate(int page) {
        String startTime = startTimeBt.getText().toString();
        String st = startTime.equals("开始时间") ? "" : startTime + ":00";
        String endTime = endTimeBt.getText().toString();
        String et = endTime.equals("结束时间") ? "" : endTime + ":00";
        // The order of the two bounds is checked only when both are set; an end before the start
        // shows a toast and returns before the dialog or any request.
        if (!st.isEmpty() && !et.isEmpty()) {
            long sl = DateUtils.getStringToDate(st);
            long el = DateUtils.getStringToDate(et);
            if (el < sl) {
                ToastUtils.showToast(getContext(), "时间选择错误");
                return;
            }
        }
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new ProgressDialog(getContext());
            dialog.setCancelable(false);
            dialog.setMessage("正在加载...");
            dialog.show();
        }

        Log.d(TAG, "getDate: " + page);
        // A missing userId is sent as the text "null", and the same value is used for both userId
        // and surveyUserId.
        String userId = sp.getString("userId", "null");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("surveyUserId", userId);
        params.put("pageNum", page + "");
        params.put("pageCount", "10");
        params.put("startDate", st);
        params.put("endDate", et);
        params.put("queryParam", queryParamEd.getText().toString());

        MyOkHttp.postString(APIConfig.getInstance().getCloseCaseList(), params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求错误,请检查网络状态");
                // The spinners stop, and a failed load-more gives back its page and can be tried again.
                TobeproCessedLV.stopRefresh(true);
                TobeproCessedLV.stopLoadMore();
                if (type == 2) {
                    CloseCaseFragment.this.page--;
                }
                isLoadMore = true;
                // The response can arrive after the fragment has lost its activity, so the dialog
                // is touched only while the context is still valid.
                if (SystemUtils.isValidContext(getContext())) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void successful(String s) {
                Log.e(TAG, "successful: unC" + s);
                if (SystemUtils.isValidContext(getContext())) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // The outcome is chosen by sts: "0" loads rows, "-1000" shows the token-timeout
                // dialog and leaves the list alone, and totalCount 0 empties the list. Anything
                // else shows msg if present and empties the list as well.
                UnfinishedListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, s);
                if (UnfinishedListBean != null && UnfinishedListBean.sts.equals("0")) {
                    sumCount = UnfinishedListBean.sumPage;
                    // On success a null caseList counts as empty, so a replace clears the rows and
                    // an append leaves them as they were.
                    if (UnfinishedListBean.caseList != null) {
                        if (type == 1) {
                            unfinishedList.clear();
                        }
                        unfinishedList.addAll(UnfinishedListBean.caseList);
                        adapter.notifyDataSetChanged();
                    } else {
                        UnfinishedListBean.caseList = new ArrayList<>();
                        if (type == 1) {
                            unfinishedList.clear();
                        }
                        unfinishedList.addAll(UnfinishedListBean.caseList);
                        adapter.notifyDataSetChanged();
                    }
                } else if (UnfinishedListBean != null && UnfinishedListBean.sts.equals("-1000")) {
                    DialogUtils.dialogShow(

                            VideoOptions.getAppInstance().getResources().getString(

                                    R.string.tokenTimeOutTile),

                            VideoOptions.getAppInstance().getResources().getString(

                                    R.string.tokenTimeOutContent));
                } else if (UnfinishedListBean != null && UnfinishedListBean.totalCount == 0) {
                    unfinishedList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    if (UnfinishedListBean != null && UnfinishedListBean.msg != null) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), UnfinishedListBean.msg);
                    }
                    unfinishedList.clear();
                    adapter.notifyDataSetChanged();
                    Log.d(TAG, "onResponse: 数据不对");
                }
                // Every parsed outcome ends here by stopping both spinners and unblocking
                // load-more.
                TobeproCessedLV.stopRefresh(true);
                TobeproCessedLV.stopLoadMore();
                isLoadMore = true;
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        type = 1;
        getDate(page);
    }

    @Override
    public void onLoadMore() {
        // With sumCount 3 and page 2, a pull makes page 3, and because 3 >= 3 it fetches page 3 as
        // an append; the next pull makes page 4, which is greater than 3, so it only shows the
        // no-more toast.
        if (isLoadMore) {
            page++;
            if (sumCount >= page) {
                type = 2;
                isLoadMore = false;
                getDate(page);
            } else {
                ToastUtils.showToast(VideoOptions.getAppInstance(), "没有更多了");
                TobeproCessedLV.stopLoadMore();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dialog still showing is closed when the fragment pauses, so it does not stay over
        // another screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void OnItemclick(int postion) {

    }
}
