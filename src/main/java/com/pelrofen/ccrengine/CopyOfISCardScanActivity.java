/*
 * Runs a card-scanning screen on top of ISBaseScanActivity. It is configured through Intent extras
 * and reports through a static listener. onCreate builds the CCREngine and starts an InitTask
 * thread with the app key from the Intent. For each frame, detectBorder stores the engine's eight
 * border values in borderPoints, and recognizeCard later uses them to crop. A positive recognition
 * code triggers a beep, optional JPEG saves, optional number-image processing, the success
 * callback and finish(), and onDestroy releases the engine and the tone generator.
 */
package com.pelrofen.ccrengine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelrofen.ccrengine.bigkey.ISBaseScanActivity;

import java.io.FileOutputStream;

public class CopyOfISCardScanActivity extends ISBaseScanActivity {

	public static final String EXTRA_KEY_GET_NUMBER_IMG = "EXTRA_KEY_GET_NUMBER_IMG";
	public static final String EXTRA_KEY_GET_TRIMED_IMG = "EXTRA_KEY_GET_TRIMED_IMG";
	public static final String EXTRA_KEY_GET_ORIGINAL_IMG = "EXTRA_KEY_GET_ORIGINAL_IMG";
	public static final String EXTRA_KEY_RESULT_ERROR_CODE = "EXTRA_KEY_RESULT_ERROR_CODE";
	public static final String EXTRA_KEY_RESULT = "EXTRA_KEY_RESULT";
	public static final String EXTRA_KEY_TIME = "EXTRA_KEY_TIME";
	
	/**
	 * Static and shared across instances; it must be set through setListener before a successful
	 * scan, since recognizeCard calls it without a null check.
	 */
	public static OnBanckResultListener listenerStatic;
	/**
	 * 回调
	 */
	public interface OnBanckResultListener {
		/**
		 * 识别成功时的回调
		 * @param result 结果
		 */
		void resultSuccessCallback(CCREngine.ResultData result);
		/**
		 * 识别出错的时候的回调
		 * @param retErrorCode 返回结果
		 */
		void resultErrorCallBack(int retErrorCode);
	}
	public static void setListener(OnBanckResultListener listener) {
		listenerStatic = listener;
	}
	
	private boolean needNumberImg = false;
	private String trimmedImgPath = null;
	private String originalImgPath = null;
	CCREngine engine;

	private ToneGenerator toneGenerator;

	Handler handler = new ScanHandler(this);

	/**
	 * Holds the values from the most recent non-null border, so a later crop uses the last
	 * detected border even if the current frame found none.
	 */
	private int[] borderPoints = new int[8];

	@Override
	public int[] detectBorder(byte[] src, int srcWidth, int srcHeight, int screenWidth, int screenHeight, int overlayWidth,
			int overlayHeight) {
		int[] border = null;
		border = engine.detectBorder(src, srcWidth, srcHeight, screenWidth, screenHeight, overlayWidth, overlayHeight);
		if (border != null) {
			// The values are copied rather than keeping the returned array, and the engine's
			// result must have at least eight entries.
			for (int i = 0; i < borderPoints.length; i++) {
				borderPoints[i] = border[i];
			}
		}
		return border;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new CCREngine();

		Intent intent = getIntent();
		needNumberImg = intent.getBooleanExtra(EXTRA_KEY_GET_NUMBER_IMG, false);
		trimmedImgPath = intent.getStringExtra(EXTRA_KEY_GET_TRIMED_IMG);
		originalImgPath = intent.getStringExtra(EXTRA_KEY_GET_ORIGINAL_IMG);
		String appKey = intent.getStringExtra("EXTRA_KEY_APP_KEY");

		// Initialization runs off the main thread with the app key read from the Intent; the
		// engine is already constructed at this point.
		new Thread(new InitTask(this, appKey)).start();
	}

	@Override
	protected void onDestroy() {
		engine.release();
		if (toneGenerator != null) {
			toneGenerator.release();
		}
		super.onDestroy();
	}

	@Override
	public int recognizeCard(byte[] src, int srcWidth, int srcHeight) {

		System.currentTimeMillis();

		CCREngine.ResultData result = engine.recognize(src, srcWidth, srcHeight);

		System.currentTimeMillis();
		Log.v("result code", result.getCode() + originalImgPath + trimmedImgPath);

		// Only positive codes count as success; for zero or negative codes there is no callback,
		// the screen stays open, and the code is just returned.
		if (result.getCode() > 0) {
			if (toneGenerator == null)
				toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
			toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
			if (!TextUtils.isEmpty(originalImgPath)) {
				try {
					// The frame is treated as NV21, and the whole frame is compressed to JPEG at
					// quality 80.
					YuvImage img = new YuvImage(src, ImageFormat.NV21, srcWidth, srcHeight, null);
					FileOutputStream stream = new FileOutputStream(originalImgPath);
					img.compressToJpeg(new Rect(0, 0, srcWidth, srcHeight), 80, stream);

					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// borderPoints is never null, so this depends only on a path being given; before any
			// border is found it holds eight zeros.
			if (!TextUtils.isEmpty(trimmedImgPath) && borderPoints != null) {
				try {
					Bitmap b = CCREngine.trimImage(src, srcWidth, srcHeight, borderPoints, result.getRotateAngle(), false);
					if (b != null) {
						FileOutputStream out = new FileOutputStream(trimmedImgPath);
						b.compress(Bitmap.CompressFormat.JPEG, 80, out);
						out.close();
						b.recycle();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (needNumberImg) {
				int[] cardNumPos = result.getCardNumPos();
				engine.ProcessImage(src, srcWidth, srcHeight, cardNumPos, result.getRotateAngle());
			}
			// Called after the image files are written, so the listener can read them; the
			// activity then finishes.
			listenerStatic.resultSuccessCallback(result);
			finish();
		}
		return result.getCode();
	}

}
