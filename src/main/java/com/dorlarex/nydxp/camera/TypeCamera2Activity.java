/*
 * Opens the camera screen for one photo category by hosting typeCameraFragment in a plain
 * full-screen container and handing it every intent extra as its arguments. Callers build that
 * intent with createIntent. On leaving, finish asks the fragment for its PictureType and returns
 * the thumbnail path of the last stored picture as the PICTPATH result.
 */
package com.dorlarex.nydxp.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;

import java.util.List;

/**
 * The camera screen of one photo category: hosts typeCameraFragment with the intent's extras as
 * its arguments. On leaving it returns PICTPATH, the thumbnail path of the category's last
 * picture ("1" when there is none).
 */
public class TypeCamera2Activity extends AppCompatActivity {
    private typeCameraFragment fragment;

    public static Intent createIntent(Activity activity, String typeName, String registerNo, String value,
                                      String scheduleType, String usercode, String photoTreeId, String level,
                                      String collectFileType, String havechild, boolean isshow, String taskId,
                                      boolean iscancel) {
        // The fragment gets these exact keys, since onCreate passes it the whole extras bundle.
        // collectFileType is stored under "collectfiletype" and havechild under "haveChild", so
        // the keys differ in case from the parameters.
        Intent intent = new Intent(activity, TypeCamera2Activity.class);
        intent.putExtra("KEY_TYPE_NAME", typeName);
        intent.putExtra("registerNo", registerNo);
        intent.putExtra("value", value);
        intent.putExtra("scheduleType", scheduleType);
        intent.putExtra("usercode", usercode);
        intent.putExtra("photoTreeId", photoTreeId);
        intent.putExtra("level", level);
        intent.putExtra("collectfiletype", collectFileType);
        intent.putExtra("haveChild", havechild);
        intent.putExtra("isshow", isshow);
        intent.putExtra("taskId", taskId);
        intent.putExtra("iscancel", iscancel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        FrameLayout container = new FrameLayout(this);
        // A generated id gives the fragment transaction a container to add into without a layout
        // resource.
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = new typeCameraFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitNow adds the fragment synchronously rather than on a later pass of the main loop.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }

    @Override
    public void finish() {
        // "1" is returned when there is no fragment, no PictureType or no stored picture. The
        // caller gets RESULT_OK in every case.
        String pictUrl = "1";
        PictureType type = fragment == null ? null : fragment.getPictureType();
        if (type != null) {
            List<Picture> pictures = type.queryList();
            if (pictures.size() > 0) {
                // Takes the last element of queryList's list. getPath drops the scheme, so a file
                // URI yields a plain filesystem path.
                pictUrl = Uri.parse(pictures.get(pictures.size() - 1).thumbUri).getPath();
            }
        }
        Intent data = new Intent();
        data.putExtra("PICTPATH", pictUrl);
        setResult(RESULT_OK, data);
        super.finish();
    }
}
