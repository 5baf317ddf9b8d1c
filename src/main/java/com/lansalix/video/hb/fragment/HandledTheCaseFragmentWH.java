/*
 * Shows a paged list of handled cases, sent with optType 3, and filtered by a time range and a
 * search key. The rows live in bean.caseList, which the adapter also holds; each response is
 * parsed into a separate object and copied into that list, replacing it (type 1) or appending to
 * it (type 2). The picker, the Enter key, onRefresh and onLoadMore all reset page and type and
 * then call getDate. Once a pull goes past the last page, pull-to-load is switched off until a
 * first page loads successfully again. Tapping a row opens CaseParticularsActivityWH with its
 * taskId.
 */
package com.lansalix.video.hb.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.lansalix.video.bean.MyCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.hb.activity.CaseParticularsActivityWH;
import com.lansalix.video.hb.adapter.CaseProcessingAdapterWH;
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
import java.util.Locale;
import java.util.Map;

public class HandledTheCaseFragmentWH extends BaseFragmentWH implements MXListView.IXListViewListener {
    /**
     * Context taken from the parent container on the first inflation and used for the adapter, the
     * dialog, preferences and the context-validity checks.
     */
    private Context cxt;
    private View rootView;
    private MXListView handledLV;
    private CaseProcessingAdapterWH adapter;
    /**
     * Only a holder whose caseList is the adapter's backing list; the list object stays the same
     * for the life of the fragment.
     */
    private MyCaseListBean bean;
    private ProgressDialog dialog;
    private Button startTimeBt;
    private Button endTimeBt;
    private CustomDatePicker customDatePicker;
    private Button CurrentTimeView;
    /**
     * 1 makes the next response replace the rows; 2, set only by onLoadMore, makes it append them.
     */
    private int type = 1;
    private int page = 1;
    /**
     * sumPage from the last successful response that had a caseList; it stays 0 until then, so a
     * pull before any data arrives reaches page 2 > 0 and switches pull-to-load off.
     */
    private int pageCount = 0;
    /**
     * False while a load-more request is pending; both callbacks set it back to true.
     */
    private boolean isLoadMore = true;
    private EditText queryParamEd;
    private String TAG = "HandledTheCaseFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and initialised once; the container must be non-null here because
        // the context is taken from it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_handledthecase_wh, container, false);
            cxt = container.getContext();
            initView();
        }
        return rootView;
    }

    private void initView() {
        startTimeBt = rootView.findViewById(R.id.startTimeBt);
        endTimeBt = rootView.findViewById(R.id.endTimeBt);
        queryParamEd = rootView.findViewById(R.id.queryParamEd);

        handledLV = rootView.findViewById(R.id.handled_LV);
        handledLV.setPullLoadEnable(true);
        handledLV.setXListViewListener(this);
        bean = new MyCaseListBean();
        bean.caseList = new ArrayList<>();
        adapter = new CaseProcessingAdapterWH(cxt, bean.caseList);
        handledLV.setAdapter(adapter);
        Log.d(TAG, "HandledTheCaseFragment: ");
        handledLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(cxt, CaseParticularsActivityWH.class);
                // Positions are offset by one from caseList, so a tap at position 1 opens the
                // first case.
                intent.putExtra("taskId", bean.caseList.get(position - 1).taskId);
                startActivity(intent);
            }
        });
        dialog = new ProgressDialog(cxt);
        dialog.setCancelable(false);
        dialog.setMessage("正在加载...");
        // The first load runs here: after the buttons and the search field have been looked up,
        // because getDate reads them, but before the picker exists, which getDate does not use.
        getDate(APIConfig.getInstance().getCASELIST(), page);
        startTimeBt.setOnClickListener(this::onStartTime);
        endTimeBt.setOnClickListener(this::onEndTime);
                /*
                 * 时间选择控件使用
                 */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // A picked time is written to the button that opened the picker, and the list reloads from
        // page 1, replacing the rows.
        customDatePicker = new CustomDatePicker(getContext(), selectedDate -> {
            // 回调接口，获得选中的时间
            CurrentTimeView.setText(selectedDate);
            page = 1;
            type = 1;
            getDate(APIConfig.getInstance().getCASELIST(), page);
        }, "2010-01-01 00:00", now);
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // The key listener returns false, so the EditText still receives the Enter key after the
        // search has started.
        queryParamEd.setOnKeyListener((v, keyCode, event) -> {
//                    按下回车键执行逻辑代码
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏键盘
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                page = 1;
                type = 1;
                getDate(APIConfig.getInstance().getCASELIST(), page);
            }
            return false;
        });
    }

    public void onStartTime(View view) {
        CurrentTimeView = (Button) view;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // The picker opens at the current time while the button shows its placeholder label, and
        // otherwise at the time already chosen.
        String currentTimeStr = startTimeBt.getText().toString().equals("开始时间") ? now : startTimeBt.getText().toString();
        customDatePicker.show(currentTimeStr);
    }

    public void onEndTime(View view) {
        CurrentTimeView = (Button) view;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        String currentTimeStr = endTimeBt.getText().toString().equals("结束时间") ? now : endTimeBt.getText().toString();
        customDatePicker.show(currentTimeStr);
    }


    /**
     * Every caller passes the case-list URL. A bound whose button still shows its placeholder is
     * sent as ""; a picked time gains ":00" for seconds. When both bounds are set and the end
     * comes before the start, the method shows a toast and returns without sending a request.
     */
    private void getDate(String urlStr, int page) {
        String startTime = startTimeBt.getText().toString();
        String st = startTime.equals("开始时间") ? "" : startTime + ":00";
        String endTime = endTimeBt.getText().toString();
        String et = endTime.equals("结束时间") ? "" : endTime + ":00";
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
            dialog = new ProgressDialog(cxt);
            dialog.setCancelable(false);
            dialog.setMessage("正在加载...");
            dialog.show();
        }
        // A missing userId is sent as an empty string.
        String userId = SpUtils.getInstance(cxt).getString("userId", "");
        Log.d(TAG, "getDate: " + userId);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // optType is always 3, and the search text is sent as searchKey with a fixed page size of
        // 10.
        params.put("optType", 3 + "");
        params.put("pageNum", page + "");
        params.put("pageCount", "10");
        params.put("startDate", st);
        params.put("endDate", et);
        params.put("searchKey", queryParamEd.getText().toString());

        MyOkHttp.postString(urlStr, params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // After an error, a failed load-more gives back its page and can be tried again.
                handledLV.stopRefresh(true);
                handledLV.stopLoadMore();
                if (type == 2) {
                    HandledTheCaseFragmentWH.this.page--;
                }
                isLoadMore = true;
                if (SystemUtils.isValidContext(cxt)) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void successful(String s) {
                Log.d(TAG, "successful: ha" + s);
                MyCaseListBean masterTasks = GsonUtil.fromJson(MyCaseListBean.class, s);

                // Only a success that carries a caseList changes anything: it updates pageCount,
                // and on a replace it clears the rows and turns pull-to-load back on. A success
                // with a null caseList leaves both the rows and pageCount unchanged.
                if (masterTasks != null && masterTasks.sts.equals("0")) {

                    if (masterTasks.caseList != null) {
                        pageCount = masterTasks.sumPage;
                        if (type == 1) {
                            bean.caseList.clear();
                            handledLV.setPullLoadEnable(true);
                        }
                        bean.caseList.addAll(masterTasks.caseList);
                        adapter.notifyDataSetChanged();
                    }

                } else if (masterTasks != null && masterTasks.sts.equals("-1000")) {

                    // The loading dialog is closed before the token-timeout dialog is shown; the
                    // rows are kept.
                    if (SystemUtils.isValidContext(cxt)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    //显示提示token超时
                    DialogUtils.dialogShow(

                            cxt.getResources().getString(

                                    R.string.tokenTimeOutTile),

                            cxt.getResources().getString(

                                    R.string.tokenTimeOutContent));
                } else {
                    // Any other outcome, including a response that could not be parsed, clears the
                    // rows on a replace and keeps them on an append.
                    if (type == 1) {
                        bean.caseList.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
                // Every outcome of a parsed or unparsed response ends by stopping both spinners,
                // unblocking load-more and closing the dialog.
                handledLV.stopRefresh(true);
                handledLV.stopLoadMore();
                isLoadMore = true;
                if (SystemUtils.isValidContext(cxt)) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        type =1;
        getDate(APIConfig.getInstance().getCASELIST(), page);
    }

    @Override
    public void onLoadMore() {
        // With pageCount 3 and page 1, a pull sets page to 2 and type to 2, then blocks further
        // pulls until this request answers; a pull after page 3 makes page 4, which is past the
        // last page.
        if (isLoadMore) {
            page++;
            // Once the last page is passed, pull-to-load is switched off. A successful first-page
            // load turns it back on.
            if (page > pageCount) {
                ToastUtils.showToast(cxt, "没有更多了");
                handledLV.stopLoadMore();
                handledLV.setPullLoadEnable(false);
            } else {
                type = 2;
                isLoadMore = false;
                getDate(APIConfig.getInstance().getCASELIST(), page);
            }

        }

    }

    @Override
    public void onDestroy() {
        // A dialog still showing is closed before the fragment is destroyed, so it does not
        // outlive its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
