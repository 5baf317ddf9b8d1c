/*
 * Lets the user pick photos from the record directory, adds them to an incoming ImageFloder list
 * and returns the merged list to the caller. onCreate reads the "imgList", "caseNumber" and
 * "isInputCaseNo" extras. getImages then scans the directory on the shared thread pool, keeps
 * files whose EXIF data passes the case filter, sorts them by time and drops paths the caller
 * already has. The worker posts message 0x110 to MyHandler, whose HandlerMessage seeds the
 * selection and creates the grid adapter on the main thread. Grid taps toggle entries in
 * flder.list, and the confirm button appends new selections to intentImage.list, sorts it and
 * finishes with result code 1111.
 */
package com.lansalix.video.hb.activity;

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

public class ImageSelectActivityWH extends BaseActivity {
    private String TAG = "ImageSelectActivity";
    @BindView(R.id.upLoadimg_Tv)
    TextView upLoadimgTv;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.delect_Tv)
    TextView delectTv;
    @BindView(R.id.delect_queren)
    TextView delectQueren;
    @BindView(R.id.allSelect_Tv)
    TextView allSelectTv;
    @BindView(R.id.selectImage_Gv)
    GridView gv;

    /**
     * Maps each scanned path to its grid item, so the delete action can find the grid entry for a
     * selected item; entries are added during the scan.
     */
    private HashMap<String, ImageFloder.ItemImage> mImageFlodersMap = new HashMap<>();
    /**
     * Grid data holding the scanned images minus those whose paths the caller already passed in.
     * The pool thread writes it before 0x110 is posted, and the main thread reads it only
     * afterwards.
     */
    private List<ImageFloder.ItemImage> mImageFloders = new ArrayList<>();
    private ImageSelectAdapter adapter;
    private ProgressDialog mProgressDialog;

    /**
     * Paths of every file that passed the scan filter, recorded before already-known paths are
     * dropped, so HandlerMessage can tell which incoming items exist in the directory.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * HandlerMessage runs there.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * The current selection; its list is created in onCreate and may hold both grid items and
     * incoming items.
     */
    ImageFloder flder = new ImageFloder();
    private LoginBean loginBean;
    private String caseNumber;
    /**
     * Paths already present in intentImage.list; the scan fills it and confirm extends it, so each
     * path is appended at most once.
     */
    private Set<String> pathSet = new HashSet<>();
    /**
     * The incoming list from the "imgList" extra; confirm appends to this same object and returns
     * it.
     */
    private ImageFloder intentImage;
    private String isInputCaseNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgsupload);
        ButterKnife.bind(this);
        MyActivityManager.getInstance().pushActivity(this);
        flder.list = new ArrayList<>();
        // The extra must be present with a non-null list, because the next line dereferences it.
        intentImage = getIntent().getParcelableExtra("imgList");
        Log.d(TAG, "onCreate: " + intentImage.list.size());
        for (ImageFloder.ItemImage itemImage : intentImage.list) {
            Log.d(TAG, "onCreate: " + itemImage.firstImagePath);
        }
        caseNumber = getIntent().getStringExtra("caseNumber");
        isInputCaseNo = getIntent().getStringExtra("isInputCaseNo");
        loginBean = Config.getInstance().getLoginBean(this);

        // If storage is not mounted, getImages returns early, no 0x110 is posted and the adapter
        // is never created.
        getImages();
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选拍照片

                if (mImageFloders.get(position).isSelect) {
                    // Deselecting matches selection entries by path rather than by reference.
                    for (int i = 0; i < flder.list.size(); i++) {
                        if (flder.list.get(i).firstImagePath.equals(mImageFloders.get(position).firstImagePath)) {
                            flder.list.remove(i);
                        }
                    }
                } else {
                    // Selecting appends the grid item itself; the result of add is only logged.
                    Log.d(TAG, "onItemClick: " + flder.list.add(mImageFloders.get(position)));
                }
                // The flag flips after the list update, so the branch above sees the state from
                // before the tap.
                mImageFloders.get(position).isSelect = !mImageFloders.get(position).isSelect;
                // Hands the same list back to the adapter so the cells redraw with the new flags.
                adapter.mSetList(mImageFloders);
            }
        });

    }

    @OnClick({R.id.upLoadimg_Tv, R.id.queding, R.id.delect_Tv, R.id.delect_queren, R.id.allSelect_Tv, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.allSelect_Tv:
                //全选
                flder.list.clear();
                // Select all replaces the selection with exactly the grid items, so incoming items
                // seeded by HandlerMessage leave flder.list; nothing here clears the flags again.
                for (ImageFloder.ItemImage item : mImageFloders) {
                    item.isSelect = true;
                    flder.list.add(item);
                }
                adapter.mSetList(mImageFloders);
                break;
            case R.id.upLoadimg_Tv:
                break;
            case R.id.delect_Tv:
                break;
            case R.id.delect_queren:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认删除");
                builder.setMessage("彻底删除选中照片？");
                // The negative button carries the delete action, and the neutral button only
                // dismisses the dialog.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Selected items are gathered first and removed in a second loop, because
                        // removing from mImageFloders inside the for-each over it would throw
                        // ConcurrentModificationException.
                        List<ImageFloder.ItemImage> itemImageList = new ArrayList<>();
                        for (ImageFloder.ItemImage itemImage : mImageFloders) {
                            if (itemImage.isSelect) {
                                itemImageList.add(itemImage);
                                // The file is passed to SystemUtils.DeleteFile before its list
                                // entry is removed.
                                SystemUtils.DeleteFile(new File(itemImage.firstImagePath));
                            }
                        }
                        for (ImageFloder.ItemImage itemImage : itemImageList) {
                            // Looks up the grid entry that the scan stored under the same path.
                            ImageFloder.ItemImage itemImage1 = mImageFlodersMap.get(itemImage.firstImagePath);
                            mImageFloders.remove(itemImage1);
                            ImageFloder.ItemImage remove = null;
                            // Finds the last selection entry with this path and removes it after
                            // the loop, again so flder.list is not changed while it is being
                            // iterated.
                            for (ImageFloder.ItemImage itemImage2 : flder.list) {
                                if (itemImage.firstImagePath.equals(itemImage2.firstImagePath)) {
                                    remove = itemImage2;
                                }
                            }
                            if (remove != null) {
                                flder.list.remove(remove);
                            }

                            Log.d(TAG, "onViewClicked: " + itemImage.toString());
                        }
                        adapter.mSetList(mImageFloders);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.queding:

                //提交所选拍照图片
                for (ImageFloder.ItemImage ti : flder.list) {
                    // Set.add returns false for a path that is already returned, so the incoming
                    // list gains only new paths and an item selected twice is not duplicated.
                    if (pathSet.add(ti.firstImagePath)) {
                        intentImage.list.add(ti);
                    }
                }
                // Orders the merged list by capture time, interleaving incoming and new items.
                ListSort(intentImage.list);
                Intent intent = new Intent();
                intent.putExtra("imgList", intentImage);
                // The caller receives the updated list under the same "imgList" key with result
                // code 1111.
                setResult(1111, intent);
                finish();
                break;
        }
    }

    /**
     * Sorts ascending by the "yyyy-MM-dd HH:mm:ss" or EXIF "yyyy:MM:dd HH:mm:ss" time string.
     * Times that fail to parse sort first and compare equal to each other.
     */
    private void ListSort(List<ImageFloder.ItemImage> list) {
        Collections.sort(list, new Comparator<ImageFloder.ItemImage>() {
            @Override
            public int compare(ImageFloder.ItemImage o1, ImageFloder.ItemImage o2) {
                // A new formatter is created per parse, since SimpleDateFormat is not
                // thread-safe and this also runs on the pool thread.
                long t1 = parseTime(o1.time);
                long t2 = parseTime(o2.time);
                // Compares with < and == because the Long.MIN_VALUE sentinel would make a
                // difference like t1 - t2 overflow; for example, 5 - Long.MIN_VALUE wraps to a
                // negative number.
                return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
            }
        });
    }

    /**
     * Tries the dashed pattern first, then the colon pattern, so a colon-separated date fails the
     * first and parses with the second. Any failure, including a null time, is caught and yields
     * Long.MIN_VALUE. Parsing uses the default time zone, and a string whose start matches is
     * accepted even with trailing text.
     */
    private static long parseTime(String time) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy:MM:dd HH:mm:ss"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern).parse(time).getTime();
            } catch (Exception e) {
                // try the next pattern
            }
        }
        return Long.MIN_VALUE;
    }


    /**
     * Checks only the suffix, case-sensitively and without requiring a dot: "a.JPG" gives false,
     * "xjpg" gives true, and null or empty gives false.
     */
    public static boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg")) {
            return true;
        }
        return false;
    }


    /**
     * Without mounted external storage this shows a toast and returns before the dialog or the
     * worker starts.
     */
    private void getImages() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays up until HandlerMessage dismisses it.
        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
        //显示进度框
        Config.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Entries in this directory are not pre-filtered by extension; each one goes
                // through ExifInterface and the case filter.
                File dcim = new File(Constants.getRecordPath());
                HashMap<String, String> geocdMap = GsonUtil.fromJson(HashMap.class, Config.getInstance().load(ImageSelectActivityWH.this));
                if (geocdMap == null) geocdMap = new HashMap<>(); // no photo store yet (the camera writes it)
                if (dcim.exists()) {
                    File[] files = dcim.listFiles();
                    // listFiles returns null on an I/O error or when the path is not a directory;
                    // the empty array then makes the loop do nothing.
                    if (files == null) files = new File[0];
                    for (int i = 0; i < files.length; i++) {
                        Log.i(TAG + "111222", "run: " + geocdMap.get(files[i].getPath()));
                        Log.i(TAG + "111222", "run: " + files[i].getPath());

                        try {
                            ExifInterface exifInterface = new ExifInterface(files[i].getPath());

                            //获取拍照时间并输出日志。
                            String FDateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                            String FImageLength = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                            String FImageWidth = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
                            String FOrientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
                            String FLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                            String FLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                            String FLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                            String FLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                            // Reads the EXIF Make tag; this value is both matched against
                            // caseNumber and stored as the item's caseNumber.
                            String FGPS_IMG_DIRECTION = exifInterface.getAttribute(ExifInterface.TAG_MAKE);


                            Log.i(TAG + "111222", "run: " + geocdMap.get(files[i].getPath()));
                            // && binds tighter than ||, so a file is kept when
                            // loginBean.isInputCaseNo is non-empty and not "1", whatever its tags,
                            // or otherwise when caseNumber and the Make tag are non-empty and
                            // equal. A null caseNumber, or a null Make tag with a non-empty
                            // caseNumber, throws once the second half is evaluated, and the catch
                            // below skips that file.
                            if (loginBean.isInputCaseNo != null && !loginBean.isInputCaseNo.isEmpty() && !loginBean.isInputCaseNo.equals("1")
                                    || !caseNumber.isEmpty() && !FGPS_IMG_DIRECTION.isEmpty() && caseNumber.equals(FGPS_IMG_DIRECTION)) {
                                Log.i(TAG, "FDateTime:" + FDateTime);
                                Log.i(TAG, "FImageLength:" + FImageLength);
                                ImageFloder.ItemImage itemImage = new ImageFloder.ItemImage();
                                itemImage.firstImagePath = files[i].getPath();
                                pathList.add(itemImage.firstImagePath);
                                // The EXIF latitude only decides presence: a tagged file gets
                                // Config's current latitude, and an untagged one gets an empty
                                // string; longitude works the same way.
                                itemImage.latitude = FLatitude == null ? "" : Config.getInstance().getLatitude();
                                itemImage.longitude = FLongitude == null ? "" : Config.getInstance().getLongitude();
                                // Without an EXIF time, the current time is stored in the dashed
                                // pattern; EXIF times keep their colon format, and parseTime
                                // accepts both.
                                if (TextUtils.isEmpty(FDateTime)) {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    itemImage.time = simpleDateFormat.format(new Date());
                                } else itemImage.time = FDateTime;
                                itemImage.caseNumber = FGPS_IMG_DIRECTION;
                                // The list and the map are filled on the pool thread; the main
                                // thread reads them only after 0x110 arrives.
                                mImageFloders.add(itemImage);
                                mImageFlodersMap.put(itemImage.firstImagePath, itemImage);
                                ImageFloder.ItemImage la = new ImageFloder.ItemImage();
                                la.firstImagePath = files[i].getPath();
                                la.latitude = FLatitude == null ? "" : Config.getInstance().getLatitude();
                                la.longitude = FLongitude == null ? "" : Config.getInstance().getLongitude();
                                if (TextUtils.isEmpty(FDateTime)) {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    la.time = simpleDateFormat.format(new Date());
                                } else {
                                    la.time = FDateTime;
                                }
                            } else {
                                Log.i(TAG + "111 continue", "run: " + geocdMap.get(files[i].getPath()));
                                continue;
                            }
                        } catch (Exception e) {
                            // An exception while reading one file is printed, and the loop moves
                            // on to the next file.
                            e.printStackTrace();
                        }


                    }
                    // Sorts before filtering; the later removals keep the remaining items in
                    // order.
                    ListSort(mImageFloders);
                    List<ImageFloder.ItemImage> copy = new ArrayList<>();
                    // The set starts with the incoming paths, so Set.add returns false for each
                    // scanned path already in it; for example, incoming [A] and scanned [A, B]
                    // leave the grid with [B].
                    Set<String> arrayList = new HashSet<>();
                    for (ImageFloder.ItemImage image : intentImage.list) {
                        arrayList.add(image.firstImagePath);
                    }
                    // Copied before the scanned paths are added, so pathSet holds only the
                    // incoming paths when confirm runs.
                    pathSet.addAll(arrayList);
                    for (ImageFloder.ItemImage itemImage : mImageFloders) {
                        if (!arrayList.add(itemImage.firstImagePath)) {
                            copy.add(itemImage);
                        }
                    }
                    mImageFloders.removeAll(copy);
                }

                // Sits outside the existence check, so the dialog is dismissed and the adapter is
                // created even when the directory is missing.
                handler.sendEmptyMessage(0x110);
            }
        });
    }

    /**
     * Holds the activity weakly, so a pending message does not keep a finished activity reachable;
     * once the activity is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ImageSelectActivityWH> weakeference;

        MyHandler(ImageSelectActivityWH activity) {
            weakeference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakeference.get() != null) {
                weakeference.get().HandlerMessage(msg);
            }
        }
    }

    /**
     * Seeds flder.list with the incoming items, then compares each grid entry with them. An
     * incoming item whose path was not among the files that passed the filter is queued for
     * removal from the selection. This check runs inside the loop over mImageFloders, so nothing
     * is removed when the grid is empty.
     */
    public void HandlerMessage(Message msg) {
        //取消进度框
        mProgressDialog.dismiss();
        flder.list.addAll(intentImage.list);
        ArrayList<ImageFloder.ItemImage> removeList = new ArrayList<>();
        for (ImageFloder.ItemImage infl : mImageFloders) {
            if (intentImage != null && intentImage.list.size() > 0) {
                for (ImageFloder.ItemImage itm : intentImage.list) {
                    if (!pathList.contains(itm.firstImagePath)) {
                        removeList.add(itm);
                        continue;
                    }
                    if (itm.firstImagePath.equals(infl.firstImagePath)) {
                        infl.isSelect = true;
                        continue;
                    }
                }
            }
        }
        // The same item can be queued once per grid entry; each remove call drops one matching
        // occurrence.
        if (removeList.size() > 0)
            for (ImageFloder.ItemImage list : removeList) {
                flder.list.remove(list);
            }
        // With no photos to show, the confirm, delete and select-all buttons are hidden.
        if (mImageFloders.size() == 0) {
            queding.setVisibility(View.GONE);
            delectQueren.setVisibility(View.GONE);
            allSelectTv.setVisibility(View.GONE);
        }
        // The adapter exists only from this point on, and the click paths that call
        // adapter.mSetList need it.
        adapter = new ImageSelectAdapter(this, mImageFloders);
        gv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.getInstance().popActivity(this);
        // Drops any pending 0x110 and detaches the handler, so HandlerMessage never touches views after destroy.
        handler.removeCallbacksAndMessages(null);
        handler.weakeference.clear();
        super.onDestroy();
    }

}
