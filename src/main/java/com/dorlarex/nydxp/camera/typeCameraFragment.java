/*
 * Builds on Camera2Fragment to pick the picture category the camera shoots into and to open the
 * matching picture list. getData fills the inherited fields (name, level, phototreeid, off,
 * registno, usercode, weizhi, pictureType) from the fragment arguments and saved preferences. It
 * may also show a bottom dialog whose tap swaps the category. updatathumb, gotoListActivity and
 * onActivityResult then read those fields: the thumbnail is rebuilt on resume and whenever the
 * picture set changes, and the list screen's result is applied to the picture store.
 * ConfigurationChanged rotates the buttons and swaps paired panel variants by the sign of the
 * orientation.
 */
package com.dorlarex.nydxp.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.dorlarex.common.utils.SharedPreferencesUtils;
import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.camera2.BottomDialog;
import com.dorlarex.nydxp.camera2.Camera2Fragment;
import com.dorlarex.nydxp.camera2.CustomDialog;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureManager;
import com.dorlarex.nydxp.camera2.data.PictureType;
import com.dorlarex.nydxp.camera2.data.Picture_;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;
import com.dorlarex.nydxp.plugin.McpTMFPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;

import timber.log.Timber;

public class typeCameraFragment extends Camera2Fragment {

    private static final String TAG = "typeCameraFragment";
    /**
     * Sent to McpTMFPlugin.getpicture as the "taskId" parameter and forwarded to the list screen;
     * the value "1000" selects its own intent layout in gotoListActivity.
     */
    protected String taskId;
    public String ChakanType;
    /**
     * True only when name is "未分类"; every launching branch of gotoListActivity turns it into
     * isChakanphotos "0", otherwise "1".
     */
    public boolean isChaKanCamera;
    /**
     * Stays empty unless name is "测试离线"; a non-empty value sends gotoListActivity down the offline
     * branch before any other check.
     */
    public String lixianname = "";
    public String SanZheChe;
    public boolean isZhankai;
    public boolean iszhecheyingcai;
    public boolean issanzhecheyingcai;
    public boolean issetshuiying;
    /**
     * Set to "1" for every name except "离线拍照模式", where it stays null; in this class it is only
     * logged.
     */
    protected String isoff;
    /**
     * Category name; the dialog tap can replace it, and updatathumb keeps only pictures whose
     * typeName equals it.
     */
    protected String name;
    protected String scheduleType;
    List<Picture> pictures;
    List<Picture> mPictures;
    /**
     * Position tapped in the child dialog; it indexes both carCaseTypes and the dialog's label
     * list.
     */
    private int index; // 下拉框选择的
    public String value;
    /**
     * Children of the resolved pictureType, in the same order as the labels shown in the dialog.
     */
    private List<PictureType> carCaseTypes; // 下拉框数据源
    private double longitude;
    private double latitude;

    @Override
    public void getData() {
        // The parent runs first, so every value assigned below overrides what it may have set.
        super.getData();
        Bundle bundle = getArguments();
        //获取是否是离线拍照
        name = bundle.getString("KEY_TYPE_NAME");
        // Any other name, including null, yields "1" here.
        if(!"离线拍照模式".equals(name)){
            isoff="1";
        }
        //获取任务类型
        scheduleType = bundle.getString("scheduleType");
        usercode = bundle.getString("usercode");
        level = bundle.getString("level");
        taskId = bundle.getString("taskId");
        iscancel = bundle.getBoolean("iscancel");
        collectFileType = bundle.getString("collectfiletype");
        phototreeid = bundle.getString("photoTreeId");
        haveChild = bundle.getString("haveChild");
        isshow = bundle.getBoolean("isshow");
        registno = bundle.getString("registerNo");
        value = bundle.getString("value");
        Timber.tag(TAG).e("传入照片参数：%s", "name" + name + "----scheduleType:" + scheduleType + "----phototreeid:" +
                phototreeid + "----level:" + level + "----collectFileType:" + collectFileType + "----haveChild:" + haveChild
                + "---isshow:" + isshow + "value==" + value+"isoff=="+isoff);
        // The arguments must carry KEY_TYPE_NAME, since equals is called on name from this point
        // on.
        if(name.equals("未分类")){
            isChaKanCamera=true;
        }else {
            isChaKanCamera=false;
        }
        // "测试离线" is resolved as the "离线拍照模式" type with an empty scheduleType; off is set to the
        // same "0" again further down.
        if("测试离线".equals(name)){
            lixianname = "离线拍照模式";
            off = "0";
            super.pictureType = PictureAppManager.getInstance().findPictureType("离线拍照模式", "");
        }else {
            // The two-argument lookup is used only when both photoTreeId and collectfiletype are
            // absent; if either one is present, the five-argument lookup also receives level.
            if (phototreeid == null && collectFileType == null) {
                super.pictureType = PictureAppManager.getInstance().findPictureType(name, scheduleType);
            } else {
                super.pictureType = PictureAppManager.getInstance().findPictureType(name, scheduleType, phototreeid, level, collectFileType);
            }
        }
        // With haveChild "1" the child list is offered; if pictureType is null the dialog still
        // opens, with no items.
        if ("1".equals(haveChild)) {
            ArrayList<String> strings = new ArrayList<>();
            if (super.pictureType != null) {
                // A null children list makes the loop throw.
                carCaseTypes = super.pictureType.children;
                // Labels are added in list order, so a dialog position maps straight back to
                // carCaseTypes.
                for (PictureType carCaseType : carCaseTypes) {
                    strings.add(carCaseType.name);
                }
            }
            new CustomDialog.Builder(getActivity())
                    .setAnimStyle(R.style.dialogWindowAnim) // 设置动画
                    .setCanceledOnTouchOutside(true) // 设置是否点击外部消失
                    .setGravity(Gravity.BOTTOM) // 设置位置
                    .setIsDimEnable(true) // 是否设置遮罩
                    .setY(20) // 设置偏移量
                    .setOnBottomItemClickListener(
                            new BottomDialog.BottomItemOnClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Dialog dialog) {
                                    // A tap can only arrive after getData has returned, so off and
                                    // registno, which are computed below from the old name, are
                                    // not recomputed; only name, level, phototreeid and
                                    // pictureType change.
                                    index = position;
                                    if (carCaseTypes != null && carCaseTypes.size() > 0) {
                                        name = strings.get(index);
                                        // Only CarCaseType children carry level and photoTreeId;
                                        // for other children the previous values stay.
                                        if (carCaseTypes.get(position) instanceof CarCaseType) {
                                            level = ((CarCaseType) carCaseTypes.get(position)).level;
                                            phototreeid = ((CarCaseType) carCaseTypes.get(position)).photoTreeId;
                                        }
                                        // The qualified super reference writes the parent's
                                        // pictureType field from inside the anonymous listener.
                                        typeCameraFragment.super.pictureType = carCaseTypes.get(index);
                                    }

                                }
                            })
                    .show(true, strings);
        }
        //获取保存的地址
        if (SharedPreferencesUtils.getParam(getActivity(), "地址", "").toString() != null &&
                !SharedPreferencesUtils.getParam(getActivity(), "经纬度", "").toString().isEmpty()) {
            weizhi = SharedPreferencesUtils.getParam(getActivity(), "地址", "").toString();
        } else {
            weizhi = "暂无位置信息";
        }
        if (SharedPreferencesUtils.getParam(getActivity(), "用户名", "").toString() != null &&
                !SharedPreferencesUtils.getParam(getActivity(), "用户名", "").toString().isEmpty()) {
            // level is replaced with the saved "用户名", so the "level" argument read above does not
            // outlive getData unless a dialog tap sets it again; "姓名" is the fallback when nothing
            // is saved.
            level = SharedPreferencesUtils.getParam(getActivity(), "用户名", "").toString();
            Log.d("结果==super.level", level);
        } else {
            level = "姓名";
        }
        // The saved usercode is consulted only when the arguments carried none, and it is kept
        // only if non-empty.
        if (usercode == null) {
            if (SharedPreferencesUtils.getParam(getActivity(), "usercode", "").toString() != null &&
                    !SharedPreferencesUtils.getParam(getActivity(), "usercode", "").toString().isEmpty()) {
                usercode = SharedPreferencesUtils.getParam(getActivity(), "usercode", "").toString();
                Log.d("结果==super.usercode", usercode);
            }
        }
        // off is "0" for both offline names and "1" otherwise; gotoListActivity's default branch
        // forwards it as isOffline.
        if ("离线拍照模式".equals(name) || "测试离线".equals(name)) {
            off = "0";
        } else {
            off = "1";
            // For online categories the case type's registno replaces the "registerNo" argument.
            registno = PictureAppManager.getInstance().getCaseType().getRegistno();
        }
    }

    @Override
    protected void updatathumb() {
        // Offline mode shows the thumbUri of the last item returned by the offline type's query,
        // or clears the view when that list is empty.
        if (name.equals("测试离线")) {
            mPictures = PictureAppManager.getInstance().getOfflineType().queryList();
            //缩略图更新
            if (!mPictures.isEmpty()) {
                thumb.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(mPictures.get(mPictures.size() - 1).thumbUri).getPath()));
            } else {
                thumb.setImageDrawable(null);
            }
        }else {
            // Online mode fetches every picture of the task and filters them by name.
            HashMap<String, String> params_type = new HashMap<>();
            params_type.put("taskId", taskId);
            List<Picture> pictures =new ArrayList<>();
            try {
                pictures = McpTMFPlugin.getpicture(params_type);
                List<Picture> picturelist = new ArrayList<>();
                // Scanning backwards puts the last matching picture first. Example: [A(name),
                // B(other), C(name)] gives [C, A], so C's image becomes the thumbnail.
                for (int i = pictures.size() - 1; i >= 0; i--) {
                    if (pictures.get(i).typeName.equals(name)) {
                        picturelist.add(pictures.get(i));
                    }
                }
                if (picturelist.size() != 0) {
                    // The full image is decoded and then cut to 120×120, unlike the offline path,
                    // which uses a stored thumbnail.
                    Bitmap bitmap=BitmapFactory.decodeFile(Uri.parse(picturelist.get(0).imageUri).getPath());
                    // If decoding fails, the view keeps whatever it showed before.
                    if(bitmap!=null){
                        Bitmap thumbimg=ThumbnailUtils.extractThumbnail(bitmap, 120, 120);
                        thumb.setImageBitmap(thumbimg);
                    }
                } else {
                    thumb.setImageBitmap(null);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void gotoListActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LixianListPictureActivity.class);
        // Branches are tested in order: offline, then the two ID-card face names with scheduleType
        // "999" (which return without opening anything), then taskId "1000", then the default.
        if(lixianname.equals("离线拍照模式")){
            intent.putExtra("KEY_TYPE_NAME", lixianname);
            intent.putExtra("scheduleType", "");
            intent.putExtra("isshow", isshow);
            intent.putExtra("iscancel", iscancel);
            //判断是否是未分类查看照片
            if(isChaKanCamera){
                intent.putExtra("isChakanphotos", "0");
            }else {
                intent.putExtra("isChakanphotos", "1");
            }
            intent.putExtra("isOffline", "0");
        }else if(name.equals("被保险人身份证肖像面")&&scheduleType.equals("999")){
            return;
        }else if(name.equals("被保险人身份证国徽面")&&scheduleType.equals("999")){
            return;
        } else if (taskId.equals("1000")) {
            intent.putExtra("KEY_TYPE_NAME", name);
            intent.putExtra("scheduleType", scheduleType);
            intent.putExtra("isshow", isshow);
            intent.putExtra("iscancel", iscancel);
            intent.putExtra("isOffline", collectFileType);
            intent.putExtra("level", collectFileType);
            intent.putExtra("photoTreeId", phototreeid);
            intent.putExtra("taskId", taskId);
            intent.putExtra("collectfiletype", collectFileType);
            intent.putExtra("haveChild", "快速协配");
            //判断是否是未分类查看照片
            if(isChaKanCamera){
                intent.putExtra("isChakanphotos", "0");
            }else {
                intent.putExtra("isChakanphotos", "1");
            }
            intent.putExtra("value", value);

        } else {
            intent.putExtra("KEY_TYPE_NAME", name);
            intent.putExtra("scheduleType", scheduleType);
            intent.putExtra("isshow", isshow);
            intent.putExtra("iscancel", iscancel);
            // The default branch sends off as isOffline, and level again carries collectFileType
            // rather than the level field.
            intent.putExtra("isOffline", off);
            intent.putExtra("level", collectFileType);
            intent.putExtra("photoTreeId", phototreeid);
            intent.putExtra("taskId", taskId);
            intent.putExtra("collectfiletype", collectFileType);
            intent.putExtra("haveChild", haveChild);
            intent.putExtra("value", value);
            //判断是否是未分类查看照片
            if(isChaKanCamera){
                intent.putExtra("isChakanphotos", "0");
            }else {
                intent.putExtra("isChakanphotos", "1");
            }
        }
        // Request code 111 is the code onActivityResult filters on.
        startActivityForResult(intent, 111);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for 111 that carry an Intent are applied; the id list comes from the
        // "RESULT_PICTURES_ID_JSON" extra.
        if (requestCode == 111 && data != null) {
            String PICIds = data.getExtras().getString("RESULT_PICTURES_ID_JSON", null);
            List<Long> ids = PictureManager.jsonToPicIds(PICIds);
            for (long LId : ids) {
                // The action is read again for each id; ids with any action other than "add" or
                // "delete" are left untouched.
                if (data.getStringExtra("picture_action").equals("add")) {
                    // In "add" (the offline album's move or copy to the quick-claim album), the
                    // picture with this id is copied into the quick-claim category if its update
                    // is false.
                    Picture picture = DBManager.getPictureQueryBuilder().equal(Picture_.id,LId).equal(Picture_.update, false).build().findFirst();
                    PictureAppManager.getInstance().getCaseType().getQuickCarType().addPicture(picture);
                }else if (data.getStringExtra("picture_action").equals("delete")) {
                    // Delete removes the record by id straight from the box, with no filter on its
                    // update flag.
                    DBManager.getPictureBox().remove(LId);
                }
            }
        }
    }

    @Override
    protected void onPictureSetChanged() {
        // Any change to the picture set rebuilds the thumbnail from storage.
        updatathumb();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming also rebuilds it, so pictures changed on the list screen show up on return.
        updatathumb();
    }

    @Override
    public void ConfigurationChanged(int orientation) {
        // Every button group is rotated by the same orientation value in degrees, whether it is
        // visible or not.
        feiche_renshangLlId.animate().rotation(orientation).start();
        feiche_wusunLlId.animate().rotation(orientation).start();
        feiche_danzhengLlId.animate().rotation(orientation).start();
        feiche_qitaLlId.animate().rotation(orientation).start();
        chexian_sgxcllid.animate().rotation(orientation).start();
        chexian_zhuchellid.animate().rotation(orientation).start();
        chexian_sanzhechellid.animate().rotation(orientation).start();
        chexian_sanzhecheTwollid.animate().rotation(orientation).start();
        chexian_sanzhecheThreellid.animate().rotation(orientation).start();
        chexian_dsfccllid.animate().rotation(orientation).start();
        chexian_danzhengllid.animate().rotation(orientation).start();
        chexian_qitallid.animate().rotation(orientation).start();

        ckweifenleillid.animate().rotation(orientation).start();
        ckchexian_sgxcllid.animate().rotation(orientation).start();
        ckchexian_caichansuanshillid.animate().rotation(orientation).start();
        ckchexian_renshangllid.animate().rotation(orientation).start();
        ckchexian_danzhengllid.animate().rotation(orientation).start();
        ckchexian_zhuchellid.animate().rotation(orientation).start();
        ckchexian_sanzhechellid.animate().rotation(orientation).start();
        ckchexian_sanzhecheTwollid.animate().rotation(orientation).start();
        ckchexian_sanzhecheThreellid.animate().rotation(orientation).start();
        //查看界面
        if (chakan_shiguxianchengllidtwo.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.VISIBLE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            }
        } else if (chakan_hengping_shiguxianchengllid.getVisibility() == View.VISIBLE) {
            if (orientation <= 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.VISIBLE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            }
        }

        // Same rule for the cheliang pair: chakan_cheliang_LlId for orientation > 0,
        // chakan_hengping_cheliang_LlId otherwise, with the shigu pair hidden.
        if (chakan_cheliang_LlId.getVisibility() == View.VISIBLE) {//车辆
            if (orientation > 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.VISIBLE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.VISIBLE);
            }
        } else if (chakan_hengping_cheliang_LlId.getVisibility() == View.VISIBLE) {
            if (orientation <= 0) {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.GONE);
                chakan_hengping_cheliang_LlId.setVisibility(View.VISIBLE);
            } else {
                chakan_shiguxianchengllidtwo.setVisibility(View.GONE);
                chakan_hengping_shiguxianchengllid.setVisibility(View.GONE);
                chakan_cheliang_LlId.setVisibility(View.VISIBLE);
                chakan_hengping_cheliang_LlId.setVisibility(View.GONE);
            }
        }

        //审核界面
        if (shiguxianchengllid.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllid.setVisibility(View.VISIBLE);
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
            }
        } else if (shiguxianchengllidtwo.getVisibility() == View.VISIBLE) {
            // A "two" panel that is already visible is re-shown for orientation > 0 so that the
            // plain panels of all three groups end up hidden.
            if (orientation > 0) {
                shiguxianchengllidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                shiguxianchengllid.setVisibility(View.VISIBLE);
            }
        }

        // Example: orientation 90 with zhuchellid visible. The shigu block is skipped, this branch
        // shows zhuchellidtwo and hides the plain shigu, zhuche and sanzheche panels, and the
        // sanzheche block then finds its plain panel gone.
        if (zhuchellid.getVisibility() == View.VISIBLE) {//主车
            if (orientation > 0) {
                zhuchellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.VISIBLE);
            }
        } else if (zhuchellidtwo.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                zhuchellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.VISIBLE);
            }
        }

        // The sanzheche pair follows the same rule; because it is checked last, its choice stands.
        if (sanzhechellid.getVisibility() == View.VISIBLE) {//三责车
            if (orientation > 0) {
                sanzhechellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.VISIBLE);
            }
        } else if (sanzhechellidtwo.getVisibility() == View.VISIBLE) {
            if (orientation > 0) {
                sanzhechellidtwo.setVisibility(View.VISIBLE);
                shiguxianchengllid.setVisibility(View.GONE);
                zhuchellid.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.GONE);
            } else {
                shiguxianchengllidtwo.setVisibility(View.GONE);
                zhuchellidtwo.setVisibility(View.GONE);
                sanzhechellidtwo.setVisibility(View.GONE);
                sanzhechellid.setVisibility(View.VISIBLE);
            }
        }
    }
}
