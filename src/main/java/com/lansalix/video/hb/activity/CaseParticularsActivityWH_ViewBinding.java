/*
 * Connects a CaseParticularsActivityWH instance to the views of its layout. The constructor looks
 * up each view by resource id, stores it in a field of the activity, and gives five views click
 * handlers that all forward to the activity's one onViewClicked method. Those five views are also
 * held here so that unbind can detach their listeners later. unbind may run once, after
 * construction: it clears the activity's view fields and the listeners, and a second call throws.
 */
package com.lansalix.video.hb.activity;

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

public class CaseParticularsActivityWH_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CaseParticularsActivityWH target;

  /**
   * Clicked views are kept only so unbind can remove their listeners. The last three of them have
   * no matching field on the activity.
   */
  private View touchImageViewRlView;

  private View lossConfirmationTvView;

  private View detailsBackImgView;

  private View videoLossView;

  private View imgsUpLoadView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public CaseParticularsActivityWH_ViewBinding(CaseParticularsActivityWH target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is searched for under source. Each lookup is required, so a missing id makes
   * construction fail, and the quoted description names the field or method in the error.
   */
  public CaseParticularsActivityWH_ViewBinding(final CaseParticularsActivityWH target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a field.
    View view;
    target.ReportNoTv = Utils.findRequiredViewAsType(source, R.id.ReportNo_Tv, "field 'ReportNoTv'", TextView.class);
    target.LicensePlateNumberTv = Utils.findRequiredViewAsType(source, R.id.LicensePlateNumber_Tv, "field 'LicensePlateNumberTv'", TextView.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.caseType_Tv, "field 'caseTypeTv'", TextView.class);
    target.caseMonryTv = Utils.findRequiredViewAsType(source, R.id.caseMonry_Tv, "field 'caseMonryTv'", TextView.class);
    target.dsTypeTv = Utils.findRequiredViewAsType(source, R.id.dsType_Tv, "field 'dsTypeTv'", TextView.class);
    target.PewsCountTv = Utils.findRequiredViewAsType(source, R.id.PewsCount_Tv, "field 'PewsCountTv'", TextView.class);
    target.caseparticularsGv = Utils.findRequiredViewAsType(source, R.id.caseparticulars_Gv, "field 'caseparticularsGv'", GridView.class);
    target.seceFeeTimeTv = Utils.findRequiredViewAsType(source, R.id.seceFeeTime_Tv, "field 'seceFeeTimeTv'", TextView.class);
    // Looked up as a plain View first so the same object can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.touchImageView_rl, "field 'touchImageViewRl' and method 'onViewClicked'");
    target.touchImageViewRl = Utils.castView(view, R.id.touchImageView_rl, "field 'touchImageViewRl'", FrameLayout.class);
    touchImageViewRlView = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous click's
    // handling has returned to the main loop, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all five clicked views, so onViewClicked has to tell them apart
        // by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_imgs, "field 'vpImages'", ViewPager.class);
    // These ids end in _Ed but are bound only as TextView, so the layout element may be a TextView
    // or any subclass of it.
    target.LicensePersonNameTv = Utils.findRequiredViewAsType(source, R.id.LicensePersonName_Ed, "field 'LicensePersonNameTv'", TextView.class);
    target.LicensePersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.LicensePersonPhone_Ed, "field 'LicensePersonPhoneTv'", TextView.class);
    target.zuoxiName_ed_Tv = Utils.findRequiredViewAsType(source, R.id.zuoxiName_ed_Tv, "field 'zuoxiName_ed_Tv'", TextView.class);
    target.predict_money_tv = Utils.findRequiredViewAsType(source, R.id.predict_money_tv, "field 'predict_money_tv'", TextView.class);
    target.brandName_tv = Utils.findRequiredViewAsType(source, R.id.brandName_tv, "field 'brandName_tv'", TextView.class);
    target.brandName_ll = Utils.findRequiredViewAsType(source, R.id.brandName_ll, "field 'brandName_ll'", LinearLayout.class);
    target.model_of_car_tv = Utils.findRequiredViewAsType(source, R.id.model_of_car_tv, "field 'model_of_car_tv'", TextView.class);
    target.model_of_car_ll = Utils.findRequiredViewAsType(source, R.id.model_of_car_ll, "field 'model_of_car_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.LossConfirmation_Tv, "field 'LossConfirmationTv' and method 'onViewClicked'");
    target.LossConfirmationTv = Utils.castView(view, R.id.LossConfirmation_Tv, "field 'LossConfirmationTv'", TextView.class);
    lossConfirmationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cas_leaving_message_Tv = Utils.findRequiredViewAsType(source, R.id.cas_leaving_message_Tv, "field 'cas_leaving_message_Tv'", TextView.class);
    target.accidentType_Tv = Utils.findRequiredViewAsType(source, R.id.accidentType_Tv, "field 'accidentType_Tv'", TextView.class);
    target.carType_Tv = Utils.findRequiredViewAsType(source, R.id.carType_Tv, "field 'carType_Tv'", TextView.class);
    target.accidentTimetv = Utils.findRequiredViewAsType(source, R.id.accident_Time_tv, "field 'accidentTimetv'", TextView.class);
    target.cas_leaving_message_LL = Utils.findRequiredViewAsType(source, R.id.cas_leaving_message_LL, "field 'cas_leaving_message_LL'", LinearLayout.class);
    target.accidentType_ll = Utils.findRequiredViewAsType(source, R.id.accidentType_ll, "field 'accidentType_ll'", LinearLayout.class);
    // Bound only for the click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.detailsBack_img, "method 'onViewClicked'");
    detailsBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoLoss_Tv, "method 'onViewClicked'");
    videoLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsUpLoad_Tv, "method 'onViewClicked'");
    imgsUpLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything is cleared, so a second call throws
    // IllegalStateException instead of clearing again.
    CaseParticularsActivityWH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.ReportNoTv = null;
    target.LicensePlateNumberTv = null;
    target.caseTypeTv = null;
    target.caseMonryTv = null;
    target.dsTypeTv = null;
    target.PewsCountTv = null;
    target.caseparticularsGv = null;
    target.seceFeeTimeTv = null;
    target.touchImageViewRl = null;
    target.vpImages = null;
    target.LicensePersonNameTv = null;
    target.LicensePersonPhoneTv = null;
    target.zuoxiName_ed_Tv = null;
    target.predict_money_tv = null;
    target.brandName_tv = null;
    target.brandName_ll = null;
    target.model_of_car_tv = null;
    target.model_of_car_ll = null;
    target.LossConfirmationTv = null;
    target.cas_leaving_message_Tv = null;
    target.accidentType_Tv = null;
    target.carType_Tv = null;
    target.accidentTimetv = null;
    target.cas_leaving_message_LL = null;
    target.accidentType_ll = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    touchImageViewRlView.setOnClickListener(null);
    touchImageViewRlView = null;
    lossConfirmationTvView.setOnClickListener(null);
    lossConfirmationTvView = null;
    detailsBackImgView.setOnClickListener(null);
    detailsBackImgView = null;
    videoLossView.setOnClickListener(null);
    videoLossView = null;
    imgsUpLoadView.setOnClickListener(null);
    imgsUpLoadView = null;
  }
}
