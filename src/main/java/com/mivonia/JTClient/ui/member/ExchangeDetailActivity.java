/*
 * Shows the details of one point exchange, taken from the Serializable RspExchangeRecord in the
 * intent extra "ExchangeDetail". It fills in the waybill state, time, receiver, goods image and
 * used score. The receiver name and phone start masked by the two static helpers, and the eye icon
 * switches between masked and full values through showNormalPhone. Copy icons put the bill code or
 * the full receiver details on the clipboard. The track button sends the bill code and the
 * resolved language to massOrderTrack and opens TrackingOrderNewActivity with the bills it
 * returns.
 */
package com.mivonia.JTClient.ui.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityExchangeDetailBinding;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Response.RspExchangeRecord;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Response;

public class ExchangeDetailActivity extends BaseAppCompatActivity<ActivityExchangeDetailBinding> {
    private CustomFontWeightTextView titleTv;
    private ImageButton backBtn;
    private SourceSansProRegularTextView timeTv;
    private CustomFontWeightTextView awbTv;
    private ImageView copyIv;
    private ImageView eyeIv;
    private ImageView infoCopy;
    private CustomFontWeightTextView priceTv;
    private SourceSansProBoldTextView receiverTv;
    private SourceSansProRegularTextView exchangeTitleTv;
    private SourceSansProBoldTextView receiverPhoneTv;
    private SourceSansProRegularTextView receiverPcaTv;
    private SourceSansProRegularTextView receiverAddressTv;
    private ImageView picIv;
    private SourceSansProBoldTextView trackTv;
    private SourceSansProSemiBoldTextView statusTv;
    private View line;

    /**
     * Eye toggle state: false means masked, which matches the masked text set in onCreate.
     */
    boolean showNormalPhone = false;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        titleTv = findViewById(R.id.title_name_tv);
        backBtn = findViewById(R.id.back_btn);
        timeTv = findViewById(R.id.time_tv);
        awbTv = findViewById(R.id.awb_tv);
        priceTv = findViewById(R.id.price_tv);
        copyIv = findViewById(R.id.copy_iv);
        infoCopy = findViewById(R.id.phone_copy_iv);
        eyeIv = findViewById(R.id.eye_iv);
        receiverTv = findViewById(R.id.receiver_tv);
        receiverPhoneTv = findViewById(R.id.receiver_phone);
        receiverPcaTv = findViewById(R.id.receiver_pca);
        receiverAddressTv = findViewById(R.id.receiver_address);
        exchangeTitleTv = findViewById(R.id.exchange_title_tv);
        picIv = findViewById(R.id.goods_pic);
        trackTv = findViewById(R.id.track_tv);
        statusTv = findViewById(R.id.status_tv);
        line = findViewById(R.id.line);

        titleTv.setText(getString(R.string.detail_history_item));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        language = getResources().getConfiguration().locale.getLanguage();
        // The device locale's language is only the default; a stored "language" preference takes
        // its place when present.
        language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", language);
        Intent intent = getIntent();
        // When the extra is missing this is null and the whole block that fills the fields is
        // skipped.
        exchangeRecord = (RspExchangeRecord) intent.getSerializableExtra("ExchangeDetail");
        if (exchangeRecord != null) {
            // The sent state needs a non-empty billCode and a waybillStatus equal to the fixed
            // status string; otherwise the number shows as a dash and the copy icon, track button
            // and divider are hidden. If billCode is non-empty, waybillStatus must be non-null
            // because equals is called on it.
            if (!TextUtils.isEmpty(exchangeRecord.billCode) && exchangeRecord.waybillStatus.equals("已寄出")) {
                awbTv.setText(": " + exchangeRecord.billCode);
                copyIv.setVisibility(View.VISIBLE);
                statusTv.setText(getString(R.string.had_send));
                statusTv.setBackground(getDrawable(R.drawable.boader_radius_bg_green_10));
                trackTv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }else{
                awbTv.setText(": -");
                copyIv.setVisibility(View.GONE);
                statusTv.setText(getString(R.string.sedang_diproses));
                statusTv.setBackground(getDrawable(R.drawable.boader_radius_bg_blue_10));
                trackTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            // Keeps the first 16 characters, so a 19-character timestamp loses its last three;
            // shorter or empty values are shown as they are.
            if (!TextUtils.isEmpty(exchangeRecord.createTime) && exchangeRecord.createTime.length() >= 16) {
                timeTv.setText(exchangeRecord.createTime.substring(0,16));
            } else {
                timeTv.setText(exchangeRecord.createTime);
            }
            // Masked at first, matching showNormalPhone being false.
            receiverTv.setText(ExchangeDetailActivity.maskNameNumber(exchangeRecord.receiverName));
            exchangeTitleTv.setText(exchangeRecord.exchangeTitle);
            receiverPhoneTv.setText(ExchangeDetailActivity.maskPhoneNumber(exchangeRecord.receiverPhone));
            // Java string concatenation turns a null part into the text "null".
            receiverPcaTv.setText(exchangeRecord.receiverArea+","+exchangeRecord.receiverCity+","+exchangeRecord.receiverProv);
            receiverAddressTv.setText(exchangeRecord.receiverAddress);
            // This copies the billCode shown in awbTv.
            copyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 获取系统剪贴板
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("text", exchangeRecord.billCode);
                    // 把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clipData);
                    ToastUtils.SingletonToastShortCenter(ExchangeDetailActivity.this, getString(R.string.copy_awb));
                }
            });

            // Always copies the full, unmasked values, whatever the eye toggle shows: name, phone,
            // area/city/province joined with slashes, and address, each on its own line.
            infoCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 获取系统剪贴板
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("text", exchangeRecord.receiverName + "\n" + exchangeRecord.receiverPhone + "\n" + exchangeRecord.receiverArea + "/" + exchangeRecord.receiverCity + "/" + exchangeRecord.receiverProv + "\n" + exchangeRecord.receiverAddress);
                    // 把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clipData);
                    ToastUtils.SingletonToastShortCenter(ExchangeDetailActivity.this, getString(R.string.R_code_copied_to_clipboard));
                }
            });
            awbTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // performClick runs copyIv's listener, so tapping the number copies the same
                    // billCode.
                    copyIv.performClick();
                }
            });
            if (exchangeRecord.image != null && !TextUtils.isEmpty(exchangeRecord.image)) {
                // Shows a placeholder while loading, uses a half-size thumbnail first, and rounds
                // the corners by 8 dp converted to pixels.
                Glide.with(this).asBitmap().load(exchangeRecord.image).placeholder(R.drawable.icon_banner_bg)
                        .thumbnail(0.5f).transform(new RoundedCornersTransformation(ConvertUtils.dip2px(this, 8), 0)).into(picIv);
            }
            // usedScore goes through its string form to a float for the formatter, and any comma
            // in the formatted text becomes a dot.
            priceTv.setText(StringFormatUtils.formatNumberValueToFee(Float.parseFloat(String.valueOf(exchangeRecord.usedScore))).replace(",", "."));
        }
        trackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the language resolved in onCreate, not the current locale.
                getOrderTrack(exchangeRecord.billCode, language);
            }
        });

        eyeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Masked state: one line with an end ellipsis. Unmasked state: up to 10 lines, so
                // a long full name can wrap.
                if (showNormalPhone) {
                    eyeIv.setImageResource(R.drawable.ic_order_details_encrypted_state);
                    receiverTv.setMaxLines(1);
                    receiverTv.setEllipsize(TextUtils.TruncateAt.END);
                    receiverTv.setText(maskNameNumber(exchangeRecord.receiverName));
                    receiverPhoneTv.setText(maskPhoneNumber(exchangeRecord.receiverPhone));
                    showNormalPhone = false;
                } else {
                    eyeIv.setImageResource(R.drawable.ic_order_details_decryption_status);
                    receiverTv.setMaxLines(10);
                    receiverTv.setEllipsize(TextUtils.TruncateAt.END);
                    receiverTv.setText(exchangeRecord.receiverName);
                    receiverPhoneTv.setText(exchangeRecord.receiverPhone);
                    showNormalPhone = true;
                }
            }
        });
    }

    /**
     * Set once from the intent in onCreate and read by every click listener.
     */
    private RspExchangeRecord exchangeRecord;

    /**
     * Keeps the last four characters and replaces each earlier one with a star: "123456" (length
     * 6) gives 2 stars plus "3456", so "**3456". Null, or four characters or fewer, is returned
     * unchanged.
     */
    public static String maskPhoneNumber(String phone) {
        if (phone != null) {
            int phoneLength = phone.length();
            if (phoneLength > 4) {
                int maskNum = phoneLength - 4;
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < maskNum; i++) {
                    result.append("*");
                }
                phone = result.append(phone.substring(phoneLength - 4)).toString();
            }
        }
        return phone;
    }

    /**
     * Keeps the first character, adds one star for each remaining character, then cuts the result
     * to four characters. "Ab" gives "A*", and "Abcdef" gives "A*****", cut to "A***". Null or a
     * single character is returned unchanged. Lengths count UTF-16 units.
     */
    public static String maskNameNumber(String name) {
        if (name != null) {
            int nameLength = name.length();
            if (nameLength > 1) {
                StringBuilder result = new StringBuilder();
                result.append(name.charAt(0));
                int maskNum = name.length();
                for (int i = 1; i < maskNum; i++) {
                    result.append("*");
                }
                if (result.length() > 4) {
                    return result.substring(0, 4);
                } else {
                    return result.toString();
                }
            }
        }
        return name;
    }

    /**
     * Opens the tracking screen only when the response is valid and holds at least one bill,
     * passing the bills as an array under "OrderTrackList" with a zoom-in transition; otherwise
     * the tap has no visible result.
     */
    private void getOrderTrack(String billCodes, String lang) {
        SubscriberOnNextListener<Response<ResponseEntity>> listener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response) && response.body() != null &&
                        !TextUtils.isEmpty(response.body().data)) {
                    RspOrderTracks respMassOrderTrack = ResponseEntity.fromJson(response, RspOrderTracks.class);
                    if (respMassOrderTrack != null && respMassOrderTrack.bills != null && respMassOrderTrack.bills.size() > 0) {
                        Intent intentTracking = new Intent(this, TrackingOrderNewActivity.class);
                        intentTracking.putExtra("OrderTrackList", respMassOrderTrack.bills.toArray());
                        startActivity(intentTracking);
                        overridePendingTransition(R.anim.zoomin, 0);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqMassOrderTrack reqOrderTrack = new ReqMassOrderTrack();
        reqOrderTrack.billCodes = billCodes;
        reqOrderTrack.lang = lang;
        String data = new RequestDataEntity(reqOrderTrack).toString();
        request.massOrderTrack(data, new ProgressSubscriber<>(listener, this, 1));
    }
}
