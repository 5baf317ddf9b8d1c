/*
 * Binds the id and name TextViews of a SelectAccComAdapter.ViewHolder to the views of an inflated
 * row, and clears both on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.lansalix.video.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class SelectAccComAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAccComAdapter.ViewHolder target;

  public SelectAccComAdapter$ViewHolder_ViewBinding(SelectAccComAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source.
    target.zxIdTV = Utils.findRequiredViewAsType(source, R.id.zxId_TV, "field 'zxIdTV'", TextView.class);
    target.zxNameTV = Utils.findRequiredViewAsType(source, R.id.zxName_TV, "field 'zxNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAccComAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxIdTV = null;
    target.zxNameTV = null;
  }
}
