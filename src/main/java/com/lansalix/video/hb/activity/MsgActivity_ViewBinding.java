/*
 * Connects MsgActivity to its layout. The constructor looks up the WebView and progress bar by id
 * and stores them in the activity's fields, then routes clicks on the back image to onViewClicked.
 * unbind reverses this by clearing those fields and removing the listener, and it throws if the
 * bindings were already cleared.
 */
package com.lansalix.video.hb.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class MsgActivity_ViewBinding implements Unbinder {
	private MsgActivity target;

	/**
	 * Kept so unbind can detach the click listener later.
	 */
	private View detailsBackView;

	public MsgActivity_ViewBinding(MsgActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MsgActivity_ViewBinding(final MsgActivity target, View source) {
		this.target = target;

		target.confirmationWV =
				Utils.findRequiredViewAsType(source, R.id.confirmation_WV, "field 'confirmationWV'", WebView.class);
		target.progressbar = Utils
				.findRequiredViewAsType(source, R.id.confirmation_progressbar, "field 'progressbar'", ProgressBar.class);
		View view;
		view = Utils.findRequiredView(source, R.id.detailsBack_img, "method 'onViewClicked'");
		detailsBackView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		MsgActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.confirmationWV = null;
		target.progressbar = null;

		detailsBackView.setOnClickListener(null);
		detailsBackView = null;


	}
}
