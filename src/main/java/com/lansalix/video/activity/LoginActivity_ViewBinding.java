/*
 * ButterKnife view binding for LoginActivity. The constructor looks up each layout view by id and
 * stores it in the matching activity field, and unbind clears those fields again. ButterKnife.bind
 * in LoginActivity.onCreate reaches this class, so the content view must be set first.
 */
package com.lansalix.video.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, which holds the whole layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.accountEd = Utils.findRequiredViewAsType(source, R.id.account_ed, "field 'accountEd'", EditText.class);
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.password_ed, "field 'passwordEd'", EditText.class);
    target.pwswitchoverImg = Utils.findRequiredViewAsType(source, R.id.pwswitchover_img, "field 'pwswitchoverImg'", ImageView.class);
    target.savepasswrodTv = Utils.findRequiredViewAsType(source, R.id.savepasswrod_tv, "field 'savepasswrodTv'", TextView.class);
    target.automaticloginTv = Utils.findRequiredViewAsType(source, R.id.automaticlogin_tv, "field 'automaticloginTv'", TextView.class);
    target.userseetingLy = Utils.findRequiredViewAsType(source, R.id.userseeting_ly, "field 'userseetingLy'", LinearLayout.class);
    target.savepasswrodSh = Utils.findRequiredViewAsType(source, R.id.savepasswrod_sh, "field 'savepasswrodSh'", CheckBox.class);
    target.automaticloginSh = Utils.findRequiredViewAsType(source, R.id.automaticlogin_sh, "field 'automaticloginSh'", CheckBox.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_Tv, "field 'versionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEd = null;
    target.passwordEd = null;
    target.pwswitchoverImg = null;
    target.savepasswrodTv = null;
    target.automaticloginTv = null;
    target.userseetingLy = null;
    target.savepasswrodSh = null;
    target.automaticloginSh = null;
    target.loginBtn = null;
    target.versionTv = null;
  }
}
