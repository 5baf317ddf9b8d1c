/*
 * Ties TemporaryCaseActivityWH's fields to views found under one root. Each required id is looked
 * up, checked against the field's class and assigned. Seven views also get a debounced click
 * listener that calls target.onViewClicked with the view. The binding keeps the activity and the
 * seven click views so that unbind can later null every assigned field and detach the listeners,
 * and it can be unbound only once. Three click views (ImgLoss_Tv, detailsBack_img,
 * feeManCallPhone) are click-only and are referenced only by this object.
 */
package com.lansalix.video.hb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

/**
 * Binds the views of TemporaryCaseActivityWH's layout into its fields and routes clicks on 7 views
 * to onViewClicked. One instance serves one binding, and unbind releases it.
 */
public class TemporaryCaseActivityWH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  private TemporaryCaseActivityWH target;

  /**
   * One reference per click target, kept so unbind can remove exactly the listeners it added.
   */
  private View videoLossTvView;

  private View imgLossTvView;

  private View detailsBackImgView;

  private View touchImageViewFlView;

  private View agreementTvView;

  private View feeManCallPhoneView;

  private View progressMaxLayoutView;

  /**
   * Uses the activity window's decor view as the search root, so the content view has to be in
   * place already for the required ids to be found.
   */
  public TemporaryCaseActivityWH_ViewBinding(TemporaryCaseActivityWH target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or its view has another type, the Utils call throws with the quoted
   * description, and binding stops at that point.
   */
  public TemporaryCaseActivityWH_ViewBinding(final TemporaryCaseActivityWH target, View source) {
    this.target = target;

    View view;
    // Most ids here match the field names without underscores, such as ReportNoTv, while some keep
    // them, such as caseStatus_Tv. Each id must exist in the layout exactly as written.
    target.LossConfirmation_Tv = Utils.findRequiredViewAsType(source, R.id.LossConfirmation_Tv, "field 'LossConfirmation_Tv'", TextView.class);
    target.ReportNoTv = Utils.findRequiredViewAsType(source, R.id.ReportNoTv, "field 'ReportNoTv'", TextView.class);
    target.LicensePlateNumberTv = Utils.findRequiredViewAsType(source, R.id.LicensePlateNumberTv, "field 'LicensePlateNumberTv'", TextView.class);
    target.BrandRangeLv = Utils.findRequiredViewAsType(source, R.id.BrandRangeLv, "field 'BrandRangeLv'", LinearLayout.class);
    target.BrandRangeTv = Utils.findRequiredViewAsType(source, R.id.BrandRangeTv, "field 'BrandRangeTv'", TextView.class);
    target.accidentType_ll = Utils.findRequiredViewAsType(source, R.id.accidentType_ll, "field 'accidentType_ll'", LinearLayout.class);
    target.accidentType_Tv = Utils.findRequiredViewAsType(source, R.id.accidentType_Tv, "field 'accidentType_Tv'", TextView.class);
    target.carType_ll = Utils.findRequiredViewAsType(source, R.id.carType_ll, "field 'carType_ll'", LinearLayout.class);
    target.carType_Tv = Utils.findRequiredViewAsType(source, R.id.carType_Tv, "field 'carType_Tv'", TextView.class);
    target.estimateLv = Utils.findRequiredViewAsType(source, R.id.estimateLv, "field 'estimateLv'", LinearLayout.class);
    target.estimateTv = Utils.findRequiredViewAsType(source, R.id.estimateTv, "field 'estimateTv'", TextView.class);
    target.ModelOfCarLv = Utils.findRequiredViewAsType(source, R.id.ModelOfCarLv, "field 'ModelOfCarLv'", LinearLayout.class);
    // ModelOfCarTv is declared EditText, so a plain TextView at that id fails the cast.
    target.ModelOfCarTv = Utils.findRequiredViewAsType(source, R.id.ModelOfCarTv, "field 'ModelOfCarTv'", EditText.class);
    target.LicensePersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.LicensePersonPhoneTv, "field 'LicensePersonPhoneTv'", TextView.class);
    // The id temporarykRv is spelled differently from the field temporaryRv, and the lookup uses
    // the id as written.
    target.temporaryRv = Utils.findRequiredViewAsType(source, R.id.temporarykRv, "field 'temporaryRv'", RecyclerView.class);
    // A clickable view that is also a field is found once as a View and cast into the field. The
    // same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.progress_maxLayout, "field 'progressMaxLayout' and method 'onViewClicked'");
    target.progressMaxLayout = Utils.castView(view, R.id.progress_maxLayout, "field 'progressMaxLayout'", FrameLayout.class);
    progressMaxLayoutView = view;
    // The debounced listener forwards the tapped view to onViewClicked, which has to tell the
    // seven targets apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touchImageView_fl, "field 'touchImageViewFl' and method 'onViewClicked'");
    target.touchImageViewFl = Utils.castView(view, R.id.touchImageView_fl, "field 'touchImageViewFl'", FrameLayout.class);
    touchImageViewFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vp_images is bound to vpImages. The other binding uses vp_imgs for a field of the same name.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.videoLoss_Tv, "field 'videoLossTv' and method 'onViewClicked'");
    target.videoLossTv = Utils.castView(view, R.id.videoLoss_Tv, "field 'videoLossTv'", TextView.class);
    videoLossTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseStatusTv = Utils.findRequiredViewAsType(source, R.id.caseStatus_Tv, "field 'caseStatusTv'", TextView.class);
    target.tem_leaving_message_Tv = Utils.findRequiredViewAsType(source, R.id.tem_leaving_message_Tv, "field 'tem_leaving_message_Tv'", TextView.class);
    // tem_leaving_message_tl must be a TextView or a subclass, even though its suffix differs from
    // the _Tv view above.
    target.tem_leaving_message_tl = Utils.findRequiredViewAsType(source, R.id.tem_leaving_message_tl, "field 'tem_leaving_message_tl'", TextView.class);
    target.tem_leaving_message_ll = Utils.findRequiredViewAsType(source, R.id.tem_leaving_message_ll, "field 'tem_leaving_message_ll'", LinearLayout.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.caseType_Tv, "field 'caseTypeTv'", TextView.class);
    target.caseStatusLL = Utils.findRequiredViewAsType(source, R.id.caseStatus_ll, "field 'caseStatusLL'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.beizhuHistoryTv = Utils.findRequiredViewAsType(source, R.id.beizhuHistory_Tv, "field 'beizhuHistoryTv'", TextView.class);
    target.beizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhuTv, "field 'beizhuTv'", EditText.class);
    target.caseContent = Utils.findRequiredViewAsType(source, R.id.caseContent, "field 'caseContent'", TextView.class);
    // ZbMessage_Lv starts with a capital, unlike zbMessage_Tv below. Resource ids are
    // case-sensitive, so the layout must match exactly.
    target.zbMessageLv = Utils.findRequiredViewAsType(source, R.id.ZbMessage_Lv, "field 'zbMessageLv'", LinearLayout.class);
    target.zbMessageTv = Utils.findRequiredViewAsType(source, R.id.zbMessage_Tv, "field 'zbMessageTv'", TextView.class);
    target.markvTv = Utils.findRequiredViewAsType(source, R.id.markv_Tv, "field 'markvTv'", TextView.class);
    target.LicensePersonNameTv = Utils.findRequiredViewAsType(source, R.id.LicensePersonName_Tv, "field 'LicensePersonNameTv'", TextView.class);
    target.feeCarNumberTv = Utils.findRequiredViewAsType(source, R.id.FeeCarNumberTv, "field 'feeCarNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_Tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_Tv, "field 'agreementTv'", TextView.class);
    agreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zuoxiNameTv = Utils.findRequiredViewAsType(source, R.id.zuoxi_Name_Tv, "field 'zuoxiNameTv'", TextView.class);
    // titleBar is the one RelativeLayout field, so the cast fails for any other layout class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.zuoxiTv = Utils.findRequiredViewAsType(source, R.id.zuoxi_Tv, "field 'zuoxiTv'", TextView.class);
    // ImgLoss_Tv, detailsBack_img and feeManCallPhone follow the same listener pattern but have no
    // activity field. Their only reference is the matching View field of this object.
    view = Utils.findRequiredView(source, R.id.ImgLoss_Tv, "method 'onViewClicked'");
    imgLossTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsBack_img, "method 'onViewClicked'");
    detailsBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feeManCallPhone, "method 'onViewClicked'");
    feeManCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields first, then the listeners.
   */
  @Override
  public void unbind() {
    TemporaryCaseActivityWH target = this.target;
    // A repeat call throws IllegalStateException instead of touching an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, and the local copy carries the activity through
    // it.
    this.target = null;

    // After this block every field the constructor set on the activity is null, so activity code
    // must not read them after unbinding.
    target.LossConfirmation_Tv = null;
    target.ReportNoTv = null;
    target.LicensePlateNumberTv = null;
    target.BrandRangeLv = null;
    target.BrandRangeTv = null;
    target.accidentType_ll = null;
    target.accidentType_Tv = null;
    target.carType_ll = null;
    target.carType_Tv = null;
    target.estimateLv = null;
    target.estimateTv = null;
    target.ModelOfCarLv = null;
    target.ModelOfCarTv = null;
    target.LicensePersonPhoneTv = null;
    target.temporaryRv = null;
    target.progressMaxLayout = null;
    target.progressTv = null;
    target.touchImageViewFl = null;
    target.vpImages = null;
    target.videoLossTv = null;
    target.caseStatusTv = null;
    target.tem_leaving_message_Tv = null;
    target.tem_leaving_message_tl = null;
    target.tem_leaving_message_ll = null;
    target.caseTypeTv = null;
    target.caseStatusLL = null;
    target.timeTv = null;
    target.beizhuHistoryTv = null;
    target.beizhuTv = null;
    target.caseContent = null;
    target.zbMessageLv = null;
    target.zbMessageTv = null;
    target.markvTv = null;
    target.LicensePersonNameTv = null;
    target.feeCarNumberTv = null;
    target.agreementTv = null;
    target.zuoxiNameTv = null;
    target.titleBar = null;
    target.zuoxiTv = null;

    // Detaching each listener stops clicks on views that outlive the binding from reaching
    // onViewClicked, and then the reference is dropped. The order here does not depend on the
    // order of binding.
    videoLossTvView.setOnClickListener(null);
    videoLossTvView = null;
    imgLossTvView.setOnClickListener(null);
    imgLossTvView = null;
    detailsBackImgView.setOnClickListener(null);
    detailsBackImgView = null;
    touchImageViewFlView.setOnClickListener(null);
    touchImageViewFlView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    feeManCallPhoneView.setOnClickListener(null);
    feeManCallPhoneView = null;
    progressMaxLayoutView.setOnClickListener(null);
    progressMaxLayoutView = null;
  }
}
