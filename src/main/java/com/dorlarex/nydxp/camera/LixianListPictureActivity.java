/*
 * Shows the pictures of a task or of the offline album in a list grouped by day, lets the user
 * select, delete, move or copy them, and returns a result to the caller when it closes. onCreate
 * reads launch extras into fields, most of them static, and resolves a PictureType through
 * PictureAppManager. initView then builds a MonthView, and refreshData queries the pictures,
 * groups them by day into the shared mSectionsOfMonth map and hands that map to the view's
 * adapter. The overflow popup drives selection through pictureAll and pictureCancelAll and drives
 * actions through pictureByAction and pictureAction; all four read and write the adapter's
 * mSelectedPhotos and mSelectedImageIds. finish is overridden, so closing through the back icon,
 * the back key or pictureAction builds the result Intent from isdelete, requestCode and a fresh
 * picture query.
 */
package com.dorlarex.nydxp.camera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dorlarex.common.utils.DateUtil;
import com.dorlarex.common.utils.SystemUtils;
import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.camera2.data.OfflineType;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;
import com.dorlarex.nydxp.camera2.data.Picture_;
import com.dorlarex.nydxp.camera2.photos.adapter.PhotoFoldersAdapter;
import com.dorlarex.nydxp.camera2.photos.contract.GooglePhotoContract;
import com.dorlarex.nydxp.camera2.photos.db.DBManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Most launch parameters and the picture list are static, so every instance shares them and they
 * keep their last values after the activity closes.
 */
public class LixianListPictureActivity extends AppCompatActivity {


    protected GridView mGridView;
    private PhotoFoldersAdapter mFoldersAdapter;
    private GooglePhotoContract.Presenter mPresenter;
    /**
     * Intent extra key names; several are read in onCreate and written to the result in finish and
     * pictureAction.
     */
    public static final String TASKID = "taskId";
    public static final String IS_OFFLINE = "isOffline";
    public static final String IS_SHOW_CAMERA = "IS_SHOW_CAMERA";
    public static final String LIMIT_SHOW_PICTURE = "LIMIT_SHOW_PICTURE";

    public static final String RESULT_PICTURES_JSON = "RESULT_PICTURES_JSON";
    public static final String RESULT_PICTURES_ID_JSON = "RESULT_PICTURES_ID_JSON";
    public static final String PICTURE_ACTION = "picture_action";
    public static final String ADD = "add";
    public static final String DELETE = "delete";
    public static final String KEY_TYPE_NAME = "KEY_TYPE_NAME";
    public static final String REGISTNO = "registNo";
    public static final String IS_OREGISTNO = "isRegistno";
    public static final String REQUESTCODE = "requestCode";
    public static final String SCHEDULE_TYPE = "scheduleType";
    protected boolean isdelete;

    public static String taskId;
    protected String registno;
    public int requestCode;
    public boolean isJiashow;

    private static String isOffline;
    public String isRegistno;

    public static String scheduleType;
    public static final int REQUEST_CODE_IMAGE_PREVIEW = 0x123;

    /**
     * Records whether the popup's select-all entry is in its cancel state (true) or its select
     * state (false). It is static, so it survives popup recreation; delete, move and copy reset it
     * to false.
     */
    public static boolean isquanxian = false;

    private static ViewGroup mContainer;
    private static MonthView mMonthView;

    protected static String typeName;
    public static PictureType pictureType;

    public static TabLayout tab_layout;
    public static ViewPager2 viewPager;

    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> tagList = new ArrayList<>();

    public FrameLayout fl_qd;
    public TextView tv_qz;

    public static String SanZheCheSelect;
    public static String SanZheChe;
    public static String ZheCheSelect;
    public static String SanDianSelect;
    public static String ShiGuXianChangSelect;

    public static String usercode;
    public static String collectFileType;
    public static String level;
    public static String haveChild;
    public static String value;
    public static String phototreeid;
    /**
     * Passed to the MonthView constructor in initDateViews; the code shown never changes it.
     */
    protected static int count = 1;
    public LinearLayout single_camare_llId, more_camare_llId;
    public ImageView back_imgId, sandian_imgId;
    public TextView title_tv;
    public static boolean isshow;
    public static boolean iscancel;
    public static boolean isupdata;
    public LinearLayout buttom_relauout;
    public TextView tab_textId;
    Intent intent;

    public static boolean qx;
    //按日期分组
    private static LinkedHashMap<String, List<Picture>> mSectionsOfMonth = new LinkedHashMap<>();

    protected boolean isFinish;
    private static final SimpleDateFormat mDataFormatOfMonth = new SimpleDateFormat("yyyy年MM月");

    /**
     * Builds the date part of each section key in sortPhotosByDay; the weekday from
     * DateUtil.getWeek is appended after it.
     */
    private static final SimpleDateFormat mDataFormatOfDay = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_lixianlistpicture);
        // These extras fill static fields, so a later launch overwrites the values seen by any
        // earlier instance that is still alive.
        isOffline = getIntent().getStringExtra(IS_OFFLINE);
        taskId = getIntent().getStringExtra(TASKID);
        typeName = getIntent().getStringExtra(KEY_TYPE_NAME);
        requestCode = getIntent().getIntExtra(REQUESTCODE, 0);
        scheduleType = getIntent().getStringExtra(SCHEDULE_TYPE);
        level = getIntent().getStringExtra("level");
        phototreeid = getIntent().getStringExtra("photoTreeId");
        collectFileType = getIntent().getStringExtra("collectfiletype");
        haveChild = getIntent().getStringExtra("haveChild");
        value = getIntent().getStringExtra("value");
        // With neither a tree id nor a file type, the lookup by type name and schedule type runs
        // only in offline-photo mode or when isOffline is anything other than "0", including null.
        // Otherwise the five-argument lookup uses the tree parameters. If neither path runs,
        // pictureType is not assigned here and keeps its previous static value.
        if (phototreeid == null && collectFileType == null){
            if ("离线拍照模式".equals(typeName) || !"0".equals(isOffline)) {
                pictureType = PictureAppManager.getInstance().findPictureType(typeName, scheduleType);
            }
        }else {
            pictureType = PictureAppManager.getInstance().findPictureType(typeName, scheduleType,phototreeid,level,collectFileType);
        }

        // These flags control the popup icon (isshow) and which query finish uses, and they are
        // passed on to the preview screen.
        isshow = getIntent().getBooleanExtra("isshow", false);
        iscancel = getIntent().getBooleanExtra("iscancel", false);
        isupdata = getIntent().getBooleanExtra("isupdata", false);
        single_camare_llId = findViewById(R.id.single_camare_llId);
        more_camare_llId = findViewById(R.id.more_camare_llId);
        // initView must run after pictureType is resolved above, because refreshData queries
        // through it.
        initView();
    }

    /**
     * Sets mContainer and mMonthView, which refreshData and every selection method use, so it has
     * to run before them.
     */
    private void initDateViews() {
        mContainer = findViewById(R.id.fl_container);
        mMonthView = new MonthView(this, taskId, count, 0);
        mContainer.addView(mMonthView.getRootView());
        mMonthView.scrollToSection(0);
    }

    public void initView() {
        initDateViews();
        refreshData(); //查询刷新


        back_imgId = findViewById(R.id.back_imgId);
        back_imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sandian_imgId = findViewById(R.id.sandian_imgId);
        if (isshow) {
            sandian_imgId.setVisibility(View.VISIBLE);
        } else {
            sandian_imgId.setVisibility(View.GONE);
        }
        sandian_imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] i = new int[2];//创建一个数组，软件设备坐标的位置
                sandian_imgId.getLocationOnScreen(i);//获取组件坐标
                final PopupWindow window = createFlashPopupWindow(com.dorlarex.nydxp.camera.LixianListPictureActivity.this, sandian_imgId);
                // Places the popup relative to the icon's position on screen. For an icon at
                // (1000, 100) with width 60 and height 60, the popup appears at x = 1000 + 60 -
                // 235 = 825 and y = 100 - 60 + 35 = 75, with TOP|LEFT gravity.
                window.showAtLocation(sandian_imgId, Gravity.TOP | Gravity.LEFT, i[0] + sandian_imgId.getWidth() - 235, i[1] - sandian_imgId.getHeight() + 35);//在指定位置显示window对象
            }
        });
    }


    /**
     * Offline mode is chosen when pictureType is an OfflineType or isOffline is "0". If neither
     * applies and pictureType is null, pictures keeps its previous static content and that content
     * is regrouped. This method runs at start and again after deletes.
     */
    public void refreshData() {
        //当前为离线模式
        if (pictureType instanceof OfflineType || "0".equals(isOffline)) {
            pictures = PictureAppManager.getInstance().getOfflineType().queryList();
        } else if (pictureType != null) {
            pictures = pictureType.queryList();
        }
        // The map is static and shared, so without this clear the sections from an earlier load
        // would merge with the new ones.
        mSectionsOfMonth.clear();
        if (pictures != null && pictures.size() > 0) {
            // Walking from the last picture to the first means that the LinkedHashMap's sections,
            // and the pictures inside each section, appear in reverse query order; pictureAll
            // walks forward instead.
            for (int i = pictures.size() - 1; i >= 0; i--) {
                sortPhotosByDay(pictures.get(i));
            }
            mMonthView.setData(mSectionsOfMonth);

            // Set again on every refresh that finds pictures. The adapter converts the
            // RecyclerView child position of the tapped view into a data position, and that
            // position is handed to the preview.
            mMonthView.mAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which SystemUtils.isFastClick reports true are ignored.
                    if (SystemUtils.isFastClick()) {
                        return;
                    }
                    if (mMonthView.mAdapter.getListPics().size() > 0) {
                        Picture pict = mMonthView.mAdapter.getListPics().get(0);
                        int position1 = mMonthView.getRecyclerView().getChildAdapterPosition(v);
                        int position = mMonthView.mAdapter.getDataPositionByView(position1);
                        // Only the first listed picture's typeName is checked, and the preview
                        // opens only for the offline-photo mode; it is started with
                        // REQUEST_CODE_IMAGE_PREVIEW.
                        if (pict.typeName.equals("离线拍照模式")) {
                            Intent intent = ImagePreviewActivity.createIntent(com.dorlarex.nydxp.camera.LixianListPictureActivity.this,
                                    PictureAppManager.getInstance().getOfflineType(), pict.registno, "离线拍照模式", scheduleType, taskId, isupdata, iscancel, position);
                            startActivityForResult(intent, REQUEST_CODE_IMAGE_PREVIEW);
                        }
                    }
                }
            });
        } else {
            // With no pictures, the list container is hidden rather than showing empty sections.
            mSectionsOfMonth.clear();
            mContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Filled by refreshData and read by pictureAll, pictureCancelAll and the move and copy size
     * checks, all of which expect refreshData to have assigned it first.
     */
    static List<Picture> pictures;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return true;
    }

    /**
     * With nothing selected, isFinish is set and the dialog gets only a confirm button, which just
     * dismisses it. Otherwise the title and message are built from the action word; for DELETE the
     * title reads "delete photos".
     */
    private void pictureByAction(final String action) {
        String title = "";
        String message = "";
        // This must be set before the builder is assembled, because the negative-button decision
        // below reads it and the positive button reads it again when tapped.
        isFinish = false;
        if (mMonthView.mAdapter.mSelectedPhotos.size() == 0) {
            title = "";
            message = "请选择照片";
            isFinish = true;
        } else {
            String tempTitle = action.equals(DELETE) ? "删除" : "添加";
            title = tempTitle + "照片";
            message = "确定要" + tempTitle + "选中的照片吗？";
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isFinish) {
                            dialog.dismiss();
                        } else {
                            // isdelete makes the later finish report a delete result with the
                            // selected ids instead of the plain thumbnail result.
                            if (action.equals(DELETE)) {
                                isdelete = true;
                            }
                            pictureAction(DELETE);

                        }

                    }
                })
                .setCancelable(true);
        if (!isFinish) {
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * ADD puts the selected ids, as JSON, into a result Intent and closes the screen. DELETE
     * removes each selected picture from the DBManager picture box by id, then reloads through
     * refreshData.
     */
    private void pictureAction(final String action) {

        if (action.equals(ADD)) {
            isdelete = false;
            Gson gson = new Gson();
            List<Picture> pictures = mMonthView.mAdapter.mSelectedPhotos;
            List<Long> ids = new ArrayList<>();
            for (Picture entity : pictures) {
                ids.add(entity.id);
            }
            // Selecting pictures with ids 4 and 9 produces the JSON [4,9] under
            // RESULT_PICTURES_ID_JSON.
            String json = gson.toJson(ids);
            intent = new Intent();
            intent.putExtra(PICTURE_ACTION, action);
            intent.putExtra(RESULT_PICTURES_ID_JSON, json);
            // finish keeps this intent only when requestCode is not 10, because its requestCode-10
            // branch builds a new Intent.
            finish();
        } else if (action.equals(DELETE)) {
            List<Picture> pictures = mMonthView.mAdapter.mSelectedPhotos;
            List<Long> ids = new ArrayList<>();
            for (Picture entity : pictures) {
                ids.add(entity.id);
                //添加照片页删除照片
                DBManager.getPictureBox().remove(entity.id);
            }

            // The reload rebuilds the sections from a fresh query, so the removed pictures
            // disappear from the list.
            refreshData();
        }
    }

    /**
     * A pending delete reports the selected ids, action DELETE and the newest offline thumbnail
     * path. Otherwise requestCode 10 reports only PICTPATH from a fresh query. Any other case
     * returns the intent last stored in the field, which is null if nothing built one.
     */
    @Override
    public void finish() {
        // "1" is sent as PICTPATH whenever the queried list is empty.
        String pictUrl = "1";
        if (isdelete) {
            Gson gson = new Gson();
            List<Long> ids = new ArrayList<>();
            for (Picture entity : mMonthView.mAdapter.mSelectedPhotos) {
                ids.add(entity.id);
                // The selected pictures are removed from the picture box at this point only when
                // requestCode is 10.
                if (requestCode == 10) {
                    //添加照片页删除照片
                    DBManager.getPictureBox().remove(entity.id);
                }
            }
            List<Picture> pictures = PictureAppManager.getInstance().getOfflineType().queryList();
            if (pictures.size() > 0) {
                // The last picture of the query supplies the thumbnail; its thumbUri is parsed and
                // only the path part is kept.
                Uri uri = Uri.parse(pictures.get(pictures.size() - 1).thumbUri);
                pictUrl = uri.getPath();
            }
            String json = gson.toJson(ids);
            intent = new Intent();
            intent.putExtra("RESULT_PICTURES_ID_JSON", json);
            intent.putExtra("PICTPATH", pictUrl);
            intent.putExtra(PICTURE_ACTION, DELETE);
            isdelete = false;
        } else if (requestCode == 10) {
            List<Picture> pictList = new ArrayList<>();

            //添加照片页删除照片
            if (requestCode == 10 && "车险其他照片".equals(typeName)
                    && "777".equals(scheduleType)) {
                if (isupdata && !iscancel) {
                    pictList = DBManager.getPictureQueryBuilder().equal(Picture_.taskId, taskId)
                            .equal(Picture_.scheduleType, scheduleType)
                            .equal(Picture_.update, true).order(Picture_.photoTime).build().find();
                } else {
                    // A failing query is swallowed, leaving pictList as the empty list, so
                    // PICTPATH falls back to "1".
                    try {
                        pictList = DBManager.getPictureQueryBuilder().equal(Picture_.taskId, taskId)
                                .equal(Picture_.scheduleType, scheduleType)
                                .order(Picture_.photoTime).build().find();
                    } catch (Exception e) {

                    }
                }
            } else {
                // Other types query either the offline album or pictureType: queryList when isshow
                // or iscancel is set, otherwise queryTrueList. If pictureType is null and the mode
                // is not offline, pictList stays empty.
                if (pictureType instanceof OfflineType || "0".equals(isOffline)) {
                    pictList = PictureAppManager.getInstance().getOfflineType().queryList();
                } else if (pictureType != null) {
                    if (isshow || iscancel) {
                        pictList = pictureType.queryList();
                    } else {
                        pictList = pictureType.queryTrueList();
                    }
                }
            }

            if (pictList.size() > 0) {
                Uri uri = Uri.parse(pictList.get(pictList.size() - 1).thumbUri);
                pictUrl = uri.getPath();
            }
            intent = new Intent();
            intent.putExtra("PICTPATH", pictUrl);
        }
        // The result code is RESULT_CANCELED in every case; the outcome travels only in the extras
        // set above.
        setResult(RESULT_CANCELED, intent);
        super.finish();
    }

    /**
     * 全选
     */
    private void pictureAll() {
        //点击全部取消需要清除所选中的照片，重新进行全选
        mMonthView.mAdapter.mSelectedImageIds.clear();
        mMonthView.mAdapter.mSelectedPhotos.clear();
        // The sections are rebuilt in forward order and passed to setAllDatas, so their order is
        // the reverse of refreshData's grouping.
        mSectionsOfMonth.clear();
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                sortPhotosByDay(pictures.get(i));
            }
        }

        mMonthView.mAdapter.setAllDatas(mSectionsOfMonth);//全选时都分组
        List<Integer> views = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            // Pictures whose update flag is true are skipped, so select-all leaves them
            // unselected; of 10 pictures with 3 updated, 7 end up selected.
            if (!pictures.get(i).update) {
                Picture picture = pictures.get(i);
                mMonthView.mAdapter.mSelectedImageIds.add(picture.id);
                picture.setSelected(true);
                int position = mMonthView.mAdapter.getViewPositionByData(picture);
                views.add(position);
                mMonthView.mAdapter.mSelectedPhotos.add(picture);
            }
        }

        // The positions are collected first, then each row is refreshed on its own with
        // notifyItemChanged.
        for (int position : views) {
            mMonthView.mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 清除选中
     */
    private void pictureCancelAll() {
        // When everything is selected, pictureAll runs first to rebuild the sections. After that,
        // every picture is marked unselected and its row refreshed, not only the selected ones.
        if (mMonthView.mAdapter.mSelectedPhotos.size() == pictures.size()) {
            pictureAll();
        }

        mMonthView.mAdapter.mSelectedPhotos.clear();
        mMonthView.mAdapter.mSelectedImageIds.clear();

        List<Integer> views = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            Picture picture = pictures.get(i);
            picture.setSelected(false);

            int position = mMonthView.mAdapter.getViewPositionByData(picture);
            views.add(position);
        }

        for (int position : views) {
            mMonthView.mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * A picture is appended to the list for its day key, and the list is created the first time
     * that key appears. Two pictures taken on the same day share one entry, while a picture from
     * another day adds a new entry after the existing ones, since LinkedHashMap keeps insertion
     * order.
     */
    private static void sortPhotosByDay(Picture picture) {
        Date currentDate = new Date(picture.photoTime);
        String mSectionTitle = mDataFormatOfDay.format(currentDate) + DateUtil.getWeek(currentDate);//日期分组
        if (!mSectionsOfMonth.containsKey(mSectionTitle)) {
            List<Picture> month = new ArrayList<Picture>();
            month.add(picture);
            mSectionsOfMonth.put(mSectionTitle, month);
        } else {
            mSectionsOfMonth.get(mSectionTitle).add(picture);
        }

    }

    /**
     * Back goes through the overridden finish, so the result is set exactly as for any other exit.
     */
    @Override
    public void onBackPressed() {

        finish();
    }


    /**
     * The add and upload entries are hidden, leaving select-all, move, copy and delete. The popup
     * is focusable and closes on an outside touch; the caller is responsible for showing it.
     */
    public PopupWindow createFlashPopupWindow(Context context, View anchor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.lixian_dialog_picture_layout, null);
        LinearLayout buttomAllselect = contentView.findViewById(R.id.allselect_llId);
        LinearLayout yidong_llId = contentView.findViewById(R.id.yidong_llId);
        LinearLayout fuzhi_llId = contentView.findViewById(R.id.fuzhi_llId);
        LinearLayout delete_llId = contentView.findViewById(R.id.delete_llId);
        LinearLayout add_llId = contentView.findViewById(R.id.add_llId);
        LinearLayout upload_llId = contentView.findViewById(R.id.upload_llId);
        add_llId.setVisibility(View.GONE);
        upload_llId.setVisibility(View.GONE);

        TextView quanxuan_TvId = contentView.findViewById(R.id.quanxuan_TvId);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // In the cancel state a tap clears the whole selection and closes the popup. In the select
        // state it selects everything and leaves the popup open, so that move, copy or delete can
        // follow.
        buttomAllselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全选
                if (isquanxian) {
                    isquanxian = false;
                    quanxuan_TvId.setText("全选");
                    pictureCancelAll();
                    popupWindow.dismiss();

                } else {
                    isquanxian = true;
                    quanxuan_TvId.setText("取消");

                    pictureAll();
                }

            }
        });

        delete_llId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select-all toggle is reset as soon as the dialog is shown, before the user
                // answers it.
                pictureByAction(DELETE);
                isquanxian = false;
                quanxuan_TvId.setText("全选");
                popupWindow.dismiss();
            }
        });


        yidong_llId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Move is refused when more than 300 pictures are selected. For example, 350
                // pictures all selected hit the first branch, and 301 selected out of 400 hit the
                // second, while 300 out of 300 passes.
                if (mMonthView.mAdapter.mSelectedPhotos.size() == pictures.size() && pictures.size() > 300) {
                    Toast.makeText(com.dorlarex.nydxp.camera.LixianListPictureActivity.this, "移动到【快速协赔相册】中的照片不允许超过300张！", Toast.LENGTH_LONG).show();
                    return;
                } else if (pictures.size() > mMonthView.mAdapter.mSelectedPhotos.size() && mMonthView.mAdapter.mSelectedPhotos.size() > 300) {
                    Toast.makeText(com.dorlarex.nydxp.camera.LixianListPictureActivity.this, "移动到【快速协赔相册】中的照片不允许超过300张！", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String msg = mMonthView.mAdapter.mSelectedPhotos.size() == 0 ? "请选择图片" : "您确定将选中图片移动到【快速协赔相册】下吗？";
                    AlertDialog.Builder builder = new AlertDialog.Builder(com.dorlarex.nydxp.camera.LixianListPictureActivity.this)
                            .setTitle("离线相册")
                            .setMessage(msg)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming acts only when isOffline is "0":
                                    // pictureAction(ADD) returns the selected ids and closes the
                                    // screen. In any other mode the tap only dismisses the dialog.
                                    if ("0".equals(isOffline)) {
                                        pictureAction(ADD);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    // This reset runs only on the dialog path; the 300-limit toasts return early
                    // and leave the popup open with its toggle unchanged.
                    isquanxian = false;
                    quanxuan_TvId.setText("全选");
                    popupWindow.dismiss();
                }
            }
        });

        fuzhi_llId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copy applies the same 300-picture limit as move.
                if (mMonthView.mAdapter.mSelectedPhotos.size() == pictures.size() && pictures.size() > 300) {
                    Toast.makeText(com.dorlarex.nydxp.camera.LixianListPictureActivity.this, "复制到【快速协赔相册】中的照片不允许超过300张！", Toast.LENGTH_LONG).show();
                    return;
                } else if (pictures.size() > mMonthView.mAdapter.mSelectedPhotos.size() && mMonthView.mAdapter.mSelectedPhotos.size() > 300) {
                    Toast.makeText(com.dorlarex.nydxp.camera.LixianListPictureActivity.this, "复制到【快速协赔相册】中的照片不允许超过300张！", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String msg = mMonthView.mAdapter.mSelectedPhotos.size() == 0 ? "请选择图片" : "您确定将选中图片复制到【快速协赔相册】下吗？";
                    AlertDialog.Builder builder = new AlertDialog.Builder(com.dorlarex.nydxp.camera.LixianListPictureActivity.this)
                            .setTitle("离线相册")
                            .setMessage(msg)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // As with move, the confirm calls pictureAction(ADD), so the
                                    // returned action is ADD whether the user chose copy or move.
                                    if ("0".equals(isOffline)) {
                                        pictureAction(ADD);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }

                isquanxian = false;
                quanxuan_TvId.setText("全选");
                popupWindow.dismiss();
            }
        });


        return popupWindow;
    }

}
