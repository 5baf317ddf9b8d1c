/*
 * ButterKnife binding for the list fragment: the constructor looks up video_recycle_view in the
 * source view and fails if it is missing or of another type, and unbind clears it.
 */
package com.lansalix.video.video.multiVideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class NBMListVideoFragment_ViewBinding implements Unbinder {
  private NBMListVideoFragment target;

  public NBMListVideoFragment_ViewBinding(NBMListVideoFragment target, View source) {
    this.target = target;

    target.videoRecycleView = Utils.findRequiredViewAsType(source, R.id.video_recycle_view, "field 'videoRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NBMListVideoFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRecycleView = null;
  }
}
