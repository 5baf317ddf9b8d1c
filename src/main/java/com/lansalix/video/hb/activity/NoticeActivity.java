/*
 * Lists the user's system notifications. onCreate prepares a vertical RecyclerView, then setData
 * posts the logged-in user's id to the system-message endpoint and parses the JSON reply into
 * MsgListBean. A non-empty list gets a fresh NoticeAdapter. An empty or missing list shows a "no
 * history" toast instead, and any exception while parsing or binding shows an error toast with the
 * exception text. Tapping an item opens a MsgDialog for that message, flagged as a historical
 * message.
 */
package com.lansalix.video.hb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.adapter.BaseViewHolder;
import com.lansalix.video.hb.adapter.NoticeAdapter;
import com.lansalix.video.hb.bean.MsgBean;
import com.lansalix.video.hb.bean.MsgListBean;
import com.lansalix.video.hb.dialog.MsgDialog;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 系统通知
 */

public class NoticeActivity extends BaseActivity implements BaseViewHolder.OnItemClickListener<MsgBean> {
	private RecyclerView notice_rv;
	private LoginBean loginBean;

	public void onViewClicked(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		// setView must run before setData so notice_rv is found and has its layout manager before
		// the asynchronous reply sets an adapter.
		setView();
		setData();
	}

	private void setData() {
		loginBean = Config.getInstance().getLoginBean(NoticeActivity.this);
		
		Map<String, String> params = new HashMap<>();
		// The request parameter is named userName but is filled with loginBean.userId.
		params.put("userName", loginBean.userId);
		MyOkHttp.postString(APIConfig.getInstance().getSystemMessage(), params, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {

				try {
					MsgListBean msgListBean = GsonUtil.fromJson(MsgListBean.class, response);
					// A null bean, null data and an empty list all end here, so no adapter is set
					// and the list stays blank.
					if (msgListBean == null || msgListBean.data == null ||
							msgListBean.data.size() == 0) {
						ToastUtils.showToast(NoticeActivity.this, "暂无历史通知");
						return;
					}
					// A new adapter is built for each successful reply and replaces any earlier
					// one.
					NoticeAdapter adapter = new NoticeAdapter(NoticeActivity.this, R.layout.layout_notice, 1);
					notice_rv.setAdapter(adapter);
					adapter.refreshAdapter(msgListBean.data);
				} catch (Exception e) {
					ToastUtils.showToast(NoticeActivity.this, "获取数据失败" + e.toString());
					e.printStackTrace();
				}
			}
		});

	}

	private void setView() {
		notice_rv = findViewById(R.id.notice_rv);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayout.VERTICAL);
		notice_rv.setLayoutManager(manager);
	}

	@Override
	public void onItemClick(BaseViewHolder holder, int position, MsgBean msgBean, Object o) {
		// Both flags are set on the passed bean before it is handed to the dialog.
		msgBean.isMsg = true;
		msgBean.isHisMsg = true;
		MsgDialog msgDialog = new MsgDialog(NoticeActivity.this, msgBean);
		msgDialog.setCanceledOnTouchOutside(true);
		msgDialog.show();
	}

	@Override
	public void onItemLongClick(BaseViewHolder holder, int position, MsgBean msgBean, Object o) {

	}
}
