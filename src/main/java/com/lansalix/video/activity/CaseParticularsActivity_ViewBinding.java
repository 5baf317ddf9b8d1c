/*
 * Looks up each view by id in the source view and stores it in the target activity's fields.
 * Lookup fails at once if a view is missing or has the wrong type. Four views get debounced click
 * listeners that all call the same onViewClicked with the clicked view. unbind nulls every field
 * and listener in turn, and a second unbind throws.
 */
package com.lansalix.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

/**
 * Binds the views of CaseParticularsActivity's layout into its fields and routes clicks on 4 views
 * to onViewClicked. One instance serves one binding, and unbind releases it.
 */
public class CaseParticularsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that is already released.
   */
  private CaseParticularsActivity target;

  /**
   * These four hold the clicked views so unbind can detach their listeners, including views the
   * target keeps no field for.
   */
  private View detailsBackImgView;

  private View touchImageViewRlView;

  private View imgsUpLoadTvView;

  private View videoLossTvView;

  /**
   * Binds against the activity's decor view, so every id in its window is searched. The content
   * must be set before this runs.
   */
  public CaseParticularsActivity_ViewBinding(CaseParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type, with the description
   * string naming the field or method in the message.
   */
  public CaseParticularsActivity_ViewBinding(final CaseParticularsActivity target, View source) {
    this.target = target;

    View view;
    // Field names and ids do not always match; for example, seatUserContact_Tv is bound to
    // reportOfficeTv and LicensePlateNumberTv to licensePlateNumber.
    target.ReportNoTv = Utils.findRequiredViewAsType(source, R.id.reportNoTv, "field 'ReportNoTv'", TextView.class);
    target.urgentFlagTv = Utils.findRequiredViewAsType(source, R.id.urgentflag_Tv, "field 'urgentFlagTv'", TextView.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.deliveryTime_Tv, "field 'deliveryTimeTv'", TextView.class);
    target.estimateMoney_Tv = Utils.findRequiredViewAsType(source, R.id.estimateMoney_Tv, "field 'estimateMoney_Tv'", TextView.class);
    target.LicensePlateNumberTv = Utils.findRequiredViewAsType(source, R.id.licensePlateNumber, "field 'LicensePlateNumberTv'", TextView.class);
    target.PewsCountTv = Utils.findRequiredViewAsType(source, R.id.pewsCountTv, "field 'PewsCountTv'", TextView.class);
    target.LicensePersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.licensePersonPhoneTv, "field 'LicensePersonPhoneTv'", TextView.class);
    target.LicensePersonNameTv = Utils.findRequiredViewAsType(source, R.id.licensePersonNameTv, "field 'LicensePersonNameTv'", TextView.class);
    target.seatUserContact_Tv = Utils.findRequiredViewAsType(source, R.id.reportOfficeTv, "field 'seatUserContact_Tv'", TextView.class);
    target.caseScopeCaTv = Utils.findRequiredViewAsType(source, R.id.caseScope_ca, "field 'caseScopeCaTv'", TextView.class);
    target.caseScope_ca_ll = Utils.findRequiredViewAsType(source, R.id.caseScope_ca_ll, "field 'caseScope_ca_ll'", LinearLayout.class);
    target.caseMonryTv = Utils.findRequiredViewAsType(source, R.id.caseMonry, "field 'caseMonryTv'", TextView.class);
    target.accidentTypeTv = Utils.findRequiredViewAsType(source, R.id.accidentType_tv, "field 'accidentTypeTv'", TextView.class);
    // Bound as a LinearLayout, so the view behind this id must be one, or binding fails.
    target.accidentType_Tv_cas = Utils.findRequiredViewAsType(source, R.id.accidentType_Tv_cas, "field 'accidentType_Tv_cas'", LinearLayout.class);
    target.compensationType_LL_cas = Utils.findRequiredViewAsType(source, R.id.compensationType_ll, "field 'compensationType_LL_cas'", LinearLayout.class);
    target.compensationTypeTv = Utils.findRequiredViewAsType(source, R.id.compensationType_rf_tv, "field 'compensationTypeTv'", TextView.class);
    target.dsTypeTv = Utils.findRequiredViewAsType(source, R.id.dsType_tv, "field 'dsTypeTv'", TextView.class);
    target.seceFeeTimeTv = Utils.findRequiredViewAsType(source, R.id.seceFeeTime, "field 'seceFeeTimeTv'", TextView.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.caseType, "field 'caseTypeTv'", TextView.class);
    target.caseparticularsGv = Utils.findRequiredViewAsType(source, R.id.caseparticulars, "field 'caseparticularsGv'", GridView.class);
    // Also bound as a field on the target, which the other lookups above likewise fill.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vpImages, "field 'vpImages'", ViewPager.class);
    // This view is both a field and a click target. It is found once, cast to FrameLayout for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.touchImageView_rl, "field 'touchImageViewRl' and method 'onViewClicked'");
    target.touchImageViewRl = Utils.castView(view, R.id.touchImageView_rl, "field 'touchImageViewRl'", FrameLayout.class);
    touchImageViewRlView = view;
    // The debouncing listener drops a click that follows too closely on another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image, like the two views below, is only a click target with no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.detailsBack_img, "method 'onViewClicked'");
    detailsBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Upload text: found, kept for unbinding, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgsUpLoad_Tv, "method 'onViewClicked'");
    imgsUpLoadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Video loss text: handled the same way as the upload text.
    view = Utils.findRequiredView(source, R.id.videoLoss_Tv, "method 'onViewClicked'");
    videoLossTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseParticularsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.ReportNoTv = null;
    target.urgentFlagTv = null;
    target.deliveryTimeTv = null;
    target.estimateMoney_Tv = null;
    target.LicensePlateNumberTv = null;
    target.PewsCountTv = null;
    target.LicensePersonPhoneTv = null;
    target.LicensePersonNameTv = null;
    target.seatUserContact_Tv = null;
    target.caseScopeCaTv = null;
    target.caseScope_ca_ll = null;
    target.caseMonryTv = null;
    target.accidentTypeTv = null;
    target.accidentType_Tv_cas = null;
    target.compensationType_LL_cas = null;
    target.compensationTypeTv = null;
    target.dsTypeTv = null;
    target.seceFeeTimeTv = null;
    target.caseTypeTv = null;
    target.caseparticularsGv = null;
    target.vpImages = null;
    target.touchImageViewRl = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // target through the click closure.
    detailsBackImgView.setOnClickListener(null);
    detailsBackImgView = null;
    touchImageViewRlView.setOnClickListener(null);
    touchImageViewRlView = null;
    imgsUpLoadTvView.setOnClickListener(null);
    imgsUpLoadTvView = null;
    videoLossTvView.setOnClickListener(null);
    videoLossTvView = null;
  }
}
