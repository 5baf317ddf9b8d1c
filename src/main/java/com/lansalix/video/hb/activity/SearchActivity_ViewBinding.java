/*
 * Binds SearchActivity's five view fields by id, searching either the window's decor view or a
 * given root view. Utils.findRequiredViewAsType throws when a view is absent or has the wrong
 * type. unbind clears those fields and the target, and a second call throws IllegalStateException.
 * No click listeners are set here, so the back button's handler is attached in SearchActivity
 * itself.
 */
package com.lansalix.video.hb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;
import com.lansalix.video.view.MXListView;

public class SearchActivity_ViewBinding implements Unbinder {
	private SearchActivity target;

	public SearchActivity_ViewBinding(SearchActivity target) {
		// Searches the whole window, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	public SearchActivity_ViewBinding(SearchActivity target, View source) {
		this.target = target;

		target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_Ed, "field 'searchEd'", EditText.class);
		target.searchMLV = Utils.findRequiredViewAsType(source, R.id.search_mlv, "field 'searchMLV'", MXListView.class);
		target.search_start = Utils.findRequiredViewAsType(source, R.id.search_start, "field 'search_start'", Button.class);
		target.search_end = Utils.findRequiredViewAsType(source, R.id.search_end, "field 'search_end'", Button.class);
		target.searchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'searchBack'", ImageView.class);
	}

	@Override
	public void unbind() {
		SearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchEd = null;
		target.searchMLV = null;
		target.search_start = null;
		target.search_end = null;
		target.searchBack = null;
	}
}
