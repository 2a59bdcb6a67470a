/*
 * Confirmation screen after an order is placed, showing the order ID as text, a QR code and a Code
 * 128 barcode. The ID and order mode come from the starting intent. The mode decides between a
 * pickup tip and a clickable link that opens a nearby-locations screen. The codes are drawn in
 * onWindowFocusChanged, once the image views have their laid-out size. Closing through the
 * background or the link goes through finish, which plays the close animations read from the theme
 * in restoreAnim.
 */
package com.mivonia.JTClient.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.ui.nearby.HmsNearbyActivity;
import com.mivonia.JTClient.ui.nearby.NearbyActivity;

import java.util.Hashtable;

public class DeliveryOrderSuccessActivity extends Activity {

	TextView mNearbyTv;
	TextView mPickupTipsTv;
	ImageView mQrcodeIv, mBarcodeIv;
	RelativeLayout mRl;
	/**
	 * Encoded into both codes and shown in mCodeTv.
	 */
	String mOrderID;
	//下单方式，"pickup" 时显示取件提示
	String isDropoff;
	private AlertDialog dialog;
	TextView mCodeTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrderID = getIntent().getStringExtra("orderID").toString();
		// The value "pickup" selects the tip text below; any other value shows the nearby link.
		isDropoff = getIntent().getStringExtra("IsDropoff").toString();
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_delivery_order_success);

		mRl = (RelativeLayout) findViewById(R.id.rl);
		mCodeTv = (TextView) findViewById(R.id.code_tv);
		mQrcodeIv = (ImageView) findViewById(R.id.qrcode_iv);
		mBarcodeIv = (ImageView) findViewById(R.id.barcode_iv);
		mNearbyTv = (TextView) findViewById(R.id.to_nearby_tv);
		mPickupTipsTv = (TextView) findViewById(R.id.pickup_tips_tv);


		// 可点击部分的文字
		String str = getResources().getString(R.string.click_here);

		// 创建一个 SpannableStringBuilder对象
		SpannableStringBuilder sp = new SpannableStringBuilder();
		sp.append(str);
		sp.append(" ");
		sp.append(getResources().getText(R.string.go_to_nearby));

		// Only the first str.length() characters, the "click here" text, are clickable; the text
		// after the space is not.
		sp.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				Intent intent;
				//检测谷歌服务是否可用
				int mGoogleStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(DeliveryOrderSuccessActivity.this);

				// Google Play services take precedence. Huawei services are checked only when
				// Google is unavailable, and if neither is available the Google-based screen is
				// still used.
				if(mGoogleStatus == ConnectionResult.SUCCESS){
					intent = new Intent(DeliveryOrderSuccessActivity.this, NearbyActivity.class);
				}else{
					//检测华为服务是否可用
					int mHuaweiStatus = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(DeliveryOrderSuccessActivity.this);
					if(mHuaweiStatus == com.huawei.hms.api.ConnectionResult.SUCCESS){
						intent = new Intent(DeliveryOrderSuccessActivity.this, HmsNearbyActivity.class);
					}else{
						intent = new Intent(DeliveryOrderSuccessActivity.this, NearbyActivity.class);
					}
				}
				// Sets a RESULT_OK result for the caller, starts the chosen screen, and then
				// closes this one.
				setResult(Activity.RESULT_OK, intent);
				startActivity(intent);
				finish();
			}

		}, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mNearbyTv.setText(sp);

		// The same leading range gets red colour and an underline so it looks like a link.
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 0, str.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		UnderlineSpan span = new UnderlineSpan();
		sp.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// LinkMovementMethod is needed for the ClickableSpan to receive taps.
		mNearbyTv.setMovementMethod(LinkMovementMethod.getInstance());
		mNearbyTv.setText(sp);

        //"pickup" 时隐藏“查找附近服务点”，显示提示；
        //否则显示“查找附近服务点”，隐藏提示
        if ("pickup".equals(isDropoff)){
            mNearbyTv.setVisibility(View.GONE);
            mPickupTipsTv.setVisibility(View.VISIBLE);
        }else {
            mNearbyTv.setVisibility(View.VISIBLE);
            mPickupTipsTv.setVisibility(View.GONE);
        }

		// Tapping the background returns RESULT_OK with an empty intent and closes the screen.
		mRl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent();
				setResult(RESULT_OK, mIntent);
				finish();
			}
		});
		restoreAnim();
	}

	/**
	 * Resolves the appropriate exit animation pairs as defined in the theme
	 */
	protected int activityCloseEnterAnimation;
	protected int activityCloseExitAnimation;
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus gain and redraws both codes at the views' current size; before
		// layout their width and height would be zero.
		if (hasFocus) {
			createCodeImage(mQrcodeIv, mOrderID, BarcodeFormat.QR_CODE);
			createCodeImage(mBarcodeIv, mOrderID, BarcodeFormat.CODE_128);
			mCodeTv.setText(mOrderID);
		}
	}
	
	private void restoreAnim() {
		// Reads the theme's window animation style first, then the close enter and exit animations
		// from that style. Either one is 0 if it is not defined.
		TypedArray typedArray = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowAnimationStyle });
		int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();

		typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
				new int[] { android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation });
		activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
		activityCloseExitAnimation = typedArray.getResourceId(1, 0);
		typedArray.recycle();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Applied after super.finish so every close of this screen uses the theme's close
		// animations.
		overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
	}
	
	private void createCodeImage(ImageView iv, String WriteText, BarcodeFormat format) {
		int WIDTH = iv.getWidth();
		int HEIGHT = iv.getHeight();
		MultiFormatWriter multiFormatWriter = null;
		try {
			// An empty ID produces no image and leaves the view unchanged.
			if (TextUtils.isEmpty(WriteText)) {
				return;
			}
			Hashtable<EncodeHintType, String> hinttable = new Hashtable<>();
			// UTF-8 tells ZXing how to encode any non-ASCII characters in the ID.
			hinttable.put(EncodeHintType.CHARACTER_SET, "utf-8");
			multiFormatWriter = new MultiFormatWriter();

			// Any exception thrown while encoding or building the bitmap is caught below and only
			// printed.
			BitMatrix bm = multiFormatWriter.encode(WriteText, format, WIDTH, HEIGHT, hinttable);
			int[] pixels = new int[WIDTH * HEIGHT];

			for (int y = 0; y < HEIGHT; y++) {
				for (int x = 0; x < WIDTH; x++) {
					if (bm.get(x, y)) {
						// Row-major index into the pixel array: with WIDTH 300, module (x=5, y=2)
						// lands at 2*300+5 = 605.
						pixels[y * WIDTH + x] = 0xff000000;// black dot
					} else {
						pixels[y * WIDTH + x] = 0xffffffff;// white dot
					}
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
			// A stride equal to WIDTH matches that row-major layout.
			bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
			iv.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
