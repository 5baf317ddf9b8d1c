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
import com.dorlarex.nydxp.camera2.data.PictureType;
import com.dorlarex.nydxp.plugin.McpTMFPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Camera screen whose picture type, task fields and off flag come from fragment arguments and
 * shared preferences. The name "测试离线" switches it to the "离线拍照模式" type and the offline picture
 * list.
 */
public class typeCameraFragment extends Camera2Fragment {

    private static final String TAG = "typeCameraFragment";
    protected String taskId;
    public String ChakanType;
    public boolean isChaKanCamera;
    public String lixianname = "";
    public String SanZheChe;
    public boolean isZhankai;
    public boolean iszhecheyingcai;
    public boolean issanzhecheyingcai;
    public boolean issetshuiying;
    protected String isoff;
    protected String name;
    protected String scheduleType;
    protected PictureType pictureType;
    List<Picture> pictures;
    List<Picture> mPictures;
    private int index; // 下拉框选择的
    public String value;
    private List<CarCaseType> carCaseTypes; // 下拉框数据源
    private double longitude;
    private double latitude;

    @Override
    public void getData() {
        super.getData();
        Bundle bundle = getArguments();
        //获取是否是离线拍照
        name = bundle.getString("KEY_TYPE_NAME");
        // isoff becomes "1" only for names other than "离线拍照模式". Otherwise it stays null.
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
        // name is dereferenced here, so the "KEY_TYPE_NAME" argument must be present or this
        // throws NullPointerException.
        if(name.equals("未分类")){
            isChaKanCamera=true;
        }else {
            isChaKanCamera=false;
        }
        // "测试离线" looks up the "离线拍照模式" type with an empty schedule type. It also sets lixianname,
        // which makes gotoListActivity send the offline extras.
        if("测试离线".equals(name)){
            lixianname = "离线拍照模式";
            off = "0";
            super.pictureType = PictureAppManager.getInstance().findPictureType("离线拍照模式", "");
        }else {
            // The two-argument lookup is used only when both phototreeid and collectFileType are
            // null.
            if (phototreeid == null && collectFileType == null) {
                super.pictureType = PictureAppManager.getInstance().findPictureType(name, scheduleType);
            } else {
                super.pictureType = PictureAppManager.getInstance().findPictureType(name, scheduleType, phototreeid, level, collectFileType);
            }
        }
        if ("1".equals(haveChild)) {
            List<String> strings = new ArrayList<>();
            if (super.pictureType != null) {
                // The cast expects children to be an ArrayList of CarCaseType. A null children
                // list makes the loop throw.
                carCaseTypes = (ArrayList<CarCaseType>) super.pictureType.children;
                for (CarCaseType carCaseType : carCaseTypes) {
                    strings.add(carCaseType.name);
                }
            }
            // The dialog opens even when strings is empty, which happens when no picture type was
            // found.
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
                                    // This runs on a later click, after getData has returned. The
                                    // level chosen here therefore outlives the user-name value
                                    // assigned to level further down. strings and carCaseTypes are
                                    // filled in the same order, so one index reads both.
                                    index = position;
                                    if (carCaseTypes != null && carCaseTypes.size() > 0) {
                                        name = strings.get(index);
                                        level = carCaseTypes.get(position).level;
                                        phototreeid = carCaseTypes.get(position).photoTreeId;
                                        typeCameraFragment.super.pictureType = carCaseTypes.get(index);
                                    }

                                }
                            })
                    .show(true, strings);
        }
        //获取保存的地址
        if (SharedPreferencesUtils.getParam(getActivity(), "地址", "").toString() != null &&
                !SharedPreferencesUtils.getParam(getActivity(), "经纬度", "").toString().isEmpty()) {
            // The stored "地址" is used only when "经纬度" is non-empty. Otherwise the placeholder text
            // is shown.
            weizhi = SharedPreferencesUtils.getParam(getActivity(), "地址", "").toString();
        } else {
            weizhi = "暂无位置信息";
        }
        if (SharedPreferencesUtils.getParam(getActivity(), "用户名", "").toString() != null &&
                !SharedPreferencesUtils.getParam(getActivity(), "用户名", "").toString().isEmpty()) {
            // This replaces the level read from the arguments with the stored user name, or "姓名"
            // when none is stored.
            level = SharedPreferencesUtils.getParam(getActivity(), "用户名", "").toString();
            Log.d("结果==super.level", level);
        } else {
            level = "姓名";
        }
        // A usercode from the arguments wins. The stored value fills it only when absent and
        // non-empty.
        if (usercode == null) {
            if (SharedPreferencesUtils.getParam(getActivity(), "usercode", "").toString() != null &&
                    !SharedPreferencesUtils.getParam(getActivity(), "usercode", "").toString().isEmpty()) {
                usercode = SharedPreferencesUtils.getParam(getActivity(), "usercode", "").toString();
                Log.d("结果==super.usercode", usercode);
            }
        }
        // off is set again here for every name. Online modes also replace the argument registno
        // with the case type's registno.
        if ("离线拍照模式".equals(name) || "测试离线".equals(name)) {
            off = "0";
        } else {
            off = "1";
            registno = PictureAppManager.getInstance().getCaseType().getRegistno();
        }
    }

    @Override
    protected void updatathumb() {
        if (name.equals("测试离线")) {
            // Offline mode shows the last entry of the offline list as the thumbnail.
            mPictures = PictureAppManager.getInstance().getOfflineType().queryList();
            //缩略图更新
            if (!mPictures.isEmpty()) {
                thumb.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(mPictures.get(mPictures.size() - 1).thumbUri).getPath()));
            } else {
                thumb.setImageDrawable(null);
            }
        }else {
            HashMap<String, String> params_type = new HashMap<>();
            params_type.put("taskId", taskId);
            List<Picture> pictures =new ArrayList<>();
            try {
                pictures = McpTMFPlugin.getpicture(params_type);
                List<Picture> picturelist = new ArrayList<>();
                // Walking backwards puts the last matching picture from getpicture at index 0 of
                // picturelist.
                for (int i = pictures.size() - 1; i >= 0; i--) {
                    if (pictures.get(i).typeName.equals(name)) {
                        picturelist.add(pictures.get(i));
                    }
                }
                if (picturelist.size() != 0) {
                    // The full image is scaled to 120 by 120. If decoding returns null, the
                    // previous thumbnail stays.
                    Bitmap bitmap=BitmapFactory.decodeFile(Uri.parse(picturelist.get(0).imageUri).getPath());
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
        intent.setClass(getActivity(), ListPictureActivity.class);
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
        // The list screen's result returns under request code 111.
        startActivityForResult(intent, 111);
    }
}
