/*
 * Lets the user pick photos from the record directory and returns them to the caller, merged into
 * the list it passed in. A pool thread reads each file's EXIF data into items, sorts them by time
 * and hides files the caller already holds. It then posts message 272, so MyHandler calls
 * HandlerMessage on the main thread to build the grid. Taps toggle an item's isSelect and keep
 * flder.list, the working selection, in step. Confirm appends the new picks to the caller's list,
 * re-sorts it and returns it with result code 1111. Delete erases the selected files from disk
 * after a dialog.
 */
package com.lansalix.video.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.adapter.ImageSelectAdapter;
import com.lansalix.video.bean.ImageFloder;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.Constants;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyActivityManager;
import com.lansalix.video.util.SystemUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageSelectActivity extends BaseActivity {
    private String TAG = "ImageSelectActivity";

    private LoginBean loginBean;
    private String caseNumber;
    private String isInputCaseNo;
    private ProgressDialog mProgressDialog;

    /**
     * Maps each scanned file path to the same item object held in mImageFloders, so delete can
     * find the exact grid entry for a path; entries are only ever put here, never removed.
     */
    private HashMap<String, ImageFloder.ItemImage> mImageFlodersMap = new HashMap<>();
    /**
     * Grid contents in display order; a grid position indexes this list directly.
     */
    private List<ImageFloder.ItemImage> mImageFloders = new ArrayList<>();
    private ImageSelectAdapter adapter;

    /**
     * Every scanned path, including ones later hidden because the caller already had them;
     * HandlerMessage uses it to tell which of the caller's items still exist on disk.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Built during field initialisation on the activity's thread, so its messages are handled on
     * the main thread.
     */
    private MyHandler handler = new MyHandler(this);
    @BindView(R2.id.gv_img_im)
    GridView gv;
    @BindView(R2.id.upLoadimg_Tv)
    TextView upLoadimgTv;
    @BindView(R2.id.queding)
    TextView queding;
    @BindView(R2.id.delect_Tv)
    TextView delectTv;
    @BindView(R2.id.delect_queren)
    TextView delectQueren;
    @BindView(R2.id.allSelect_Tv)
    TextView allSelectTv;
    /**
     * Caller's list from the "imgList" extra; the scan task, HandlerMessage and confirm all read
     * its list, so the extra must be present.
     */
    private ImageFloder intentImage;
    /**
     * Working selection: starts as the caller's items (added in HandlerMessage) plus whatever the
     * user taps.
     */
    ImageFloder flder = new ImageFloder();
    /**
     * Paths already in the caller's list, filled by the scan task; confirm uses the result of add
     * to skip duplicates, and since it records each path it appends, a path is never appended
     * twice.
     */
    private Set<String> pathSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_imgsupload);
        ButterKnife.bind(this);
        SystemUtils.getInstance().TitleBarSetting(this);
        MyActivityManager.getInstance().pushActivity(this);

        flder.list = new ArrayList<>();
        intentImage = getIntent().getParcelableExtra("imgList");
        caseNumber = getIntent().getStringExtra("caseNumber");
        isInputCaseNo = getIntent().getStringExtra("isInputCaseNo");

        loginBean = Config.getInstance().getLoginBean(this);
        // With no logged-in user the screen closes before any scan starts, and the return keeps
        // the click listener from being set.
        if (Config.getInstance().checkUserIsEmpty(loginBean)) {
            finish();
            return;
        }
        getImages();

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deselecting matches flder.list entries by path rather than by object, because
                // items copied from the caller's list are different objects from the grid's items.
                if (mImageFloders.get(position).isSelect) { //如果是true
                    for (int i = 0; i < flder.list.size(); i++) {
                        if (flder.list.get(i).firstImagePath.equals(mImageFloders.get(position).firstImagePath)) {
                            flder.list.remove(i);
                        }
                    }
                } else {
                    boolean tag = flder.list.add(mImageFloders.get(position));
                    Log.d(TAG, "onItemClick: " + tag);
                }
                // The flag is flipped only after the list change, so the branch above sees the
                // state the item had before the tap.
                mImageFloders.get(position).isSelect = !mImageFloders.get(position).isSelect;
                adapter.mSetList(mImageFloders);
            }
        });

    }

    /**
     * ButterKnife binds these ids through R2, while the branches compare against R ids.
     */
    @OnClick({R2.id.upLoadimg_Tv, R2.id.queding, R2.id.delect_Tv, R2.id.delect_queren,R2.id.allSelect_Tv,R2.id.img_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.upLoadimg_Tv) {

        } else if (viewId == R.id.queding) {
            // Only paths not yet in pathSet are appended, so the caller's own items, which are
            // also in flder.list, are not added a second time.
            for (ImageFloder.ItemImage itemImage : flder.list) {
                if (pathSet.add(itemImage.firstImagePath)) {
                    intentImage.list.add(itemImage);
                }
            }
            // The merged list is re-sorted so new picks fall into time order among the caller's
            // items rather than sitting at the end.
            ListSort(intentImage.list);
            Intent data = new Intent();
            data.putExtra("imgList", intentImage);
            setResult(1111, data);
            finish();
        } else if (viewId == R.id.img_back) {
            finish();
        } else if (viewId == R.id.allSelect_Tv) {
            // Clearing first also drops the caller's items that HandlerMessage copied in, but
            // confirm only appends to the caller's list, so those items are still returned.
            flder.list.clear();
            for (ImageFloder.ItemImage itemImage : mImageFloders) {
                itemImage.isSelect = true;
                flder.list.add(itemImage);
            }
            if (adapter != null) {
                adapter.mSetList(mImageFloders);
            }
        } else if (viewId == R.id.delect_Tv) {

        } else if (viewId == R.id.delect_queren) {
            // Confirm sits in the negative-button slot and cancel in the neutral slot; only the
            // confirm listener changes anything.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("确认删除");
            builder.setMessage("彻底删除选中照片？");
            //确定按钮
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Selected items are collected and their files deleted in a first pass, and
                    // removed from the lists in a second pass, so mImageFloders is not changed
                    // while it is being iterated.
                    List<ImageFloder.ItemImage> Lists = new ArrayList<>();
                    for (ImageFloder.ItemImage itemImage : mImageFloders) {
                        if (itemImage.isSelect) {
                            Lists.add(itemImage);
                            SystemUtils.DeleteFile(new File(itemImage.firstImagePath));
                        }
                    }
                    for (ImageFloder.ItemImage i : Lists) {
                        // The map returns the very object held in the grid list, so the remove
                        // that follows finds it.
                        ImageFloder.ItemImage itemImage = mImageFlodersMap.get(i.firstImagePath);
                        mImageFloders.remove(itemImage);
                        ImageFloder.ItemImage inFlder = null;
                        // If several selection entries share the path, the last one found is
                        // removed.
                        for (ImageFloder.ItemImage intentImage : flder.list) {
                            if (i.firstImagePath.equals(intentImage.firstImagePath)) {
                                inFlder = intentImage;
                            }
                        }
                        if (inFlder != null) {
                            flder.list.remove(inFlder);
                        }
                        Log.d(TAG, "onViewClicked: " + i.toString());
                    }
                    if (adapter != null) {
                        adapter.mSetList(mImageFloders);
                    }
                }
            });
            //取消按钮
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //取消，同时结束本次事件
                    dialog.dismiss();
                }
            });
            //使用builder创建出对话框对象
            android.app.AlertDialog dialog = builder.create();
            //显示对话框
            dialog.show();
        }
    }

    /**
     * Sorts the list in place by each item's time string, earliest first; if the sort itself
     * throws, the exception is swallowed and the list is left in whatever order it reached.
     */
    private void ListSort(List<ImageFloder.ItemImage> list) {

        try {
            Collections.sort(list, new Comparator<ImageFloder.ItemImage>() {
                @Override
                public int compare(ImageFloder.ItemImage recyclerviewFormat1,
                                   ImageFloder.ItemImage recyclerviewFormat2) {
                    // Sorts by time, earliest first. If either time fails to parse with this
                    // pattern or the EXIF pattern, the pair compares as equal and keeps its
                    // relative order.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Pairs are compared as epoch milliseconds: an earlier first item gives -1, a
                    // later one 1, equal times 0.
                    int ret = 0;
                    try {
                        long beginTime = parseTime(format, recyclerviewFormat1.time);
                        long endTime = parseTime(format, recyclerviewFormat2.time);
                        if (beginTime > endTime) {
                            ret = 1;
                        } else if (beginTime < endTime) {
                            ret = -1;
                        } else {
                            ret = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return ret;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Tries the dashed pattern first, then the colon-separated date pattern that EXIF TAG_DATETIME
     * values use; if both fail, the second ParseException reaches the comparator, which treats the
     * pair as equal.
     */
    private static long parseTime(SimpleDateFormat format, String time) throws java.text.ParseException {
        try {
            return format.parse(time).getTime();
        } catch (java.text.ParseException e) {
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(time).getTime();
        }
    }

    /**
     * 获取图片
     */
    private void getImages() {
        // Without mounted external storage no task is started, so HandlerMessage never runs and no
        // adapter is ever set.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed in HandlerMessage once the scan task has posted its message.
        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
        Config.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // When this directory does not exist the scan is skipped but message 272 is still
                // sent, so the grid is built empty and the action buttons are hidden.
                File log = new File(Constants.getRecordPath());
                HashMap faultStringMap = GsonUtil.fromJson(HashMap.class, Config.getInstance().load(ImageSelectActivity.this));
                if (log.exists()) {
                    File[] files = log.listFiles();
                    // listFiles returns null when the path is not a directory or cannot be read;
                    // an empty array makes the loop a no-op.
                    if (files == null) files = new File[0];
                    for (File file : files) {
                        // Each file has its own try, so a file whose EXIF data cannot be read is
                        // skipped and the scan continues with the next one.
                        try {
                            ExifInterface exif = new ExifInterface(file.getPath());
                            String FDateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);//时间
                            String FImageLength = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);//长度
                            String FImageWidth = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);//宽度
                            String FOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                            String FLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);//维度
                            String FLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);//经度
                            String FAltitude = exif.getAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION);//区域信息
                            String FLatitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                            String FLongitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                            String FMake = exif.getAttribute(ExifInterface.TAG_MAKE);//厂商

                            Log.i(TAG, "FDateTime:" + FDateTime);
                            Log.i(TAG, "FImageLength:" + FImageLength);

                            ImageFloder.ItemImage itemImage = new ImageFloder.ItemImage();
                            itemImage.firstImagePath = file.getPath();
                            pathList.add(itemImage.firstImagePath);
                            // Whether the file has the EXIF tag decides only whether the field is
                            // filled; the value stored is the current one from Config, not the one
                            // in the file.
                            itemImage.latitude = FLatitude == null ? "" : Config.getInstance().getLatitude();
                            itemImage.longitude = FLongitude == null ? "" : Config.getInstance().getLongitude();
                            itemImage.address = FAltitude == null ? "" : Config.getInstance().getAddress();
                            // Files without an EXIF time get the scan time in the dashed pattern,
                            // which parseTime reads on its first attempt.
                            if (TextUtils.isEmpty(FDateTime)) {
                                Date date = new Date();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateString = formatter.format(date);
                                itemImage.time = dateString;
                            } else {
                                itemImage.time = FDateTime;
                            }
                            // The case number is taken from the EXIF make tag.
                            String caseNo = FMake;
                            itemImage.caseNumber = caseNo;
                            mImageFloders.add(itemImage);
                            mImageFlodersMap.put(itemImage.firstImagePath, itemImage);


                            ImageFloder.ItemImage itemImage1 = new ImageFloder.ItemImage();
                            itemImage1.firstImagePath = file.getPath();
                            itemImage1.latitude = FLatitude == null ? "" : Config.getInstance().getLatitude();
                            itemImage1.longitude = FLongitude == null ? "" : Config.getInstance().getLongitude();
                            itemImage1.address = FAltitude == null ? "" : Config.getInstance().getAddress();
                            if (TextUtils.isEmpty(FDateTime)) {
                                Date date = new Date();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateString = formatter.format(date);
                                itemImage1.time = dateString;
                            } else {
                                itemImage1.time = FDateTime;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Sorting happens before filtering; removeAll keeps the order of the remaining
                    // items.
                    ListSort(mImageFloders);
                    List<ImageFloder.ItemImage> itemImageList = new ArrayList<>();
                    Set<String> set = new HashSet<>();
                    // The set starts with the caller's paths, so add returns false for any scanned
                    // path already held by the caller; for example, if the caller has a.jpg and
                    // the scan finds a.jpg and b.jpg, only b.jpg stays in the grid.
                    for (ImageFloder.ItemImage intentImage : intentImage.list) {
                        set.add(intentImage.firstImagePath);
                    }
                    // pathSet is written on this pool thread and read later by confirm on the main
                    // thread, after the message below has been handled.
                    pathSet.addAll(set);
                    for (ImageFloder.ItemImage itemImage : mImageFloders) {
                        if (!set.add(itemImage.firstImagePath)) {
                            itemImageList.add(itemImage);
                        }
                    }
                    mImageFloders.removeAll(itemImageList);
                }
                // HandlerMessage ignores the message code, so any value would take the same path.
                handler.sendEmptyMessage(272);
            }
        });
    }

    /**
     * Runs on the main thread through MyHandler once the scan ends; it seeds the selection with
     * the caller's items and then creates the adapter.
     */
    public void HandlerMessage(Message msg) {
        // 刷新图片列表
        mProgressDialog.dismiss();
        flder.list.addAll(intentImage.list);

        ArrayList<ImageFloder.ItemImage> removeFloders = new ArrayList<>();

        for (ImageFloder.ItemImage itemImage : mImageFloders) {
            // For each grid item, each caller item whose path was not scanned, meaning its file is
            // gone, is queued for removal from the selection; the same item can be queued once per
            // grid item, and the extra removes find nothing.
            if (intentImage != null && intentImage.list.size() > 0) {
                for (ImageFloder.ItemImage intentImage : intentImage.list) {
                    if (pathList.contains(intentImage.firstImagePath)) {
                        //往下走
                        if (intentImage.firstImagePath.equals(itemImage.firstImagePath)) {
                            itemImage.isSelect = true;
                        }
                    } else {
                        //加  需要删掉     目前没加进来 ，需要删掉
                        removeFloders.add(intentImage);
                    }
                }

            }
        }

        if (removeFloders.size() > 0) {
            for (ImageFloder.ItemImage i : removeFloders) {
                flder.list.remove(i);
            }

        }


        // With nothing to show, the confirm, delete and select-all buttons are hidden.
        if (mImageFloders.size() == 0) {
            queding.setVisibility(View.GONE);
            delectQueren.setVisibility(View.GONE);
            allSelectTv.setVisibility(View.GONE);
        }

        // The adapter is created only here, which is why the select-all and delete handlers check
        // it for null.
        adapter = new ImageSelectAdapter(this, mImageFloders);
        gv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.getInstance().popActivity(this);
        // Drops a pending message so HandlerMessage does not run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static, holding the activity only through a weak reference, so a queued message does not
     * keep a finished activity in memory; messages that arrive after it is collected are ignored.
     */
    private static class MyHandler extends Handler {

        private WeakReference<ImageSelectActivity> weakeference;

        MyHandler(ImageSelectActivity imageSelectActivity) {
            weakeference = new WeakReference<>(imageSelectActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakeference.get() != null) {
                weakeference.get().HandlerMessage(msg);
            }
        }
    }
}
