/*
 * Shows a paged list of the stored user's unfinished cases, fetched by POST ten rows at a time and
 * shown through UnfinishedCaseListAdapter. Pull-to-refresh reloads page 1 and replaces the list,
 * while load-more asks for the next page and appends it, but only while that page does not pass
 * the total page count from the last response. The fields type, page, sumCount and isLoadMore are
 * shared between the list callbacks and the network callback: the callbacks set them before a
 * request and the response handlers read or restore them. Tapping a row opens
 * TemporaryCaseActivity with that case parcelled into the intent.
 */
package com.lansalix.video.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.lansalix.video.R;
import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.activity.TemporaryCaseActivity;
import com.lansalix.video.adapter.UnfinishedCaseListAdapter;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.util.DialogUtils;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.view.MXListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnfinishedCaseFragment extends Fragment implements MXListView.IXListViewListener, AdapterView.OnItemClickListener {
    private String TAG = "UnfinishedCaseFragment";
    private ProgressDialog dialog;
    private View v;
    private List<UnfinishedCaseListBean.CaseListBean> unfinishedList = new ArrayList<>();
    private MXListView TobeproCessedLV;
    private UnfinishedCaseListAdapter adapter;
    private SharedPreferences sp;
    private UnfinishedCaseListBean UnfinishedListBean;
    /**
     * 1 makes the next successful response replace the list, and 2 makes it append; onRefresh and
     * onLoadMore set it before each request.
     */
    private int type = 1;
    /**
     * Last page asked for; a failed load-more steps it back so the same page is requested again.
     */
    private int page = 1;
    /**
     * Total page count, copied from the response's sumPage and compared against page in
     * onLoadMore.
     */
    private int sumCount;
    /**
     * Set false while a load-more request is in flight and set true again by both the error and
     * success handlers.
     */
    private boolean isLoadMore = true;//防止重复加载更多

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so recreating the fragment's view reuses it and skips the
        // initial request.
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_video_tobeprocessed, container, false);
            initView();
            // initView must run first, because getDate reads the userId from sp, which initView
            // assigns.
            getDate(1);
        }
        return v;
    }

    private void initView() {
        TobeproCessedLV = (MXListView) v.findViewById(R.id.TobeproCessed_LV);
        TobeproCessedLV.setPullLoadEnable(true);
        TobeproCessedLV.setXListViewListener(this);
        adapter = new UnfinishedCaseListAdapter(v.getContext(), unfinishedList);
        TobeproCessedLV.setAdapter(adapter);
        sp = SpUtils.getInstance(v.getContext());
        TobeproCessedLV.setOnItemClickListener(UnfinishedCaseFragment.this);
        dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setMessage("正在加载...");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.d(TAG, "onItemClick: " + i);
        // Further taps are ignored until onResume puts the listener back, so a quick double tap
        // cannot start two activities.
        TobeproCessedLV.setOnItemClickListener(null);
        Intent intent = new Intent(v.getContext(), TemporaryCaseActivity.class);
        Bundle bundle = new Bundle();
        // The list position is shifted down by one before indexing, so position 1 maps to the
        // first case.
        bundle.putParcelable("CaseBean", unfinishedList.get(i - 1));
        // The case travels as a Bundle nested in the intent, and both use the key "CaseBean".
        intent.putExtra("CaseBean", bundle);
        startActivity(intent);
    }

    @Override

    public void onResume() {
        super.onResume();
        TobeproCessedLV.setOnItemClickListener(UnfinishedCaseFragment.this);

    }

    private void getDate(int page) {
        // The dialog is rebuilt with the same settings if it is null, so every request shows a
        // progress dialog.
        if(dialog!=null) {
            dialog.show();
        }else{
            dialog = new ProgressDialog(getContext());
            dialog.setCancelable(false);
            dialog.setMessage("正在加载...");
            dialog.show();
        }
        Log.d(TAG, "getDate: " + page);
        // If no userId is stored, the literal text "null" is sent.
        String userId = sp.getString("userId", "null");
        Map<String, String> map = new HashMap<>();
        map.put("surveyUserId", userId);
        map.put("pageNum", page + "");
        // The page size is fixed at 10 rows per page.
        map.put("pageCount", 10 + "");
        MyOkHttp.postString(APIConfig.getInstance().getUnfinishedCase(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception exception) {
                Log.d(TAG, "error: " + exception.getMessage());
                ToastUtils.showToast(VideoOptions.getAppInstance(), "请求错误,请检查网络状态");
                TobeproCessedLV.stopRefresh(true);
                TobeproCessedLV.stopLoadMore();
                // Only a load-more rolls page back. For example, if page 3 fails, page returns to
                // 2, and the next onLoadMore requests 3 again.
                if (type == 2) {
                    UnfinishedCaseFragment.this.page--;
                }
                isLoadMore = true;
                // The dialog is only touched while the fragment's context is still valid.
                if (SystemUtils.isValidContext(getContext())) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void successful(String s) {
                Log.d(TAG, "successful: " + s);
                if (SystemUtils.isValidContext(getContext())) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                UnfinishedListBean = GsonUtil.fromJson(UnfinishedCaseListBean.class, s);
                // An sts of "0" means success, and the list is rebuilt from caseList.
                if (UnfinishedListBean != null && UnfinishedListBean.sts.equals("0")) {
                    sumCount = UnfinishedListBean.sumPage;
                    if (UnfinishedListBean.caseList != null) {
                        if (type == 1) {
                            unfinishedList.clear();
                        }
                        unfinishedList.addAll(UnfinishedListBean.caseList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null caseList is treated as empty, so a refresh still clears rows that
                        // are no longer returned.
                        UnfinishedListBean.caseList = new ArrayList<>();
                        if (type == 1) {
                            unfinishedList.clear();
                        }
                        unfinishedList.addAll(UnfinishedListBean.caseList);
                        adapter.notifyDataSetChanged();
                    }
                } else if (UnfinishedListBean != null && UnfinishedListBean.sts.equals("-1000")) {
                    DialogUtils.dialogShow(VideoOptions.getAppInstance().getResources().getString(R.string.tokenTimeOutTile), VideoOptions.getAppInstance().getResources().getString(R.string.tokenTimeOutContent));
                } else if (UnfinishedListBean != null && UnfinishedListBean.totalCount == 0) {
                    unfinishedList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    if (UnfinishedListBean != null && UnfinishedListBean.msg != null) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), UnfinishedListBean.msg);
                    }
                    Log.d(TAG, "onResponse: 数据不对");
                }
                // In every branch the refresh and load-more indicators stop and load-more is
                // enabled again.
                TobeproCessedLV.stopRefresh(true);
                TobeproCessedLV.stopLoadMore();
                isLoadMore = true;
            }
        });

    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1 in replace mode.
        page = 1;
        type = 1;
        getDate(1);
    }

    @Override
    public void onLoadMore() {

        if (isLoadMore) {
            // page is advanced before the check. For example, with sumCount 3 and page 2, page
            // becomes 3 and is requested; from page 3 it becomes 4 and the "no more" toast is
            // shown.
            page += 1;
            //sumCount 为总页数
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
        // The progress dialog is closed whenever the fragment pauses, so it cannot outlive the
        // visible screen.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
