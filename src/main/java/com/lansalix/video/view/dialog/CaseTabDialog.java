package com.lansalix.video.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.lansalix.video.R;

/**
 * Tags a photo with a loss type (R.array.caseType): the choice goes to the screen, which keeps it
 * on the photo, and to the pager, which writes it on the page shown.
 */
public class CaseTabDialog {

    public interface CaseTabCallBack {
        void OnCaseTab(String type);
    }

    public interface CallBack {
        void clickResult(String data);
    }

    private final Activity activity;
    private final CaseTabCallBack caseTabCallBack;
    private final CallBack callBack;

    public CaseTabDialog(Activity activity, CaseTabCallBack caseTabCallBack, CallBack callBack) {
        this.activity = activity;
        this.caseTabCallBack = caseTabCallBack;
        this.callBack = callBack;
    }

    public void show() {
        String[] types = activity.getResources().getStringArray(R.array.caseType);
        new AlertDialog.Builder(activity)
                .setItems(types, (dialog, which) -> {
                    // Both callbacks must be non-null; the screen is told first, then the pager.
                    caseTabCallBack.OnCaseTab(types[which]);
                    callBack.clickResult(types[which]);
                })
                .show();
    }
}
