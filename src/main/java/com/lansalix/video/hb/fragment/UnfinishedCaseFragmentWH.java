/*
 * Shows a paged list of unfinished cases for the stored user, filtered by an optional start and
 * end time and a free-text query, and opens a case's detail screen when a row is tapped. Every
 * fetch goes through getDate, which builds the request from the two time buttons and the query box
 * and posts it. Its callback then replaces or extends unfinishedList, which the adapter reads
 * directly. The fields page, type, sumCount and isLoadMore are shared by the refresh, load-more,
 * search and date-picker paths and by the response callbacks, so each entry point sets page and
 * type before calling getDate. initView must run before any of these paths, since they use the
 * views, dialog and picker it creates.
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
import com.lansalix.video.hb.activity.TemporaryCaseActivityWH;
import com.lansalix.video.hb.adapter.ItemCallBack;
import com.lansalix.video.hb.adapter.UnfinishedCaseListAdapterWh;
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

/***
 *
 * @description 未完成案件页面
 */
public class UnfinishedCaseFragmentWH extends BaseFragmentWH implements MXListView.IXListViewListener, AdapterView.OnItemClickListener, ItemCallBack {
    private View rootView;

    private Button startTimeBt, endTimeBt;
    private EditText queryParamEd;//输入框
    private MXListView TobeproCessedLV;
    private SharedPreferences sp;
    private String TAG = "UnfinishedCaseFragment";
    private ProgressDialog dialog;
    /**
     * Last parsed server response, replaced on each successful callback.
     */
    private UnfinishedCaseListBean UnfinishedListBean;
    private UnfinishedCaseListAdapterWh adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how the rows update.
     */
    private List<UnfinishedCaseListBean.CaseListBean> unfinishedList = new ArrayList<>();
    /**
     * Read by the response callbacks: 1 replaces the list with the response, 2 appends the
     * response to it.
     */
    private int type = 1;  //请求类型的划分 1为首次请求或下拉刷新 2为上拉加载
    private int page = 1; //加载分页条目
    /**
     * Copied from the response's sumPage; onLoadMore stops requesting once page would exceed it.
     */
    private int sumCount; //总页数
    /**
     * Cleared while a load-more request is in flight and set again by both callbacks, so repeated
     * pull-ups do not start overlapping page requests.
     */
    private boolean isLoadMore = true; //是否可以加载
    /**
     * Whichever time button last opened the picker; the picker's callback writes the chosen time
     * into it.
     */
    private Button CurrentTimeView;//当前点击的TimeView

    //时间选择器
    private CustomDatePicker customDatePicker;

    public UnfinishedCaseFragmentWH() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so inflation, setup and the first page-1 fetch
        // happen once per fragment instance even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_tobeprocessed_wh, container,
                    false);
            initView();  //初始化页面
        getDate(1);  //获取页面上的数据
        }

        return rootView;//返回这个布局
    }

    private void initView() {
        //开始时间
        startTimeBt = (Button) rootView.findViewById(R.id.startTimeBt);
        //结束时间
        endTimeBt = (Button) rootView.findViewById(R.id.endTimeBt);
        //输入框
        queryParamEd = (EditText) rootView.findViewById(R.id.queryParamEd);
        //listView
        TobeproCessedLV = (MXListView) rootView.findViewById(R.id.TobeproCessed_LV);
        TobeproCessedLV.setPullLoadEnable(true);
        TobeproCessedLV.setXListViewListener(this);
        // The adapter also receives this fragment as its ItemCallBack.
        adapter = new UnfinishedCaseListAdapterWh(rootView.getContext(), unfinishedList, this);
        TobeproCessedLV.setAdapter(adapter);

        //获取userId用的
        sp = SpUtils.getInstance(rootView.getContext());
        TobeproCessedLV.setOnItemClickListener(this);

        // Not cancelable, so the user cannot close it while a request is pending; getDate shows it
        // and the callbacks dismiss it.
        dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setMessage("正在加载...");
        startTimeBt.setOnClickListener(this::onStartTime);
        endTimeBt.setOnClickListener(this::onEndTime);
        //时间初始化
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Picking a time sets the text of the button that opened the picker, then reloads from
        // page 1 with the list replaced; the selectable range ends at the current time as of
        // initView.
        customDatePicker = new CustomDatePicker(getContext(), selectedTime -> {
            CurrentTimeView.setText(selectedTime);
            page = 1;
            type = 1;
            getDate(1);
        }, "2010-01-01 00:00", nowTime); // 初始化时间

        customDatePicker.showSpecificTime(true); // 显示时间
        customDatePicker.setIsLoop(true); // 允许循环滚动

        //点击回车事件 调用搜索
        queryParamEd.setOnKeyListener((view, keyCode, event) -> {
            //点击搜索键执行检索
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Hides the keyboard before searching, using the window token of the activity's
                // focused view.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // A search always restarts at page 1 and replaces the list.
                page = 1;
                type = 1;
                getDate(1);//加载数据化
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives it.
            return false;
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from position to index unfinishedList, so position 1 maps to the first
        // case.
        Log.d(TAG, "onItemClick: " + unfinishedList.get(position - 1).modelOfCar);

        //防止快速点击
        TobeproCessedLV.setOnItemClickListener(null);

        Intent intent = new Intent(rootView.getContext(), TemporaryCaseActivityWH.class);
        Bundle bundle = new Bundle();
        // The case goes in as a Parcelable inside a Bundle, and that Bundle is itself the
        // "CaseBean" extra.
        bundle.putParcelable("CaseBean", unfinishedList.get(position - 1));
        intent.putExtra("CaseBean", bundle);
        startActivity(intent);
    }







    @Override
    public void onResume() {
        // Re-attaches the click listener that onItemClick removed, so rows respond again after
        // returning from the detail screen.
        super.onResume();
        //防止快速点击
        TobeproCessedLV.setOnItemClickListener(this);
    }

    //开始时间
    public void onStartTime(View view) {
        // Recorded so the picker callback knows which button to update.
        CurrentTimeView = (Button) view;

        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // While the button still shows its start-time placeholder label, the picker opens at the
        // current time; otherwise it opens at the time already chosen.
        String selectTime = startTimeBt.getText().toString().equals("开始时间") ? nowTime : startTimeBt.getText().toString();
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker.show(selectTime);
    }

    //结束时间
    public void onEndTime(View view) {
        CurrentTimeView = (Button) view;

        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Same rule as onStartTime, checked against the end-time placeholder label.
        String selectTime = endTimeBt.getText().toString().equals("结束时间") ? nowTime : endTimeBt.getText().toString();
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker.show(selectTime);
    }
/***
 *
 * @description 向服务器请求数据
 */
private   void  getDate(final int page )
{
    // An unset time, meaning its button still shows the placeholder label, is sent as an empty
    // string.
    String startTime, endTime;
    //开始时间
    if (startTimeBt.getText().toString().equals("开始时间")) {
    startTime = "";
} else {
    // The button holds yyyy-MM-dd HH:mm, so appending ":00" gives yyyy-MM-dd HH:mm:ss with zero
    // seconds.
    startTime = startTimeBt.getText().toString()+":00";
}

    //结束时间
    if (endTimeBt.getText().toString().equals("结束时间")) {
    endTime = "";
} else {
    endTime = endTimeBt.getText().toString()+":00";
}

    //时间比较
    if(!startTime.isEmpty())
    {
        if(!endTime.isEmpty())
        {
            long l1 = DateUtils.getStringToDate(endTime);
            long l2 = DateUtils.getStringToDate(startTime);
            if(l1<l2)
            {
                ToastUtils.showToast(getContext(),"时间选择错误");
                return;
            }
        }
    }




    //添加弹框
    if (dialog != null)
{
    dialog.show();
}
    else
{
    dialog = new ProgressDialog(getContext());
    dialog.setCancelable(false);
    dialog.setMessage("正在加载...");
    dialog.show();
}
    Log.d(TAG, "getDate: " + page);
    // Falls back to the string "null" when no userId has been stored.
    String userId = sp.getString("userId", "null");

    Map<String, String> params = new HashMap();
    params.put("surveyUserId", userId);
    // The parameter page shadows the field, so this sends the value the caller passed; the page
    // size is fixed at 10.
    params.put("pageNum", page + "");
    params.put("pageCount", "10");
    params.put("startDate", startTime);
    params.put("endDate", endTime);
    params.put("queryParam", queryParamEd.getText().toString());
    MyOkHttp.postString(APIConfig.getInstance().getUnfinishedCase(), params, new MyOkHttp.MyOkCallBack() {
    @Override
    public void error(Exception e) {
        Log.d(TAG, "error: " + e.getMessage());
        ToastUtils.showToast(VideoOptions.getAppInstance(), "请求错误,请检查网络状态");
        TobeproCessedLV.stopRefresh(true); //停止刷新
        TobeproCessedLV.stopLoadMore();
        // A failed load-more undoes the caller's increment, so the next pull-up asks for the same
        // page; a failed page 3 leaves page at 2, and the next onLoadMore requests 3 again.
        if (type == 2) {
            UnfinishedCaseFragmentWH.this.page--;
        }
        isLoadMore = true;

        //取消弹框
        if (SystemUtils.isValidContext(getContext())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void successful(String result) {
        Log.d(TAG, "successful: un" + result);
        //取消弹框
        if (SystemUtils.isValidContext(getContext())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        //数据模型转换
        UnfinishedListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, result);
        //赋值数据
        if (UnfinishedListBean != null && UnfinishedListBean.sts.equals("0")) {
            sumCount = UnfinishedListBean.sumPage;
            if (UnfinishedListBean.caseList != null) {
                if (type == 1) {
                    unfinishedList.clear();
                }
                unfinishedList.addAll(UnfinishedListBean.caseList);
                adapter.notifyDataSetChanged();
            } else {
                // A missing caseList is treated as empty, so a type-1 response with no cases still
                // clears the list.
                UnfinishedListBean.caseList = new ArrayList<>();
                if (type == 1) {
                    unfinishedList.clear();
                }
                unfinishedList.addAll(UnfinishedListBean.caseList);
                adapter.notifyDataSetChanged();
            }
        }
        //判断是否需要登录
        else if (UnfinishedListBean != null && UnfinishedListBean.sts.equals("-1000")) {
            DialogUtils.dialogShow(VideoOptions.getAppInstance().getResources().getString(R.string.tokenTimeOutTile), VideoOptions.getAppInstance().getResources().getString(R.string.tokenTimeOutContent));
        } else if (UnfinishedListBean != null && UnfinishedListBean.totalCount == 0) {
            unfinishedList.clear();
            adapter.notifyDataSetChanged();
        } else {
            //显示错误信息
            if (UnfinishedListBean != null && UnfinishedListBean.msg != null) {
                ToastUtils.showToast(VideoOptions.getAppInstance(), UnfinishedListBean.msg);
            }

            unfinishedList.clear();
            adapter.notifyDataSetChanged();
            Log.d(TAG, "onResponse: 数据不对");
        }
        // Both spinners are stopped on every successful response. isLoadMore is set back to true
        // here and on the error path.
        TobeproCessedLV.stopRefresh(true); //停止刷新
        TobeproCessedLV.stopLoadMore();
        isLoadMore = true;
    }
});
}



    //刷新
    @Override
    public void onRefresh() {
        // Pull-down refresh always restarts at page 1 and replaces the list.
        page = 1;
        type = 1;
        getDate(page); //刷新数据
    }

    //加载
    @Override
    public void onLoadMore() {
        // Ignored while an earlier load-more has not yet completed.
        if (!isLoadMore) {
            return;
        }

        // page is advanced before the check. With sumCount 3 and page 2, page becomes 3 and page 3
        // is requested. With page 3, it becomes 4, which exceeds sumCount, so only the "no more"
        // toast is shown.
        page++;

        if (sumCount >= page) {
            type = 2;
            isLoadMore = false;
            getDate(page);//刷新数据
        } else {
            ToastUtils.showToast(VideoOptions.getAppInstance(), "没有更多了");
            TobeproCessedLV.stopLoadMore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading dialog when the fragment leaves the foreground.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {

        // Dismissed before super.onDestroy, so the dialog is not left showing once the fragment is
        // destroyed.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void OnItemclick(int postion) {

    }

}
