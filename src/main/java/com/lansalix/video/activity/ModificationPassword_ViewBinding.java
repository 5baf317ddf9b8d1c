/*
 * Binds three EditText fields of ModificationPassword from its layout. Taps on the back image and
 * the confirm button are routed to onViewClicked through debounced listeners. unbind clears the
 * fields, detaches both listeners, and may run only once.
 */
package com.lansalix.video.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class ModificationPassword_ViewBinding implements Unbinder {
  private ModificationPassword target;

  /**
   * Held only so unbind can detach the listeners; neither view is a field on the target.
   */
  private View detailsBackView;

  private View confirmView;

  /**
   * Searches the whole window's decor view, so the layout must be set before this runs.
   */
  public ModificationPassword_ViewBinding(ModificationPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view that is not an EditText for the three fields, throws here with the
   * field named in the message.
   */
  public ModificationPassword_ViewBinding(final ModificationPassword target, View source) {
    this.target = target;

    View view;
    target.originalPasswordEd = Utils.findRequiredViewAsType(source, R.id.originalPassword_Ed, "field 'originalPasswordEd'", EditText.class);
    target.newPasswordEd = Utils.findRequiredViewAsType(source, R.id.newPassword_Ed, "field 'newPasswordEd'", EditText.class);
    target.newPasswordConfirmEd = Utils.findRequiredViewAsType(source, R.id.newPasswordConfirm_Ed, "field 'newPasswordConfirmEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.detailsBack_img, "method 'onViewClicked'");
    detailsBackView = view;
    // Debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_Btn, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModificationPassword target = this.target;
    // A second call throws instead of failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPasswordEd = null;
    target.newPasswordEd = null;
    target.newPasswordConfirmEd = null;

    // Listeners are detached so the views stop referring to the target through them.
    detailsBackView.setOnClickListener(null);
    detailsBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
