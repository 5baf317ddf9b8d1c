/*
 * Connects the views of the ImageAssessmentActivity layout to fields on the activity and routes
 * clicks on many of them to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under a source view, casts it to the field's widget type and stores it
 * on the activity. It also keeps each clickable view in one of this object's own fields so the
 * listener can be removed later. unbind must run at most once after construction: it nulls the
 * activity's view fields, detaches every listener and drops the activity reference, and a second
 * call throws.
 */
package com.lansalix.video.activity;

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

/**
 * Holds the activity reference and one field per clickable view; the activity's widget fields live
 * on the activity, and this object only assigns and clears them.
 */
public class ImageAssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private ImageAssessmentActivity target;

  /**
   * Views kept only so unbind can detach their click listeners; each of these fields is assigned
   * once in the constructor and nulled in unbind.
   */
  private View caseTypeTvView;

  private View delectImgView;

  private View canelabenTvView;

  private View audioPlayView;

  private View touchImageViewRlView;

  private View progressMaxLayoutView;

  private View progressView;

  private View selectView;

  private View brandRangeTvView;

  private View accidentTypeTvImView;

  private View compensationTypeTvImView;

  private View caseScopeImgTvView;

  /**
   * This field and the ones after it refer to views that receive clicks but have no matching field
   * on the activity, so this object holds the binding's only reference to them.
   */
  private View imgDelectStartManView;

  private View imgDelectStartPhoneView;

  private View changjingView;

  private View caseSaveTvView;

  private View timeLyView;

  private View detailsBackImgView;

  private View photoAlbumSelectTvView;

  private View cameraSelectTvView;

  private View imgFeeView;

  /**
   * Binds against the window's decor view, so lookups search the whole window; the activity's
   * content view must already be set, or the required lookups find nothing and throw.
   */
  public ImageAssessmentActivity_ViewBinding(ImageAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views found under source. If a required id is absent, or its view has the wrong widget
   * type, the library throws with the quoted field or method description in the message, and the
   * bindings made before that point stay in place.
   */
  public ImageAssessmentActivity_ViewBinding(final ImageAssessmentActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it holds the looked-up view long enough to
    // cast it, keep it in this object's matching field and attach the listener.
    View view;
    // Display-only views are looked up and cast in one call and get no listener.
    target.scvMax = Utils.findRequiredViewAsType(source, R.id.scv_max, "field 'scvMax'", ScrollView.class);
    target.caseNumberTv = Utils.findRequiredViewAsType(source, R.id.caseNumber_Tv, "field 'caseNumberTv'", EditText.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.carNumber_Tv, "field 'carNumberTv'", EditText.class);
    // Views that are both an activity field and a click target are fetched untyped first, because
    // the same View instance is needed for the cast, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.caseType_Tv, "field 'caseTypeTv' and method 'onViewClicked'");
    target.caseTypeTv = Utils.castView(view, R.id.caseType_Tv, "field 'caseTypeTv'", TextView.class);
    caseTypeTvView = view;
    // Every listener forwards to target.onViewClicked with the clicked view, so the activity must
    // tell the sources apart by view id. DebouncingOnClickListener suppresses a click that arrives
    // before the re-enable step it posts to the main thread after the previous click. A second tap
    // delivered within that gap therefore produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.canelaben_Tv, "field 'canelabenTv' and method 'onViewClicked'");
    target.canelabenTv = Utils.castView(view, R.id.canelaben_Tv, "field 'canelabenTv'", TextView.class);
    canelabenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // GPSTv and the other fields bound with findRequiredViewAsType get no click routing from this
    // class.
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
    touchImageViewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare an androidx ViewPager here, and an androidx RecyclerView for
    // imgHistoryRv below, or castView rejects the view and binding stops.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_imgs, "field 'vpImages'", ViewPager.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.PewsCountT = Utils.findRequiredViewAsType(source, R.id.PewsCount_T, "field 'PewsCountT'", EditText.class);
    target.beizhuEd = Utils.findRequiredViewAsType(source, R.id.beizhu_Ed, "field 'beizhuEd'", EditText.class);
    target.imgHistoryRv = Utils.findRequiredViewAsType(source, R.id.imgHistory_Rv, "field 'imgHistoryRv'", RecyclerView.class);
    target.imgHistoryLy = Utils.findRequiredViewAsType(source, R.id.imgHistory_Ly, "field 'imgHistoryLy'", LinearLayout.class);
    target.lvAllocationRule = Utils.findRequiredViewAsType(source, R.id.lv_allocationRule, "field 'lvAllocationRule'", LinearLayout.class);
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
    // The reference is kept as progressView rather than under the field's progressTv name; unbind
    // clears it under this name, so a rename has to change both places.
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_Tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.select_Tv, "field 'selectTv'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LicensePersonNameEd = Utils.findRequiredViewAsType(source, R.id.LicensePersonName_Ed, "field 'LicensePersonNameEd'", EditText.class);
    target.LicensePersonPhoneEd = Utils.findRequiredViewAsType(source, R.id.LicensePersonPhone_Ed, "field 'LicensePersonPhoneEd'", EditText.class);
    target.estimateEd = Utils.findRequiredViewAsType(source, R.id.estimate_Ed, "field 'estimateEd'", EditText.class);
    target.estimateLv = Utils.findRequiredViewAsType(source, R.id.estimate_Lv, "field 'estimateLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.BrandRange_Tv, "field 'BrandRangeTv' and method 'onViewClicked'");
    target.BrandRangeTv = Utils.castView(view, R.id.BrandRange_Tv, "field 'BrandRangeTv'", TextView.class);
    brandRangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BrandRangeLv = Utils.findRequiredViewAsType(source, R.id.BrandRange_Lv, "field 'BrandRangeLv'", LinearLayout.class);
    // compensationType_LL_im and accidentType_LL_im are bound without listeners; the clickable
    // views in that area are the _Tv_im ones bound next.
    target.compensationType_LL_im = Utils.findRequiredViewAsType(source, R.id.compensationType_LL_im, "field 'compensationType_LL_im'", LinearLayout.class);
    target.accidentType_LL_im = Utils.findRequiredViewAsType(source, R.id.accidentType_LL_im, "field 'accidentType_LL_im'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.accidentType_Tv_im, "field 'accidentType_Tv_im' and method 'onViewClicked'");
    target.accidentType_Tv_im = Utils.castView(view, R.id.accidentType_Tv_im, "field 'accidentType_Tv_im'", TextView.class);
    accidentTypeTvImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.compensationType_Tv_im, "field 'compensationType_Tv_im' and method 'onViewClicked'");
    target.compensationType_Tv_im = Utils.castView(view, R.id.compensationType_Tv_im, "field 'compensationType_Tv_im'", TextView.class);
    compensationTypeTvImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caseScope_img_Tv, "field 'caseScopeImgTv' and method 'onViewClicked'");
    target.caseScopeImgTv = Utils.castView(view, R.id.caseScope_img_Tv, "field 'caseScopeImgTv'", TextView.class);
    caseScopeImgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.urgentFlagTv = Utils.findRequiredViewAsType(source, R.id.urgentFlag_Tv, "field 'urgentFlagTv'", TextView.class);
    target.caseScope_img_ll = Utils.findRequiredViewAsType(source, R.id.caseScope_img_ll, "field 'caseScope_img_ll'", LinearLayout.class);
    target.select_factory_Tv = Utils.findRequiredViewAsType(source, R.id.select_factory_Tv, "field 'select_factory_Tv'", TextView.class);
    target.lv_factory = Utils.findRequiredViewAsType(source, R.id.lv_factory, "field 'lv_factory'", LinearLayout.class);
    // From here on each view is only a click target: the description names just the method, no
    // cast is made, and any widget type satisfies the lookup.
    view = Utils.findRequiredView(source, R.id.img_delectStartMan, "method 'onViewClicked'");
    imgDelectStartManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delectStartPhone, "method 'onViewClicked'");
    imgDelectStartPhoneView = view;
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
    view = Utils.findRequiredView(source, R.id.caseSave_Tv, "method 'onViewClicked'");
    caseSaveTvView = view;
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
    detailsBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PhotoAlbumSelect_Tv, "method 'onViewClicked'");
    photoAlbumSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraSelect_Tv, "method 'onViewClicked'");
    cameraSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. A new clickable view needs three pieces: a field above, a block
    // here, and a matching pair of lines in unbind. Without the unbind lines its listener would
    // keep the activity reachable after unbinding.
    view = Utils.findRequiredView(source, R.id.imgFee_img, "method 'onViewClicked'");
    imgFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings; after it returns, activity code that reads any bound field gets null,
   * and the views no longer forward clicks.
   */
  @Override
  public void unbind() {
    ImageAssessmentActivity target = this.target;
    // The first call leaves this.target null, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The shared reference is dropped before the clearing; the local copy keeps the activity
    // reachable for the field assignments below.
    this.target = null;

    // Each line pairs with an assignment in the constructor, so adding or removing a binding there
    // needs the matching line here.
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
    target.compensationType_LL_im = null;
    target.accidentType_LL_im = null;
    target.accidentType_Tv_im = null;
    target.compensationType_Tv_im = null;
    target.caseScopeImgTv = null;
    target.urgentFlagTv = null;
    target.caseScope_img_ll = null;
    target.select_factory_Tv = null;
    target.lv_factory = null;

    // Each anonymous listener captures target, so removing the listeners keeps a view that
    // outlives the activity from holding the activity through its click listener; the field is
    // then nulled so this object drops the view too.
    caseTypeTvView.setOnClickListener(null);
    caseTypeTvView = null;
    delectImgView.setOnClickListener(null);
    delectImgView = null;
    canelabenTvView.setOnClickListener(null);
    canelabenTvView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    touchImageViewRlView.setOnClickListener(null);
    touchImageViewRlView = null;
    progressMaxLayoutView.setOnClickListener(null);
    progressMaxLayoutView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    brandRangeTvView.setOnClickListener(null);
    brandRangeTvView = null;
    accidentTypeTvImView.setOnClickListener(null);
    accidentTypeTvImView = null;
    compensationTypeTvImView.setOnClickListener(null);
    compensationTypeTvImView = null;
    caseScopeImgTvView.setOnClickListener(null);
    caseScopeImgTvView = null;
    imgDelectStartManView.setOnClickListener(null);
    imgDelectStartManView = null;
    imgDelectStartPhoneView.setOnClickListener(null);
    imgDelectStartPhoneView = null;
    changjingView.setOnClickListener(null);
    changjingView = null;
    caseSaveTvView.setOnClickListener(null);
    caseSaveTvView = null;
    timeLyView.setOnClickListener(null);
    timeLyView = null;
    detailsBackImgView.setOnClickListener(null);
    detailsBackImgView = null;
    photoAlbumSelectTvView.setOnClickListener(null);
    photoAlbumSelectTvView = null;
    cameraSelectTvView.setOnClickListener(null);
    cameraSelectTvView = null;
    imgFeeView.setOnClickListener(null);
    imgFeeView = null;
  }
}
