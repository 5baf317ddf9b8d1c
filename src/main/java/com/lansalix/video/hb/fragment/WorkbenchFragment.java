/*
 * Shows three case totals for the logged-in user, refreshed on each resume by three independent
 * requests whose replies each fill their own counter. It posts a MessageBean on the EventBus when
 * an entry view is clicked. The counters are found in onCreateView, so getCounts relies on the
 * view existing before onResume runs.
 */
package com.lansalix.video.hb.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansalix.video.R;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.hb.base.BaseFragmentWH;
import com.lansalix.video.hb.bean.MessageBean;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 工作台: the user's case counts (pending, handled, closed). Each entry (更多, 损失确认书,
 * 协议签字) opens the cases tab through the MessageBean the main screen listens for; the
 * confirmation and agreement are reached from the case rows there.
 */
public class WorkbenchFragment extends BaseFragmentWH {
    private static final String TAG = "WorkbenchFragment";
    private Unbinder unbinder;
    /**
     * Counters for pending, handled and closed cases; each keeps the layout's text until a reply
     * with status 0 arrives.
     */
    private TextView noFinishTv, finishTv, closeCaseTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_workbench, container, false);
        noFinishTv = v.findViewById(R.id.noFinishSum_Tv);
        finishTv = v.findViewById(R.id.finishSum_Tv);
        closeCaseTv = v.findViewById(R.id.closeCaseSum_Tv);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so counts changed elsewhere show up without a
        // manual refresh.
        getCounts();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.gengduo) {
            // All three posts carry the same first value and differ only in the label, so
            // subscribers tell them apart by the text.
            EventBus.getDefault().post(new MessageBean(1, "更多"));
        } else if (id == R.id.ssqr_LL) {
            EventBus.getDefault().post(new MessageBean(1, "损失确认书"));
        } else if (id == R.id.xieyi_LL) {
            EventBus.getDefault().post(new MessageBean(1, "协议签字"));
        }
    }

    /** Each count is the totalCount of its case list (pending, handled, closed), asked for one row. */
    private void getCounts() {
        // When no userId is saved, an empty one is still sent as is.
        String userId = SpUtils.getInstance(getContext()).getString("userId", "");
        count(APIConfig.getInstance().getUnfinishedCase(), "surveyUserId", userId, noFinishTv);
        // The handled list is keyed by userId, the other two by surveyUserId.
        count(APIConfig.getInstance().getCASELIST(), "userId", userId, finishTv);
        count(APIConfig.getInstance().getCloseCaseList(), "surveyUserId", userId, closeCaseTv);
    }

    private void count(String url, String userKey, String userId, TextView into) {
        Map<String, String> params = new HashMap<>();
        params.put(userKey, userId);
        params.put("optType", "3");
        params.put("pageNum", "1");
        // One row per page keeps the reply small; only totalCount is read, and it counts the whole
        // list.
        params.put("pageCount", "1");
        MyOkHttp.postString(url, params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
            }

            @Override
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                // The reply can arrive after the view is gone, and it is then dropped instead of
                // written into stale views.
                if (getView() == null) return;
                try {
                    JSONObject answer = new JSONObject(response);
                    // Any other sts leaves the counter unchanged; a missing totalCount shows as 0.
                    if ("0".equals(answer.optString("sts"))) into.setText(String.valueOf(answer.optInt("totalCount")));
                } catch (JSONException e) {
                    Log.d(TAG, "successful: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
