/*
 * Shows a web page, whose address arrives as the "url" intent extra, in an embedded WebView, with
 * a progress bar shown while a page loads and hidden once it finishes. Page scripts can close the
 * screen by calling androidFinish through the object registered under the name "android". The back
 * key walks the WebView's own history before it leaves the activity. The installed WebViewClient
 * blocks one exact address with a toast, cancels loads that hit an SSL error, and drives the
 * progress bar's visibility.
 */
package com.lansalix.video.hb.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;

public class MsgActivity extends BaseActivity {

	private final static String TAG = "AgreementActivity";
	@BindView(R.id.confirmation_WV)
	WebView confirmationWV;
	@BindView(R.id.confirmation_progressbar)
	ProgressBar progressbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_activity);
		ButterKnife.bind(this);
		String url = getIntent().getStringExtra("url");
		confirmationWV.loadUrl(url);
		// Exposes this activity to page scripts as window.android; only methods marked
		// @JavascriptInterface, here androidFinish, are callable from the page.
		confirmationWV.addJavascriptInterface(this, "android");
		confirmationWV.setWebViewClient(webViewClient);
		//通过WebSettings 还可以设置是否支持js、网页缓存、网页字体缩放、密码保存等
		WebSettings webSettings = confirmationWV.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load fetch from the network rather than reuse a cached copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setSupportZoom(true); //支持页面缩放
		webSettings.setBuiltInZoomControls(false); //不显示缩放按钮

	}


	@OnClick(R.id.detailsBack_img)
	public void onViewClicked() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(TAG, "是否有上一个页面:" + confirmationWV.canGoBack());
		// Back steps through page history only while there is an earlier page; any other key, or
		// Back on the first page, goes to the activity's normal handling.
		if (confirmationWV.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			confirmationWV.goBack(); //返回上一个页面
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Called from page script as android.androidFinish(); closes this screen.
	 */
	@JavascriptInterface
	public void androidFinish() {
		finish();
	}

	/**
	 * Besides URL filtering, this client makes progressbar visible only between onPageStarted and
	 * onPageFinished.
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i(TAG, "拦截url:" + url);
			// The match is an exact string compare, so the same address without the trailing slash
			// is not caught. Returning true stops the WebView from loading it; every other address
			// goes to the default handling.
			if (url.equals("http://www.google.com/")) {
				Toast.makeText(MsgActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
				return true;//表示我已经处理过了
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Cancelling the handler aborts the load instead of proceeding past the certificate
			// error.
			handler.cancel();
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressbar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			progressbar.setVisibility(View.GONE);
		}
	};

	private WebChromeClient webChromeClient = new WebChromeClient() {
		// 网页js中的alert弹框，如果没有重写回调，则不会弹出js中alter
		@Override
		public boolean onJsAlert(WebView webView, String url, String message, JsResult click) {
			//弹出一个提示框
			AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
			builder.setMessage(message)
					.setPositiveButton("确定", null);

			builder.setCancelable(false); //点击对话框外的内容，对话框不消失 注意，设置后按返回键也对对话框无效。
			AlertDialog dialog = builder.create();
			dialog.show();
			click.confirm();
			return true;
		}

		//获取网页标题
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			Log.i(TAG, "网页标题:" + title);
		}

		//加载进度回调
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressbar.setProgress(newProgress);
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed and the field cleared, so nothing may use confirmationWV after
		// onDestroy.
		confirmationWV.destroy();
		confirmationWV = null;
	}
}
