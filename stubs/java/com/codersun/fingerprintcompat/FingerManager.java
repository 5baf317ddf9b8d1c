/*
 * checkSupport maps the platform manager to three results. startListener shows a non-cancelable
 * dialog and authenticates without a crypto object, dismissing the dialog on success or on an
 * error that is not a cancel.
 */
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Stand-in for the codersun FingerprintCompat library (not served), over the platform's
 * FingerprintManager (the reader is a device). A dialog with the title, text and negative button
 * stands while the reader listens. Changed fingerprint data is not tracked: updateFingerData keeps nothing.
 */
public class FingerManager {

    public enum SupportResult {
        DEVICE_UNSUPPORTED, SUPPORT_WITHOUT_DATA, SUPPORT
    }

    private final Builder builder;

    private FingerManager(Builder builder) {
        this.builder = builder;
    }

    public static SupportResult checkSupport(Context context) {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        if (manager == null || !manager.isHardwareDetected()) return SupportResult.DEVICE_UNSUPPORTED;
        return manager.hasEnrolledFingerprints() ? SupportResult.SUPPORT : SupportResult.SUPPORT_WITHOUT_DATA;
    }

    public static void updateFingerData(Context context) {
    }

    public static Builder build() {
        return new Builder();
    }

    public void startListener(Activity activity) {
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        CancellationSignal cancel = new CancellationSignal();
        SimpleFingerCheckCallback callback = builder.checkCallback;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.des)
                .setNegativeButton(builder.negativeText, (d, w) -> {
                    cancel.cancel();
                    callback.onCancel();
                })
                .setCancelable(false)
                .show();
        manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.dismiss();
                callback.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) return;
                dialog.dismiss();
                callback.onError(String.valueOf(errString));
            }
        }, null);
    }

    public static class Builder {
        private String title, des, negativeText;
        private SimpleFingerCheckCallback checkCallback;

        public Builder setApplication(Application application) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDes(String des) {
            this.des = des;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setFingerCheckCallback(SimpleFingerCheckCallback callback) {
            this.checkCallback = callback;
            return this;
        }

        /**
         * The change callback is dropped, so this stub never calls onFingerDataChange.
         */
        public Builder setFingerChangeCallback(AonFingerChangeCallback callback) {
            return this;
        }

        public FingerManager create() {
            return new FingerManager(this);
        }
    }
}
