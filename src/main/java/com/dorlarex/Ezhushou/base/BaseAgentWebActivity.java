/*
 * Hosts a BridgeWebView inside AgentWeb and lets page JavaScript call native features through
 * named bridge handlers: key-value storage, fingerprint checks, QR scanning, photo capture, push
 * token and hand-off to other activities. The page is built each time setContentView runs;
 * subclasses supply the parent view and may override the URL, indicator, layout and other hooks.
 * Handlers that open another activity keep the page's callback in a field (mFunction, scanFunction
 * or the upload callbacks), and onActivityResult sends the result back by request code. From
 * onCreate, location runs through a fallback chain that writes an entity into the AppConfig
 * singleton: the Baidu helper first, then LocationUtils, then MapLocationHelper. gotoVideo and
 * getVideoRe read that entity when they build video-session data.
 */
package com.dorlarex.Ezhushou.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.amap.api.location.AMapLocation;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;
import com.codersun.fingerprintcompat.FingerManager;
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lansalix.video.VideoCallingManager;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LocationEntity;
import com.lansalix.video.bean.NativeEntity;
import com.lansalix.video.bean.VideoBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.AppConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.config.EzsEntity;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.ToastUtils;
import com.lansalix.video.util.map.MapBDLocationHelper;
import com.permissionx.guolindev.PermissionX;
import com.dorlarex.Ezhushou.EHelperActivity;
import com.dorlarex.Ezhushou.R;
import com.dorlarex.Ezhushou.push.NativePushToken;
import com.dorlarex.Ezhushou.ui.CameraCarActivity;
import com.dorlarex.Ezhushou.ui.CustomCaptureActivity;
import com.dorlarex.Ezhushou.utils.LocationUtils;
import com.dorlarex.Ezhushou.utils.MapLocationHelper;
import com.dorlarex.Ezhushou.utils.PermissionHelper;
import com.dorlarex.common.utils.Base64Utils;
import com.dorlarex.nydxp.NewWebviewActivity;
import com.dorlarex.nydxp.plugin.McpCameraPlugin;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Subclasses must implement getAgentWebParent; every other hook in this class has a default that
 * returns null, -1 or a stock object.
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {

    /**
     * Serves as the request code for the location permission asked in onCreate and gotoVideo.
     * onRequestPermissionsResult uses it to pick the results it passes to permissionHelper; it
     * does not clash with the activity request codes 1234 to 1237.
     */
    public static final int REQUEST_CODE_SETTINGS = 10012;

    /**
     * Stays null until buildAgentWeb runs from setContentView, so the key and lifecycle overrides
     * check it for null first.
     */
    protected AgentWeb mAgentWeb;

    private AgentWebUIControllerImplBase mAgentWebUIController;
    /**
     * Holds the last middleware made by getMiddleWareWebChrome; each call to that method replaces
     * it.
     */
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    /**
     * Pending file-chooser callback from onShowFileChooser. chooseAbove answers it and then clears
     * it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending callback from the openFileChooser overloads. onActivityResult checks it before
     * mUploadCallbackAboveL, so if both are set only this one is answered.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Created lazily by getErrorLayoutEntity; buildAgentWeb reads its layout and reload id.
     */
    private ErrorLayoutEntity mErrorLayoutEntity;

    //启动适配BridgeWebView
    public BridgeWebView mBridgeWebView;
    /**
     * Callback from the latest nativeCameraCar call, later answered with the Base64 photo in
     * onActivityResult. A second call made before the result arrives replaces it.
     */
    private CallBackFunction mFunction;


    /**
     * Kept between starting a location request and its callback. A success sets it to null so the
     * next setGd builds a new helper; a failure keeps it for reuse.
     */
    private MapLocationHelper mapLocationHelper;

    /**
     * Set to null when a location arrives, so the next setBd creates a new helper; after a failure
     * the same helper is reused.
     */
    private MapBDLocationHelper mapBdLocationHelper;
    /**
     * Created in onCreate for the location permission. On grant it starts setBd, and gotoVideo and
     * getVideoRe ask through it again when no location is stored.
     */
    public PermissionHelper permissionHelper;

    /**
     * Decides whether onDestroy clears the web cache. onCreate sets it to true; gotoXP and
     * gotoRegist set it to false before finishing, so handing off to NewWebviewActivity keeps the
     * cache.
     */
    public boolean isDestroyed;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for REQUEST_CODE_SETTINGS go to permissionHelper; other codes are handled
        // by the superclass alone.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            permissionHelper.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    /**
     * Middle step of the location chain, reached when the Baidu helper fails and nothing is stored
     * yet. LocationUtils runs off the main thread through ThreadUtils. A usable string is only
     * logged, and any failure moves on to setGd.
     */
    private void setNativeLocation() {

        try {
            ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    // A null result is turned into an empty string so the single check in
                    // onSuccess covers null as well.
                    String ss = LocationUtils.getInstance().getLocations(BaseAgentWebActivity.this);
                    return ss == null ? "" : ss;
                }

                @Override
                public void onSuccess(String result) {
                    // Empty, "-1" and "-2" all count as failure. For example, a result of "-2"
                    // goes to the else branch and starts setGd.
                    if (result != null && !result.isEmpty() && !result.equals("-1") && !result.equals("-2")) {
                        Log.e("LocationUtils", result);
                    } else {
                        setGd();
                    }
                }
            });
        } catch (Exception e) {
            // If scheduling the task throws, the chain skips straight to the last step.
            setGd();
        }

    }

    /**
     * First step of the location chain. It runs when the location permission is granted, and again
     * from gotoVideo and getVideoRe when AppConfig holds no location. A successful fix is copied
     * into a LocationEntity stored in AppConfig.
     */
    public void setBd() {
        if (mapBdLocationHelper == null) {
            mapBdLocationHelper = new MapBDLocationHelper(this);
        }
        mapBdLocationHelper.startMapLocation();
        mapBdLocationHelper.setLocationCallBack(new MapBDLocationHelper.LocationCallBack() {
            @Override
            public void onCallLocationSuc(BDLocation location) {


                // A success callback with a null location leaves AppConfig unchanged but still
                // drops the helper.
                if (location != null) {
                    LocationEntity entity = new LocationEntity();
                    entity.setAddress(location.getAddrStr());
                    entity.setLat(location.getLatitude());
                    entity.setLon(location.getLongitude());
                    AppConfig.getInstance().setLocation(entity);
                }

                mapBdLocationHelper = null;
            }

            @Override
            public void onCallLocationFailed() {
                Log.e("getAddrStr BD e", "failed");
                // Moves on to the next step only when no location was stored earlier, so an older
                // fix is kept and just logged.
                if (AppConfig.getInstance().getLocation() == null) {
                    setNativeLocation();
                } else {
                    Log.e("getAddrStr BD e", AppConfig.getInstance().getLocation().getAddress());
                }
            }
        });
    }

    /**
     * Last step of the location chain, using MapLocationHelper. On success it stores address,
     * latitude and longitude in AppConfig.
     */
    private void setGd() {
        if (mapLocationHelper == null) {
            mapLocationHelper = new MapLocationHelper(this);
        }
        mapLocationHelper.startMapLocation();
        mapLocationHelper.setLocationCallBack(new MapLocationHelper.LocationCallBack() {
            @Override
            public void onCallLocationSuc(AMapLocation location) {
                LocationEntity entity = new LocationEntity();
                entity.setAddress(location.getAddress());
                entity.setLat(location.getLatitude());
                entity.setLon(location.getLongitude());
                AppConfig.getInstance().setLocation(entity);
                mapLocationHelper = null;
            }

            @Override
            public void onCallLocationFailed(AMapLocation amap) {
                Log.e("getAddrStr GD e", "定位失败 ");
                // If nothing is stored yet, a placeholder entity with latitude and longitude of -1
                // is written. After that, AppConfig.getLocation is no longer null, so gotoVideo
                // and getVideoRe stop asking for location again and send the placeholder values
                // instead.
                if (AppConfig.getInstance().getLocation() == null) {
                    LocationEntity entity = new LocationEntity();
                    entity.setAddress("定位失败");
                    entity.setLat(-1);
                    entity.setLon(-1);
                    AppConfig.getInstance().setLocation(entity);
                } else {
                    Log.e("getAddrStr GD e", AppConfig.getInstance().getLocation().getAddress());

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts out true so that a plain finish or back-out clears the web cache in onDestroy.
        isDestroyed = true;
        permissionHelper = PermissionHelper.createForLocation(this);
        // The chain starts only after the user grants location. If the user denies it, no location
        // is fetched here.
        permissionHelper.setOnPermissionGranted(this::setBd);
        permissionHelper.requestPermission(REQUEST_CODE_SETTINGS);
    }

    /**
     * Building AgentWeb right after the layout is inflated lets getAgentWebParent find its
     * container in that layout. Calling setContentView a second time would build a second AgentWeb
     * and BridgeWebView.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        buildAgentWeb();
    }

    /**
     * Same as the layout-id overload, for a view passed in directly.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        buildAgentWeb();
    }

    /**
     * Creates the BridgeWebView first because getWebViewClient, called inside the builder chain,
     * binds a BridgeWebViewClient to mBridgeWebView. AgentWeb then uses that same view through
     * setWebView, so bridge messages and AgentWeb's clients share one WebView. The start page
     * comes from getUrl, and the handlers below answer calls from page JavaScript.
     */
    protected void buildAgentWeb() {

        // The error page layout and reload id come from an overridable hook, so a subclass can
        // change them before setContentView.
        ErrorLayoutEntity mErrorLayoutEntity = getErrorLayoutEntity();

        //1、设置BridgeWebView

        mBridgeWebView = new BridgeWebView(this);
        //2、设置使用AgentWeb webview
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setWebView(mBridgeWebView)

                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebLayout(getWebLayout())
                .setAgentWebUIController(getAgentWebUIController())
                .interceptUnkownUrl()
                .setOpenOtherPageWays(getOpenOtherAppWay())
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .setAgentWebWebSettings(getAgentWebSettings()).setMainFrameErrorView(mErrorLayoutEntity.layoutRes, mErrorLayoutEntity.reloadId)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getUrl());


        // Keeps the page callback in mFunction and asks for camera, storage, audio and location
        // permissions. Only when all are granted does it start CameraCarActivity with
        // REQUEST_CAMERA_CAR_CODE; on denial it shows a toast and the page callback is never
        // answered.
        mBridgeWebView.registerHandler("nativeCameraCar", (data, function) -> {

            mFunction = function;


            // If some permissions are denied, PermissionX first shows a reason dialog listing them
            // before the final result callback.
            PermissionX.init(this)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            CameraCarActivity.start(this, REQUEST_CAMERA_CAR_CODE);
                        } else {
                            Toast.makeText(this, "您拒绝了如下权限: " + deniedList.toString(), Toast.LENGTH_LONG).show();
                        }
                    });

        });


        // Parses the data into a NativeEntity, stores its value under its key with SpUtils, then
        // answers "success".
        mBridgeWebView.registerHandler("nativeADD", (data, function) -> {

            NativeEntity entity = GsonUtil.fromJson(data, NativeEntity.class);
            SpUtils.putString(this, entity.key, entity.value);
            Log.e("registerHandler", "add " + entity.key);
            function.onCallBack("success");
        });
        // Answers with the string SpUtils holds for the entity's key. What comes back for an
        // unknown key depends on SpUtils.
        mBridgeWebView.registerHandler("nativeGET", (data, function) -> {
            NativeEntity entity = GsonUtil.fromJson(data, NativeEntity.class);
            String value = SpUtils.getString(this, entity.key);
            function.onCallBack(value);
        });


        // Answers "success" as soon as the camera plugin is started, not when a photo is taken.
        mBridgeWebView.registerHandler("nativeCamera", (data, function) -> {
            gotoCamera();
            function.onCallBack("success");
        });


        // gotoRegist has already started NewWebviewActivity and called finish when "success" is
        // sent back.
        mBridgeWebView.registerHandler("gotoRegist", (data, function) -> {
            gotoRegist(data);
            function.onCallBack("success");

        });

        // Opens EHelperActivity with the data as its url extra, finishes this activity, then
        // answers "success".
        mBridgeWebView.registerHandler("nativeEP", (data, function) -> {
            gotoEHelper(data);
            function.onCallBack("success");
        });

        // Answers with whatever NativePushToken.getToken returns at the time of the call.
        mBridgeWebView.registerHandler("nativeToken", (data, function) -> {
            function.onCallBack(NativePushToken.getToken());

        });
        mBridgeWebView.registerHandler("nativeFinger", (data, function) -> {
//        data是H5传递到原生侧的数据
//        function是原生返回到H5端的回传方法
            Log.e("nativeFinger", "data");

            // The fingerprint path needs API 23 or higher; older devices get the not-supported
            // message at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                finger(this, function);
            } else {
                function.onCallBack("您的设备不支持指纹");
            }
        });


        // The data is the URL for NativeWebviewActivity's xpUrl extra. If it is null or empty,
        // gotoXP returns without leaving this activity, but isDestroyed has already been set to
        // false and the page still gets "success".
        mBridgeWebView.registerHandler("nativeXP", (data, function) -> {
            Log.e("nativeXP", String.valueOf(data));
            gotoXP(data);
            function.onCallBack("success");
        });



        // Starts the permission request and keeps the page callback in scanFunction. A scan result
        // arrives later through onActivityResult and handleScanResult.
        mBridgeWebView.registerHandler("nativeScan", (data, function) -> {

            PermissionX.init(this)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            CustomCaptureActivity.start(this, REQUEST_CAMERA_CODE, R.style.XQRCodeTheme_Custom);
                        } else {
                            Toast.makeText(this, "您拒绝了如下权限: " + deniedList.toString(), Toast.LENGTH_LONG).show();
                        }
                    });

            // The assignment runs before any scan result can reach onActivityResult, because the
            // capture activity always returns later, even when PermissionX grants at once.
            this.scanFunction = function;


        });

        // Calls the page's functionInJs handler once with empty data and ignores its reply.
        mBridgeWebView.callHandler("functionInJs", "", data -> {

        });


    }

    /**
     * Shared by the camera scan result and the image analysis in getAnalyzeQRCodeResult. It is not
     * cleared after use, so later results go to the most recent nativeScan callback.
     */
    private CallBackFunction scanFunction;

    /**
     * Builds the default on first use, an error page layout with reload id 0; subclasses may
     * override this or call the entity's setters before setContentView.
     */
    protected ErrorLayoutEntity getErrorLayoutEntity() {
        if (mErrorLayoutEntity == null) {
            mErrorLayoutEntity = new ErrorLayoutEntity();
        }
        return mErrorLayoutEntity;
    }

    protected AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    /**
     * AgentWeb gets the key first, for example the back key to go back in web history. Only keys
     * it does not use reach the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the web view before the activity; this is skipped when setContentView never ran.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * Resumes the web view before the activity, with the same null guard as onPause.
     */
    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }




    /**
     * Routes results by request code. 1234 answers the file chooser for any result code; 1235
     * handles a scan only on RESULT_OK; 1236 analyzes a picked image whenever data is present;
     * 1237 returns the car-camera photo only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                // The chooser returned but no page callback is pending, so there is nothing to
                // answer.
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            // Successful scans are read from the returned extras in handleScanResult.
            handleScanResult(data);
        } else if (requestCode == REQUEST_IMAGE) {
            if (data != null) {
                Uri imageUri = data.getData();
                // The picked image's URI is decoded for a QR code; the text goes to scanFunction.
                getAnalyzeQRCodeResult(imageUri);
            }
        } else if (requestCode == REQUEST_CAMERA_CAR_CODE && resultCode == RESULT_OK) {
            // CameraCarActivity returns the photo's file path in the firstImagePath extra; without
            // it the capture is reported as failed.
            if (data.getStringExtra("firstImagePath") != null) {

                // Glide decodes the file into a bitmap asynchronously, so the page callback fires
                // in onResourceReady and not within onActivityResult.
                Glide.with(this)
                        .asBitmap()
                        .load(data.getStringExtra("firstImagePath"))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                String base64 = Base64Utils.bitmapToBase64(resource);

                                // A null result from Base64Utils means the conversion failed; the
                                // page is not called back in that case.
                                if (base64 != null) {
                                    mFunction.onCallBack(base64);
                                } else {
                                    ToastUtils.showToast(BaseAgentWebActivity.this, "base64转换失败");
                                }

                            }
                        });
            } else {
                ToastUtils.showToast(this, "拍照失败");
            }
        }
    }

    /**
     * Reads result_type from the extras: 1 sends result_data to scanFunction, 2 shows a failure
     * toast, and any other value is ignored.
     */
    private void handleScanResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String qrCodeResult = bundle.getString("result_data");

                    // If no callback is pending or the text is null, a successful scan is dropped
                    // without a message.
                    if (scanFunction != null && qrCodeResult != null) {
                        scanFunction.onCallBack(qrCodeResult);
                    }


                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void getAnalyzeQRCodeResult(Uri uri) {
        try {
            // File(URI) accepts only absolute hierarchical file-scheme URIs, so the picked image
            // must come back as a file: URI for its path to be read.
            File file = new File(new URI(uri.toString()));
            String path = file.getPath();
            // XQRCode decodes the file at that path; success with a non-null text answers
            // scanFunction, and anything else shows the failure toast.
            XQRCode.analyzeQRCode(path, new QRCodeAnalyzeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    if (scanFunction != null && result != null) {
                        scanFunction.onCallBack(result);
                    } else {
                        Toast.makeText(BaseAgentWebActivity.this, "解析二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onAnalyzeFailed() {
                    Toast.makeText(BaseAgentWebActivity.this, "解析二维码失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Toast.makeText(this, "解析二维码失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Clears the web cache only when isDestroyed is still true, meaning the activity was not left
     * through gotoXP or gotoRegist. Then it destroys AgentWeb's lifecycle and the bridge view.
     */
    @Override
    protected void onDestroy() {

        if (mAgentWeb != null) {
            if (isDestroyed) {
                Log.e("onDestroy", "清理缓存");
                mAgentWeb.clearWebCache();

            }
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Gives the AgentWeb settings singleton; subclasses override this to change WebView settings.
     */
    public IAgentWebSettings getAgentWebSettings() {
        return AgentWebSettingsImpl.getInstance();
    }


    /**
     * Gives the shared chooser-handling client, so page file inputs go through takePhoto. An
     * override replaces that upload handling.
     */
    protected WebChromeClient getWebChromeClient() {
        return mWebChromeClient;
    }

    /**
     * Wraps JsBridge's client inside AgentWeb's WebViewClient, so bridge URLs are caught before
     * normal loading and the bridge script is injected when each page finishes.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {

            // Built per call and bound to mBridgeWebView as it is when this method runs, which is
            // why buildAgentWeb creates the view first.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);

            }

            // The request-based overload from API 24 on lets the bridge claim the URL first;
            // everything else falls to AgentWeb's default handling.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);


            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                mBridgeWebViewClient.onPageFinished(view, url); //执行此方法后才会for注入的js函数


                // Runs the subclass hook after the bridge injection, so bridge calls from the hook
                // can reach the page.
                finished();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

                // Cancels the load on every SSL error, so a page with a certificate problem does
                // not open.
                sslErrorHandler.cancel();
            }
        };
    }

    /**
     * 获取当前的 WebView
     */
    protected WebView getWebView() {
        return mBridgeWebView;
    }


    /**
     * Each call makes a new middleware and replaces the field; it forwards each received page
     * title to setTitle(WebView, String).
     */
    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        mMiddleWareWebChrome = new MiddlewareWebChromeBase() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);


                BaseAgentWebActivity.this.setTitle(view, title);
            }
        };
        return mMiddleWareWebChrome;
    }

    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        mMiddleWareWebClient = new MiddlewareWebClientBase() {

        };
        return mMiddleWareWebClient;
    }

    /**
     * Empty hook called with every page title; subclasses override it to show the title.
     */
    protected void setTitle(WebView view, String title) {

    }


    /**
     * File URI where the camera writes its photo, set in takePhoto. It is the answer when the
     * chooser returns no data URI, and the target of the media-scan broadcast.
     */
    private Uri imageUri;
    // 网页选择文件时，拍照或从相册选取
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Every chooser entry point keeps its callback and calls takePhoto. Accept type and
        // capture hints are ignored, so the page always gets the same gallery-or-camera image
        // chooser.
        @Override
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

            mUploadCallbackBelow = uploadMsg;

            takePhoto();


        }


        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            mUploadCallbackBelow = uploadMsg;

            takePhoto();

        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            mUploadCallbackBelow = uploadMsg;

            takePhoto();

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Newer WebViews come here and store an array callback; the openFileChooser overloads
            // store the single-URI callback.
            mUploadCallbackAboveL = filePathCallback;

            takePhoto();

            // Returning true tells the WebView this activity will answer filePathCallback, which
            // chooseAbove does with a value or null.
            return true;

        }

    };

    /**
     * Request codes checked in onActivityResult. The four values 1234 to 1237 are distinct, so
     * each result reaches exactly one branch.
     */
    private int REQUEST_CODE = 1234;
    private int REQUEST_CAMERA_CODE = 1235;
    private int REQUEST_IMAGE = 1236;

    public int REQUEST_CAMERA_CAR_CODE = 1237;

    /**
     * After camera and storage permissions are granted, it opens a chooser whose main option is a
     * gallery pick and whose extra option is a camera capture into imageUri. A denial answers the
     * pending callback with nothing.
     */
    private void takePhoto() {

        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The photo goes into the public Pictures directory; its name is IMG_ plus
                        // the current time in yyyyMMdd_hhmmss form plus .jpg.
                        String filePath = Environment.getExternalStorageDirectory()
                                + File.separator + Environment.DIRECTORY_PICTURES
                                + File.separator;
                        String fileName = "IMG_"
                                + DateFormat.format("yyyyMMdd_hhmmss",
                                Calendar.getInstance(Locale.CHINA))
                                + ".jpg";
                        // The authority string must match a FileProvider declared in the manifest,
                        // otherwise getUriForFile throws IllegalArgumentException.
                        imageUri = FileProvider.getUriForFile(this, "com.yanlian.picc.piccremotesurvey.fileProvider", new File(filePath + fileName));

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        Intent chooser = Intent.createChooser(galleryIntent, "Image Chooser");
                        // EXTRA_INITIAL_INTENTS adds the camera capture as one more option in the
                        // gallery chooser.
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});

                        // The result returns with REQUEST_CODE and goes to chooseBelow or
                        // chooseAbove, whichever callback is pending.
                        startActivityForResult(chooser, REQUEST_CODE);
                    } else {
                        Toast.makeText(this, "您拒绝了如下权限: " + deniedList.toString(), Toast.LENGTH_LONG).show();
                        // the page's chooser is answered with no file, so it can open again
                        if (mUploadCallbackBelow != null) {
                            chooseBelow(RESULT_CANCELED, null);
                        } else if (mUploadCallbackAboveL != null) {
                            chooseAbove(RESULT_CANCELED, null);
                        }
                    }
                });
    }

    /**
     * 将选择或拍摄的图片回传给网页
     */
    private void chooseBelow(int resultCode, Intent data) {

        Log.e("UploadChooser", "返回调用方法--chooseBelow");
        // On RESULT_OK, a URI in the returned data (a gallery pick) is sent; with no data or no
        // URI, the camera file imageUri is sent. Any other result code sends null.
        if (RESULT_OK == resultCode) {
            Uri result;

            updatePhotos();

            if (data != null) {

                result = data.getData();


                if (result != null) {

                    Log.e("UploadChooser", "系统返回URI：" + result.toString());

                    mUploadCallbackBelow.onReceiveValue(result);


                } else {

                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }

            } else {

                Log.e("UploadChooser", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);

            }

        } else {

            // Null tells the WebView no file was chosen, which ends the page's pending upload.
            mUploadCallbackBelow.onReceiveValue(null);
        }

        // Clearing the callback is required: it lets onActivityResult choose correctly next time
        // and lets the page open a chooser again.
        mUploadCallbackBelow = null;
    }

    /**
     * Works like chooseBelow but wraps the single URI in a one-element array. Only one file is
     * ever returned, even if the page allows several.
     */
    private void chooseAbove(int resultCode, Intent data) {

        Log.e("chooseAbove", "返回调用方法--chooseAbove");

        if (RESULT_OK == resultCode) {

            updatePhotos();

            if (data != null) {

                Uri result = data.getData();

                if (result != null) {

                    Uri[] results = new Uri[]{result};

                    // This loop only logs; the array always holds exactly one URI here.
                    for (int i = 0, length = results.length; i < length; i++) {

                        Log.e("chooseAbove", "系统返回URI：" + results[i].toString());
                    }

                    mUploadCallbackAboveL.onReceiveValue(results);

                } else {

                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }

            } else {

                Uri[] results = new Uri[]{imageUri};

                mUploadCallbackAboveL.onReceiveValue(results);
            }

        } else {

            // A null array marks the chooser as cancelled for the page.
            mUploadCallbackAboveL.onReceiveValue(null);
        }


        mUploadCallbackAboveL = null;
    }

    /**
     * Asks the media scanner to index imageUri so a new camera photo appears in galleries. It runs
     * on every successful return, even when a gallery image was picked.
     */
    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Parses the page data into a NativeEntity, fills an EzsEntity stored in the Config singleton
     * together with the page callback, and starts a video session. If no location is stored yet,
     * it starts the location chain, but that chain is asynchronous, so this call uses whatever
     * location exists now, possibly none.
     */
    public void gotoVideo(String data, CallBackFunction function) {

        if (AppConfig.getInstance().getLocation()==null){
            permissionHelper.requestPermission(REQUEST_CODE_SETTINGS);
            setBd();
        }

        // Null or empty data only triggers the location request above; no session starts.
        if (data != null && !data.isEmpty()) {
            NativeEntity entity = GsonUtil.fromJson(data, NativeEntity.class);

            VideoBean bean = new VideoBean();

            // Picks the account: when Config.isCustom is true, getIsJiZhong chooses key (true) or
            // telePhone (false); otherwise key. For example, isCustom true and getIsJiZhong false
            // gives telePhone.
            bean.setAccount(Config.isCustom ? APIConfig.getInstance().getIsJiZhong() ? entity.key : entity.telePhone : entity.key);

            bean.setLicenseNo(entity.licenseNo);
            bean.setLinktel(entity.linktel);
            bean.setDispatchType(entity.dispatchType);
            bean.setReportNo(entity.registNo);
            bean.setCarType(entity.carType);
            bean.setAgentList(entity.agentList);

            EzsEntity ezsEntity = new EzsEntity();

            ezsEntity.dispatchType = entity.dispatchType == null ? "" : entity.dispatchType;

            // Swaps "1" and "0": carType "1" becomes caseType "0", "0" becomes "1", any other
            // value such as "2" is copied, and null becomes "".
            if (entity.carType == null) {
                ezsEntity.caseType = "";
            } else {
                if (entity.carType.equals("1")) {
                    ezsEntity.caseType = "0";
                } else if (entity.carType.equals("0")) {
                    ezsEntity.caseType = "1";
                } else {
                    ezsEntity.caseType = entity.carType;
                }
            }




            ezsEntity.reconnectCase = false;
            // Same choice as the account, except that in the non-custom branch a null key becomes
            // "".
            ezsEntity.userId = Config.isCustom ? APIConfig.getInstance().getIsJiZhong() ? entity.key : entity.telePhone : entity.key == null ? "" : entity.key;
            ezsEntity.userCode = entity.key;
            ezsEntity.caseNumber = entity.registNo == null ? "" : entity.registNo;
            ezsEntity.carNumber = entity.licenseNo == null ? "" : entity.licenseNo;
            ezsEntity.licensePersonPhone = entity.linktel == null ? "" : entity.linktel;
            ezsEntity.licensePersonName = entity.reportorName == null ? "" : entity.reportorName;
            // Falls back to "" when there is no stored location or it has no address; the
            // placeholder from setGd passes its failure text through.
            ezsEntity.caseAddress = AppConfig.getInstance().getLocation() == null || AppConfig.getInstance().getLocation().getAddress() == null ? "" : AppConfig.getInstance().getLocation().getAddress();
            ezsEntity.factoryCode = entity.factoryCode == null ? "" : entity.factoryCode;
            ezsEntity.factoryName = entity.factoryName == null ? "" : entity.factoryName;

            ezsEntity.telePhone = entity.telePhone == null ? "" : entity.telePhone;
            ezsEntity.userName = entity.userName == null ? "" : entity.userName;
            ezsEntity.setAgentList(entity.agentList);
            Config.getInstance().setEzsEntity(ezsEntity);
            bean.setVin("vin");
            // A fixed Base64 key string is sent with every session bean.
            bean.setPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyTUfEd4cn/mMD++cm8YFR7PHXo5Vr8yKPaf1spTLSJDW0mRRSd3Ni8VmxNvwQeOwf+C1GMQb1nL5Eb0Zo+euust4+0Q/YaGKHmi8yOaoY+JeIKzjGqUilhUXqURTTf7j4eO9L2z63jIVMaTNQoT0DdVHTBGi6YaEBSezCXqz6zlN77uUGH2jf3K5f59XsLUNddEakQVJtZ7uS0SjDpBF1eW6QB8oYvOqXRsQKngYEBHtTJ6AL5j1H3B63t5rg1mMPcZeMF+CqSbtJ+C5sBUpKEeQLaIZb39cnkKayOXxKSfJFPpvgRUlbTJAITfKEcVOD2CLLuCwQgFg0YH7BlUetwIDAQAB");

            bean.setAddress(AppConfig.getInstance().getLocation() == null || AppConfig.getInstance().getLocation().getAddress() == null ? "" : AppConfig.getInstance().getLocation().getAddress());
            // Latitude and longitude are sent as strings built by concatenation, or "" when no
            // location is stored.
            bean.setLatitude(AppConfig.getInstance().getLocation() == null ? "" : AppConfig.getInstance().getLocation().getLat() + "");
            bean.setLongitude(AppConfig.getInstance().getLocation() == null ? "" : AppConfig.getInstance().getLocation().getLon() + "");
            bean.setIsEP("1");

            // The page callback is stored on the same EzsEntity object that was just passed to
            // Config.
            ezsEntity.function = function;

            String dataMapr = GsonUtil.toJson(bean);


            // A non-empty licenseNo starts a direct call through VideoCallingManager; otherwise
            // dispatch type is set to "0" and an assessment starts with the bean's JSON.
            if (entity.licenseNo != null && !entity.licenseNo.isEmpty()) {
                VideoCallingManager.sharedInstance(this).call();

            } else {

                Config.getInstance().setDispatchType("0");
                VideoOptions.getOptionsInstance().startVideoAssessmentByVinAndCase(dataMapr);
            }


        }
    }


    /**
     * Reconnect version of gotoVideo: it marks reconnectCase true, carries videoTaskId as taskId,
     * and its bean holds only the account and location.
     */
    public void getVideoRe(String data, CallBackFunction function) {
        if (AppConfig.getInstance().getLocation()==null){
            permissionHelper.requestPermission(REQUEST_CODE_SETTINGS);
            setBd();
        }

        if (data != null && !data.isEmpty()) {
            NativeEntity entity = GsonUtil.fromJson(data, NativeEntity.class);

            EzsEntity ezsEntity = new EzsEntity();

            ezsEntity.dispatchType = entity.dispatchType == null ? "" : entity.dispatchType;

            if (entity.carType == null) {
                ezsEntity.caseType = "";
            } else {
                if (entity.carType.equals("1")) {
                    ezsEntity.caseType = "0";
                } else if (entity.carType.equals("0")) {
                    ezsEntity.caseType = "1";
                } else {
                    ezsEntity.caseType = entity.carType;
                }
            }

            ezsEntity.userId = Config.isCustom ? APIConfig.getInstance().getIsJiZhong() ? entity.key : entity.telePhone : entity.key == null ? "" : entity.key;
            ezsEntity.caseNumber = entity.registNo == null ? "" : entity.registNo;
            ezsEntity.carNumber = entity.licenseNo == null ? "" : entity.licenseNo;
            ezsEntity.licensePersonPhone = entity.linktel == null ? "" : entity.linktel;
            ezsEntity.licensePersonName = entity.reportorName == null ? "" : entity.reportorName;
            ezsEntity.caseAddress = AppConfig.getInstance().getLocation() == null || AppConfig.getInstance().getLocation().getAddress() == null ? "" : AppConfig.getInstance().getLocation().getAddress();
            ezsEntity.factoryCode = entity.factoryCode == null ? "" : entity.factoryCode;
            ezsEntity.factoryName = entity.factoryName == null ? "" : entity.factoryName;
            ezsEntity.telePhone = entity.telePhone == null ? "" : entity.telePhone;
            ezsEntity.userName = entity.userName == null ? "" : entity.userName;
            ezsEntity.taskId = entity.videoTaskId == null ? "" : entity.videoTaskId;
            ezsEntity.userCode = entity.key;
            ezsEntity.reconnectCase = true;
            ezsEntity.function = function;

            ezsEntity.setAgentList(entity.agentList);
            Config.getInstance().setEzsEntity(ezsEntity);

            VideoBean bean = new VideoBean();
            bean.setAccount(Config.isCustom ? APIConfig.getInstance().getIsJiZhong() ? entity.key : entity.telePhone : entity.key);
            bean.setAddress(AppConfig.getInstance().getLocation() == null || AppConfig.getInstance().getLocation().getAddress() == null ? "" : AppConfig.getInstance().getLocation().getAddress());
            bean.setLatitude(AppConfig.getInstance().getLocation() == null ? "" : AppConfig.getInstance().getLocation().getLat() + "");
            bean.setLongitude(AppConfig.getInstance().getLocation() == null ? "" : AppConfig.getInstance().getLocation().getLon() + "");

            String dataMapr = GsonUtil.toJson(bean);

            // dispatchType "1" sets dispatch type "1" and starts an assessment with the bean JSON;
            // null or any other value, such as "0", calls callRe.
            if (entity.dispatchType != null && entity.dispatchType.equals("1")) {
                Config.getInstance().setDispatchType("1");
                VideoOptions.getOptionsInstance().startVideoAssessmentByVinAndCase(dataMapr);
            } else {
                VideoCallingManager.sharedInstance(this).callRe();
            }


        }
    }

    /**
     * Starts the camera plugin with a parameter map. The existing notes mark typeName as required
     * and scheduleType as optional; photoTreeId is put as null.
     */
    private void gotoCamera() {

        HashMap<String, String> map = new HashMap<>();
        map.put("scheduleType", "");//可传空
        map.put("typeName", "测试离线");//必传 不可空
        map.put("isshow", "1");//0:不显示车牌识别,1:显示车牌识别
        map.put("thirdPartyId", "");//第三方key的id
        map.put("level", "");//照片层级
        map.put("photoTreeId", null);//照片清单id
        map.put("registerNo", "");//报案号
        // The plugin instance is created before the static attach and identify calls that follow.
        new McpCameraPlugin(this);
        McpCameraPlugin.newonAttachedToEngine();
        McpCameraPlugin.newcameraIdentify(2, map, this);
    }

    /**
     * Empty hook called after each page finishes loading and the bridge script is injected.
     */
    public void finished() {

    }


    /**
     * Sets isDestroyed to false before the empty check, so the cache is kept on destroy. With a
     * non-empty URL it opens NewWebviewActivity with the xpUrl extra and finishes this activity.
     */
    public void gotoXP(String str) {
        isDestroyed = false;
        if(str == null || str.isEmpty()){
            return;
        }

        Intent intent = new Intent(this, NewWebviewActivity.class);
        intent.putExtra("xpUrl",str);
        startActivity(intent);
        finish();
    }

    /**
     * Like gotoXP but with no empty check, so null or empty data is still passed as xpUrl and this
     * activity always finishes.
     */
    public void gotoRegist(String data){
        Log.e("xpUrl",String.valueOf(data));

        isDestroyed = false;
        Intent intent = new Intent(this, NewWebviewActivity.class);
        intent.putExtra("xpUrl",data);
        startActivity(intent);
        finish();




    }




    /**
     * Leaves isDestroyed unchanged, so the web cache is cleared when this activity is destroyed
     * after the hand-off.
     */
    public void gotoEHelper(String data){
        Intent intent = new Intent(this, EHelperActivity.class);
        intent.putExtra("url",data);
        startActivity(intent);
        finish();
    }




    /**
     * Static so that any activity can run it; every outcome answers the page with a message string
     * through function.
     */
    public static void finger(Activity activity, CallBackFunction function) {

        switch (FingerManager.checkSupport(activity)) {

            case DEVICE_UNSUPPORTED:

                function.onCallBack("您的设备不支持指纹");

                return;
            // Hardware is present but no fingerprint is enrolled, so the check ends without
            // showing the dialog.
            case SUPPORT_WITHOUT_DATA:

                function.onCallBack("请在系统录入指纹后再验证");
                return;
            case SUPPORT:

                // Builds the system fingerprint dialog and starts listening against the given
                // activity.
                FingerManager.build().setApplication(activity.getApplication()) // 必须调用 需传入 applicationContext
                        .setTitle("指纹验证") // 设置系统指纹弹窗的标题
                        .setDes("请按下指纹") // 设置系统指纹弹窗的描述
                        .setNegativeText("取消") // 设置系统指纹弹窗的取消按钮
                        .setFingerCheckCallback(new SimpleFingerCheckCallback() { // 设置 指纹校验监听
                            @Override
                            public void onSucceed() {
                                function.onCallBack("验证成功");
                            }

                            // Both onError and onCancel send the same cancelled message; the error
                            // text is dropped.
                            @Override
                            public void onError(String error) {

                                function.onCallBack("您取消了识别");

                            }

                            @Override
                            public void onCancel() {
                                function.onCallBack("您取消了识别");
                            }

                            @Override
                            public void onFailed() {
                                super.onFailed();
                                function.onCallBack("验证失败");
                            }


                        }).setFingerChangeCallback(new AonFingerChangeCallback(){
                            // The page is told the enrolled fingerprints changed, then the stored
                            // fingerprint data is refreshed from the device.
                            @Override
                            protected void onFingerDataChange() {
                                function.onCallBack("指纹数据发生了变化");
                                FingerManager.updateFingerData(activity);// 更新本地指纹数据
                            }
                        })  // 设置 指纹数据变化监听
                        .create().startListener(activity); // 传入参数Fragment或Activity等，主要用来获取context


                return;
        }


    }


    /**
     * Returns null unless a subclass overrides it; the value goes straight to
     * setOpenOtherPageWays.
     */
    public DefaultWebClient.OpenOtherPageWays getOpenOtherAppWay() {
        return null;
    }


    /**
     * Error page settings read by buildAgentWeb. The enclosing class reads the private fields
     * directly, and reloadId stays 0 unless setReloadId is called.
     */
    protected static class ErrorLayoutEntity {
        private int layoutRes = R.layout.agentweb_error_page;

        private int reloadId;

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setReloadId(int reloadId) {
            this.reloadId = reloadId;
        }
    }

    /**
     * Returns null unless overridden; the value goes to setAgentWebUIController.
     */
    public AgentWebUIControllerImplBase getAgentWebUIController() {
        return null;
    }

    /**
     * Must return a container that exists once setContentView has inflated the layout, because
     * buildAgentWeb calls this right then.
     */
    protected abstract ViewGroup getAgentWebParent();

    /**
     * The -1 defaults for color and height go to useDefaultIndicator unchanged; override to set
     * the progress bar's look.
     */
    protected int getIndicatorColor() {
        return -1;
    }

    protected int getIndicatorHeight() {
        return -1;
    }

    /**
     * Null unless overridden; a subclass can supply its own layout around the WebView.
     */
    protected IWebLayout getWebLayout() {
        return null;
    }

    /**
     * Null unless overridden; a subclass can step in before AgentWeb asks for permissions.
     */
    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    /**
     * Null unless overridden; subclasses return the start page passed to go() in buildAgentWeb.
     */
    protected String getUrl() {
        return null;
    }




}
