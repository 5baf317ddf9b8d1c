/*
 * Connects TemporaryCaseActivity's view fields to its layout. The constructor looks up each
 * required id under a root view, casts the view to the field's type and stores it. For seven
 * clickable views it also keeps its own reference and attaches a debounced listener that forwards
 * to target.onViewClicked. unbind is the counterpart: it empties every field it set and detaches
 * each listener, so it runs once after construction, and a second call throws. onViewClicked gets
 * the clicked view as its only clue to which of the seven was tapped.
 */
package com.lansalix.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

/**
 * Binds the views of TemporaryCaseActivity's layout into its fields and routes clicks on 7 views
 * to onViewClicked. One instance serves one binding, and unbind releases it.
 */
public class TemporaryCaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the marker that bindings are
   * already cleared.
   */
  private TemporaryCaseActivity target;

  /**
   * Click targets are held here as well as on the activity because feeManCallPhone and ImgLoss_Tv
   * have no activity field, and unbind still has to remove their listeners.
   */
  private View feeManCallPhoneView;

  private View agreementTvView;

  private View touchImageViewFlView;

  private View videoLossTvView;

  private View detailsBackImgView;

  private View imgLossTvView;

  private View progressMaxLayoutView;

  /**
   * Binds against the window's decor view, so setContentView must have run before this
   * constructor, or the required lookups find nothing and throw.
   */
  public TemporaryCaseActivity_ViewBinding(TemporaryCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence. If a required id is absent from source or has the wrong type,
   * binding stops with an exception that carries the quoted field or method description. Fields
   * set before the failure stay set.
   */
  public TemporaryCaseActivity_ViewBinding(final TemporaryCaseActivity target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.estimateTv = Utils.findRequiredViewAsType(source, R.id.estimate_Tv, "field 'estimateTv'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast with
    // castView. The same instance is stored on the activity and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.agreement_Tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_Tv, "field 'agreementTv'", TextView.class);
    agreementTvView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores a click arriving too soon
    // after one it has just handled. doClick passes the clicked view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ReportNoTv = Utils.findRequiredViewAsType(source, R.id.ReportNo_Tv, "field 'ReportNoTv'", TextView.class);
    target.seatUserContact_Tv = Utils.findRequiredViewAsType(source, R.id.seatUserContact_Tv, "field 'seatUserContact_Tv'", TextView.class);
    target.LicensePlateNumberTv = Utils.findRequiredViewAsType(source, R.id.LicensePlateNumber_Tv, "field 'LicensePlateNumberTv'", TextView.class);
    // The ids here end in _Ed while the fields are typed TextView; a view of any TextView
    // subclass, such as EditText, passes the type check.
    target.LicensePersonNameTv = Utils.findRequiredViewAsType(source, R.id.LicensePersonName_Ed, "field 'LicensePersonNameTv'", TextView.class);
    target.LicensePersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.LicensePersonPhone_Ed, "field 'LicensePersonPhoneTv'", TextView.class);
    target.BrandRangeTv = Utils.findRequiredViewAsType(source, R.id.BrandRange_Tv, "field 'BrandRangeTv'", TextView.class);
    target.zuoxiTv = Utils.findRequiredViewAsType(source, R.id.zuoxi_Tv, "field 'zuoxiTv'", TextView.class);
    // vp_imgs is bound to vpImages as a ViewPager, so the cast fails if the layout uses another
    // class at that id.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_imgs, "field 'vpImages'", ViewPager.class);
    target.BrandRangeLv = Utils.findRequiredViewAsType(source, R.id.BrandRange_Lv, "field 'BrandRangeLv'", LinearLayout.class);
    target.caseStatusLL = Utils.findRequiredViewAsType(source, R.id.caseStatus_LL, "field 'caseStatusLL'", LinearLayout.class);
    target.estimateLv = Utils.findRequiredViewAsType(source, R.id.estimate_Lv, "field 'estimateLv'", LinearLayout.class);
    target.compensationType_LL_tem = Utils.findRequiredViewAsType(source, R.id.compensationType_LL_tem, "field 'compensationType_LL_tem'", LinearLayout.class);
    target.accidentType_LL_tem = Utils.findRequiredViewAsType(source, R.id.accidentType_LL_tem, "field 'accidentType_LL_tem'", LinearLayout.class);
    target.caseScope_te_ll = Utils.findRequiredViewAsType(source, R.id.caseScope_te_ll, "field 'caseScope_te_ll'", LinearLayout.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.deliveryTime_Tv_tem, "field 'deliveryTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_maxLayout, "field 'progressMaxLayout' and method 'onViewClicked'");
    target.progressMaxLayout = Utils.castView(view, R.id.progress_maxLayout, "field 'progressMaxLayout'", FrameLayout.class);
    progressMaxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caseStatusTv = Utils.findRequiredViewAsType(source, R.id.caseStatus_Tv, "field 'caseStatusTv'", TextView.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.caseType_Tv, "field 'caseTypeTv'", TextView.class);
    target.caseScopeTeTv = Utils.findRequiredViewAsType(source, R.id.caseScope_te_Tv, "field 'caseScopeTeTv'", TextView.class);
    target.compensationTypeTv = Utils.findRequiredViewAsType(source, R.id.compensationType_Tv_tem, "field 'compensationTypeTv'", TextView.class);
    target.accidentTypeTv = Utils.findRequiredViewAsType(source, R.id.accidentType_Tv_tem, "field 'accidentTypeTv'", TextView.class);
    // beizhuTv is typed EditText, unlike the other text fields, so only an EditText or a subclass
    // satisfies this lookup.
    target.beizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_Tv, "field 'beizhuTv'", EditText.class);
    target.markvTv = Utils.findRequiredViewAsType(source, R.id.markv_Tv, "field 'markvTv'", TextView.class);
    target.beizhuHistoryTv = Utils.findRequiredViewAsType(source, R.id.beizhuHistory_Tv, "field 'beizhuHistoryTv'", TextView.class);
    target.caseContent = Utils.findRequiredViewAsType(source, R.id.caseContent_Tv, "field 'caseContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touchImageView_fl, "field 'touchImageViewFl' and method 'onViewClicked'");
    target.touchImageViewFl = Utils.castView(view, R.id.touchImageView_fl, "field 'touchImageViewFl'", FrameLayout.class);
    touchImageViewFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // temporary_Rv must be a RecyclerView. Its adapter and layout manager are not set here.
    target.temporaryRv = Utils.findRequiredViewAsType(source, R.id.temporary_Rv, "field 'temporaryRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detailsBack_img, "field 'detailsBackImg' and method 'onViewClicked'");
    target.detailsBackImg = Utils.castView(view, R.id.detailsBack_img, "field 'detailsBackImg'", ImageView.class);
    detailsBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.zbMessageLv = Utils.findRequiredViewAsType(source, R.id.zbMessage_Lv, "field 'zbMessageLv'", LinearLayout.class);
    target.zbMessageTv = Utils.findRequiredViewAsType(source, R.id.zbMessage_Tv, "field 'zbMessageTv'", TextView.class);
    target.feeCarNumberTv = Utils.findRequiredViewAsType(source, R.id.feeCarNumber_Tv, "field 'feeCarNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoLoss_Tv, "field 'videoLossTv' and method 'onViewClicked'");
    target.videoLossTv = Utils.castView(view, R.id.videoLoss_Tv, "field 'videoLossTv'", TextView.class);
    videoLossTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.urgentFlagTv = Utils.findRequiredViewAsType(source, R.id.urgentFlag_Tv_tem, "field 'urgentFlagTv'", TextView.class);
    target.zuoxiNameTv = Utils.findRequiredViewAsType(source, R.id.zuoxiName_Tv, "field 'zuoxiNameTv'", TextView.class);
    // feeManCallPhone is bound for its click only. No activity field receives it, and its sole
    // reference is feeManCallPhoneView.
    view = Utils.findRequiredView(source, R.id.feeManCallPhone, "method 'onViewClicked'");
    feeManCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ImgLoss_Tv is likewise click-only and is kept only in imgLossTvView.
    view = Utils.findRequiredView(source, R.id.ImgLoss_Tv, "method 'onViewClicked'");
    imgLossTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases in two passes: first every activity field the constructor assigned, then each
   * listener view.
   */
  @Override
  public void unbind() {
    TemporaryCaseActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again, since target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled first, so even if a later step throws, the next unbind fails the check
    // above. The local copy keeps the activity for the rest of this method.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views, so activity code
    // that reads them afterwards gets null.
    target.timeTv = null;
    target.estimateTv = null;
    target.agreementTv = null;
    target.ReportNoTv = null;
    target.seatUserContact_Tv = null;
    target.LicensePlateNumberTv = null;
    target.LicensePersonNameTv = null;
    target.LicensePersonPhoneTv = null;
    target.BrandRangeTv = null;
    target.zuoxiTv = null;
    target.vpImages = null;
    target.BrandRangeLv = null;
    target.caseStatusLL = null;
    target.estimateLv = null;
    target.compensationType_LL_tem = null;
    target.accidentType_LL_tem = null;
    target.caseScope_te_ll = null;
    target.deliveryTimeTv = null;
    target.progressMaxLayout = null;
    target.caseStatusTv = null;
    target.caseTypeTv = null;
    target.caseScopeTeTv = null;
    target.compensationTypeTv = null;
    target.accidentTypeTv = null;
    target.beizhuTv = null;
    target.markvTv = null;
    target.beizhuHistoryTv = null;
    target.caseContent = null;
    target.touchImageViewFl = null;
    target.temporaryRv = null;
    target.detailsBackImg = null;
    target.progressTv = null;
    target.zbMessageLv = null;
    target.zbMessageTv = null;
    target.feeCarNumberTv = null;
    target.videoLossTv = null;
    target.urgentFlagTv = null;
    target.zuoxiNameTv = null;

    // Each listener is removed before its reference is dropped, so a later click on a view that is
    // still attached no longer reaches onViewClicked on the released activity.
    feeManCallPhoneView.setOnClickListener(null);
    feeManCallPhoneView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    touchImageViewFlView.setOnClickListener(null);
    touchImageViewFlView = null;
    videoLossTvView.setOnClickListener(null);
    videoLossTvView = null;
    detailsBackImgView.setOnClickListener(null);
    detailsBackImgView = null;
    imgLossTvView.setOnClickListener(null);
    imgLossTvView = null;
    progressMaxLayoutView.setOnClickListener(null);
    progressMaxLayoutView = null;
  }
}
