/*
 * Connects an ImageAssessmentActivityWH to the views of its inflated layout, then undoes that link
 * on request. The constructor looks up each view by resource ID, casts it, and stores it in a
 * field of the activity. For clickable views it also attaches a debouncing listener that forwards
 * to the activity's single onViewClicked method. Those clickable views are also kept in this
 * binder's own fields, because unbind needs them later to remove the listeners. unbind must be
 * called at most once; it clears both the activity's fields and the listeners.
 */
package com.lansalix.video.hb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class ImageAssessmentActivityWH_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which then serves as the marker that the
   * bindings were already cleared.
   */
  private ImageAssessmentActivityWH target;

  /**
   * Each of these fields holds a view that was given a click listener, kept only so unbind can
   * detach that listener. The activity's own view fields are cleared separately.
   */
  private View caseTypeView;
  private View delectImgView;
  private View canelabenView;
  private View audioPlayView;
  private View touchImageRlView;
  private View progressMaxLayoutView;
  private View progressTvView;
  private View selectTvView;
  private View brandRangeView;
  private View accidentTypeView;
  private View carTypeView;
  private View delectStartManView;
  private View delectStartPhoneView;
  private View changjingView;
  private View caseSaveView;
  private View timeLyView;
  private View detailsBackView;
  private View photoAlbumSelectView;
  private View imgFeeView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set. Otherwise the required lookups find nothing and throw.
   */
  public ImageAssessmentActivityWH_ViewBinding(ImageAssessmentActivityWH target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException if an ID is absent from source or the view has
   * the wrong type. The quoted description string goes into that message. A failure partway leaves
   * the earlier target fields already assigned. The target parameter is final because every
   * anonymous listener below captures it.
   */
  public ImageAssessmentActivityWH_ViewBinding(final ImageAssessmentActivityWH target, View source) {
    this.target = target;

    // Plain view fields are found and cast in one call, because no listener has to be attached to
    // them.
    target.scvMax = Utils.findRequiredViewAsType(source, R.id.scv_max, "field 'scvMax'", ScrollView.class);
    target.caseNumberTv = Utils.findRequiredViewAsType(source, R.id.caseNumber_Tv, "field 'caseNumberTv'", EditText.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.carNumber_Tv, "field 'carNumberTv'", EditText.class);
    // Clickable views are looked up uncast first so the same View can be stored in a listener
    // field and given a listener. A separate castView then fills the typed field on the activity.
    View view = Utils.findRequiredView(source, R.id.caseType_Tv, "field 'caseTypeTv' and method 'onViewClicked'");
    target.caseTypeTv = Utils.castView(view, R.id.caseType_Tv, "field 'caseTypeTv'", TextView.class);
    caseTypeView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
    // runnable runs on the main thread. If caseType and then caseSave are tapped within that
    // window, only the caseType click reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method and passes the clicked view, so onViewClicked must
        // tell the sources apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    // Same find-and-cast pattern as the fields above; this grid only receives a field and no click
    // handling.
    target.selectImagesGv = Utils.findRequiredViewAsType(source, R.id.selectImages_Gv, "field 'selectImagesGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.delect_img, "field 'delectImg' and method 'onViewClicked'");
    target.delectImg = Utils.castView(view, R.id.delect_img, "field 'delectImg'", ImageView.class);
    delectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same clickable pattern: uncast lookup, typed field on the activity, then a stored reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.canelaben_Tv, "field 'canelabenTv' and method 'onViewClicked'");
    target.canelabenTv = Utils.castView(view, R.id.canelaben_Tv, "field 'canelabenTv'", TextView.class);
    canelabenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.GPSTv = Utils.findRequiredViewAsType(source, R.id.GPS_tv, "field 'GPSTv'", TextView.class);
    target.caseDescribeTv = Utils.findRequiredViewAsType(source, R.id.caseDescribe_Tv, "field 'caseDescribeTv'", EditText.class);
    target.audioFilePath = Utils.findRequiredViewAsType(source, R.id.audioFilePath_Tv, "field 'audioFilePath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audioPlay_img, "field 'audioPlay' and method 'onViewClicked'");
    target.audioPlay = Utils.castView(view, R.id.audioPlay_img, "field 'audioPlay'", ImageView.class);
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touchImageView_rl, "field 'touchImageViewRl' and method 'onViewClicked'");
    target.touchImageViewRl = Utils.castView(view, R.id.touchImageView_rl, "field 'touchImageViewRl'", FrameLayout.class);
    touchImageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image pager is only bound as a field; its adapter and page handling are set up by the
    // activity, not here.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_imgs, "field 'vpImages'", ViewPager.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.PewsCountT = Utils.findRequiredViewAsType(source, R.id.PewsCount_T, "field 'PewsCountT'", EditText.class);
    target.beizhuEd = Utils.findRequiredViewAsType(source, R.id.beizhu_Ed, "field 'beizhuEd'", EditText.class);
    target.imgHistoryRv = Utils.findRequiredViewAsType(source, R.id.imgHistory_Rv, "field 'imgHistoryRv'", RecyclerView.class);
    target.imgHistoryLy = Utils.findRequiredViewAsType(source, R.id.imgHistory_Ly, "field 'imgHistoryLy'", LinearLayout.class);
    target.lvAllocationRule = Utils.findRequiredViewAsType(source, R.id.lv_allocationRule, "field 'lvAllocationRule'", LinearLayout.class);
    // The progress container and the progress text below both get listeners, so a tap on either
    // one reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.progress_maxLayout, "field 'progressMaxLayout' and method 'onViewClicked'");
    target.progressMaxLayout = Utils.castView(view, R.id.progress_maxLayout, "field 'progressMaxLayout'", FrameLayout.class);
    progressMaxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_tv, "field 'progressTv' and method 'onViewClicked'");
    target.progressTv = Utils.castView(view, R.id.progress_tv, "field 'progressTv'", TextView.class);
    progressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_Tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.select_Tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The license holder's name and phone fields are bound without listeners. The separate delete
    // images for them are bound further down by click only.
    target.LicensePersonNameEd = Utils.findRequiredViewAsType(source, R.id.LicensePersonName_Ed, "field 'LicensePersonNameEd'", EditText.class);
    target.LicensePersonPhoneEd = Utils.findRequiredViewAsType(source, R.id.LicensePersonPhone_Ed, "field 'LicensePersonPhoneEd'", EditText.class);
    target.estimateEd = Utils.findRequiredViewAsType(source, R.id.estimate_Ed, "field 'estimateEd'", EditText.class);
    target.estimateLv = Utils.findRequiredViewAsType(source, R.id.estimate_Lv, "field 'estimateLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.BrandRange_Tv, "field 'BrandRangeTv' and method 'onViewClicked'");
    target.BrandRangeTv = Utils.castView(view, R.id.BrandRange_Tv, "field 'BrandRangeTv'", TextView.class);
    brandRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BrandRangeLv = Utils.findRequiredViewAsType(source, R.id.BrandRange_Lv, "field 'BrandRangeLv'", LinearLayout.class);
    target.ModelOfCarLv = Utils.findRequiredViewAsType(source, R.id.ModelOfCar_Lv, "field 'ModelOfCarLv'", LinearLayout.class);
    target.ModelOfCarEd = Utils.findRequiredViewAsType(source, R.id.ModelOfCar_Ed, "field 'ModelOfCarEd'", EditText.class);
    target.accidentType_ll = Utils.findRequiredViewAsType(source, R.id.accidentType_ll, "field 'accidentType_ll'", LinearLayout.class);
    target.carType_ll = Utils.findRequiredViewAsType(source, R.id.carType_ll, "field 'carType_ll'", LinearLayout.class);
    // The accident type and car type text views are clickable, while their surrounding linear
    // layouts above are plain fields.
    view = Utils.findRequiredView(source, R.id.accidentType_Tv, "field 'accidentType_Tv' and method 'onViewClicked'");
    target.accidentType_Tv = Utils.castView(view, R.id.accidentType_Tv, "field 'accidentType_Tv'", TextView.class);
    accidentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carType_Tv, "field 'carType_Tv' and method 'onViewClicked'");
    target.carType_Tv = Utils.castView(view, R.id.carType_Tv, "field 'carType_Tv'", TextView.class);
    carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMuzhiTip = Utils.findRequiredViewAsType(source, R.id.tv_muzhi_tip, "field 'tvMuzhiTip'", TextView.class);
    // From here on, the views are bound only for their click: the activity gets no field for them.
    // The View reference stored in this binder is the only one that unbind can use to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_delectStartMan, "method 'onViewClicked'");
    delectStartManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delectStartPhone, "method 'onViewClicked'");
    delectStartPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changjing, "method 'onViewClicked'");
    changjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save control follows the same click-only pattern. Its handling lives entirely in
    // onViewClicked, identified by the caseSave_Tv ID.
    view = Utils.findRequiredView(source, R.id.caseSave_Tv, "method 'onViewClicked'");
    caseSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_Ly, "method 'onViewClicked'");
    timeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsBack_img, "method 'onViewClicked'");
    detailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PhotoAlbumSelect_Tv, "method 'onViewClicked'");
    photoAlbumSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only binding; every listener field declared above has been assigned by this
    // point, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.imgFee_img, "method 'onViewClicked'");
    imgFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before any other work. A second call
    // therefore finds null and throws instead of running against views that are already cleared.
    ImageAssessmentActivityWH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set on the activity, so the activity no longer
    // refers to views from this layout.
    target.scvMax = null;
    target.caseNumberTv = null;
    target.carNumberTv = null;
    target.caseTypeTv = null;
    target.selectImagesGv = null;
    target.delectImg = null;
    target.canelabenTv = null;
    target.GPSTv = null;
    target.caseDescribeTv = null;
    target.audioFilePath = null;
    target.audioPlay = null;
    target.touchImageViewRl = null;
    target.vpImages = null;
    target.timeTv = null;
    target.PewsCountT = null;
    target.beizhuEd = null;
    target.imgHistoryRv = null;
    target.imgHistoryLy = null;
    target.lvAllocationRule = null;
    target.progressMaxLayout = null;
    target.progressTv = null;
    target.selectTv = null;
    target.LicensePersonNameEd = null;
    target.LicensePersonPhoneEd = null;
    target.estimateEd = null;
    target.estimateLv = null;
    target.BrandRangeTv = null;
    target.BrandRangeLv = null;
    target.ModelOfCarLv = null;
    target.ModelOfCarEd = null;
    target.accidentType_ll = null;
    target.carType_ll = null;
    target.accidentType_Tv = null;
    target.carType_Tv = null;
    target.tvMuzhiTip = null;

    // Each listener captures the activity. Removing it breaks the link from the view back to the
    // activity. Each view is detached before its field is nulled, since reversing the two steps
    // would throw a NullPointerException.
    caseTypeView.setOnClickListener(null);
    caseTypeView = null;
    delectImgView.setOnClickListener(null);
    delectImgView = null;
    canelabenView.setOnClickListener(null);
    canelabenView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    touchImageRlView.setOnClickListener(null);
    touchImageRlView = null;
    progressMaxLayoutView.setOnClickListener(null);
    progressMaxLayoutView = null;
    progressTvView.setOnClickListener(null);
    progressTvView = null;
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    brandRangeView.setOnClickListener(null);
    brandRangeView = null;
    accidentTypeView.setOnClickListener(null);
    accidentTypeView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    // The click-only views have no field on the activity. Clearing their listeners here is the
    // only cleanup they get.
    delectStartManView.setOnClickListener(null);
    delectStartManView = null;
    delectStartPhoneView.setOnClickListener(null);
    delectStartPhoneView = null;
    changjingView.setOnClickListener(null);
    changjingView = null;
    caseSaveView.setOnClickListener(null);
    caseSaveView = null;
    timeLyView.setOnClickListener(null);
    timeLyView = null;
    detailsBackView.setOnClickListener(null);
    detailsBackView = null;
    photoAlbumSelectView.setOnClickListener(null);
    photoAlbumSelectView = null;
    // After this, the binder keeps no view or activity references. Any further use of it beyond
    // the guarded unbind call has nothing left to act on.
    imgFeeView.setOnClickListener(null);
    imgFeeView = null;
  }
}
