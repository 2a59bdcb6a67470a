/*
 * Shows one order, passed in through the intent's serializable "Order" extra, and lets the user
 * act on it. onCreate looks up every view, applies the layout rules for the "Type" extra and the
 * drop-off deadline tip, then calls listener() to wire taps and initPage() to fill the fields from
 * mOrder. Three network calls go through the inherited request object with ProgressSubscriber
 * callbacks. getProductType refreshes the insurance row, getOrderTrack opens the tracking page and
 * saves waybills to search history, and cancelOrder cancels the order and closes the screen. The
 * dial flows share the dialog field, and the cancel flow shares cancelOrderWindow.
 */
package com.mivonia.JTClient.ui.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityOrderDetailBinding;
import com.mivonia.JTClient.model.Request.ReqFindExpressService;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Response.RspDeliveryService;
import com.mivonia.JTClient.model.Response.RspDropoffType;
import com.mivonia.JTClient.model.Response.RspFindExpressService;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.model.Response.RspService;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.ui.nearby.HmsNearbyActivity;
import com.mivonia.JTClient.ui.nearby.NearbyActivity;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.DashView;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * Views are looked up by id in onCreate, not through the ActivityOrderDetailBinding type argument,
 * so a new view needs both a field here and a findViewById call there.
 */
public class OrderDetailActivity extends BaseAppCompatActivity<ActivityOrderDetailBinding> {

    /**
     * The order shown on this screen, read once from the "Order" intent extra. It is null when the
     * extra is absent; initPage then returns early and the drop-off tip stays hidden.
     */
    private RspOrder mOrder;
    private String language;
    /**
     * Value of the "Type" extra, 1 when absent. Type 1 shows the code and insurance sections and
     * is the only type that can offer the cancel link. Type 2 hides the sender contact, fee,
     * insurance and code sections. Any other value keeps the layout defaults.
     */
    private int orderType;

    private LoadingView loadingView;
    private CustomFontWeightTextView titleNameTv;
    private ImageButton backBtn;
    private SourceSansProSemiBoldTextView mLogoTv;
    private SourceSansProRegularTextView mTimeTv;
    private TextView mFromUserTv;
    private TextView mFromPhoneTv;
    private TextView mFromCityTv;
    private TextView mFromAddressTv;
    private TextView mFromPostCodeTv;
    private TextView mToUserTv;
    private TextView mToPhoneTv;
    private TextView mToCityTv;
    private TextView mToAddressTv;
    private TextView mToPostCodeTv;
    private SourceSansProSemiBoldTextView mTypeTv;
    private TextView mItemDetailTv;
    private TextView mQuantityTv;
    private TextView mServicesDetailTv;
    private TextView mWeightTv;
    private TextView mDimensionTv;
    private TextView mRatesTv;
    private TextView mValueTv;
    private TextView mInsuranceTv;
    private ImageView mInsuranceTipsIv;
    private TextView mInsuranceTipsTv;
    private DashView mItemInsuranceDv;
    private LinearLayout mItemInsuranceLl;
    private TextView mRemarkTv;
    private RelativeLayout mDeliveryPointLayout;
    private TextView mDeliveryPointNameTv;
    private TextView mDeliveryPointPhoneTv;
    private LinearLayout mDeliveryPointCallLl;
    private RelativeLayout mSprinterInfoLayout;
    private LinearLayout codeLl;
    private TextView mSprinterNameTv;
    private ImageButton mSprinterMessageBtn;
    private LinearLayout mSprinterCallLl;
    private ImageButton mSprinterCallBtn;
    /**
     * Shared by the hotline prompt and dial(). Each flow builds a new dialog and stores it here,
     * so an OK handler dismisses whichever dialog was assigned last.
     */
    private AlertDialog dialog;
    private TextView mNearbyTv;
    private LinearLayout mNearbyLl;
    private TextView dropOffTipsTv;
    private LinearLayout dropOffTipsLl;
    private ImageView mQrcodeIv;
    private ImageView mBarcodeIv;
    /**
     * Built anew on each tap of the cancel link and kept so that cancelOrder's response handler
     * can dismiss it.
     */
    private CancelOrderWindow cancelOrderWindow;
    private ConstraintLayout orderNumberRl;
    private TextView myOrderNumberTv;
    private ConstraintLayout trackRl;
    private TextView billNumberTv;
    private TextView myOrderStatusTv;
    private ImageView ivOrderCopy;
    private ImageView ivWaybillCopy;
    private ImageView productTypeIv;
    private TextView mTrackBtn;
    private LinearLayout mTrackLl;
    private LinearLayout mQRCodeLl;
    private LinearLayout mBarCodeLl;
    private TextView mGoodsTypeTv;
    private TextView mCancelOrderTv;
    private LinearLayout mFeeLl;
    private TextView  tvPaymentMethod;
    private TextView  tvServiceCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The device locale's language is the default, and a saved "language" preference replaces
        // it when one exists.
        language = getResources().getConfiguration().locale.getLanguage();
        language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(),
                "language", language);

        // Every view is looked up before mOrder is read, because the Type and drop-off blocks
        // below change view visibility.
        loadingView = findViewById(R.id.loading_view);
        titleNameTv = findViewById(R.id.title_name_tv);
        backBtn = findViewById(R.id.back_btn);
        mLogoTv = findViewById(R.id.logo_tv);
        mTimeTv = findViewById(R.id.my_order_datetime_tv);
        mFromUserTv = findViewById(R.id.from_user_tv);
        mFromPhoneTv = findViewById(R.id.from_phone_tv);
        mFromCityTv = findViewById(R.id.from_city_tv);
        mFromAddressTv = findViewById(R.id.from_address_tv);
        mFromPostCodeTv = findViewById(R.id.from_postcode_tv);
        mToUserTv = findViewById(R.id.to_user_tv);
        mToPhoneTv = findViewById(R.id.to_phone_tv);
        mToCityTv = findViewById(R.id.to_city_tv);
        mToAddressTv = findViewById(R.id.to_address_tv);
        mToPostCodeTv = findViewById(R.id.to_postcode_tv);
        mTypeTv = findViewById(R.id.type_tv);
        mItemDetailTv = findViewById(R.id.item_detail_tv);
        mQuantityTv = findViewById(R.id.quantity_detail_tv);
        mServicesDetailTv = findViewById(R.id.services_detail_tv);
        mWeightTv = findViewById(R.id.weight_tv);
        mDimensionTv = findViewById(R.id.dimension_tv);
        mRatesTv = findViewById(R.id.rates_tv);
        mValueTv = findViewById(R.id.value_tv);
        mInsuranceTv = findViewById(R.id.insurance_tv);
        mInsuranceTipsIv = findViewById(R.id.insurance_tips_iv);
        mInsuranceTipsTv = findViewById(R.id.insurance_tips_tv);
        mItemInsuranceDv = findViewById(R.id.item_insurance_dash);
        mItemInsuranceLl = findViewById(R.id.item_insurance_ll);
        mRemarkTv = findViewById(R.id.remark_tv);
        mQrcodeIv = findViewById(R.id.qrcode_iv);
        mBarcodeIv = findViewById(R.id.barcode_iv);
        mDeliveryPointLayout = findViewById(R.id.delivery_point_layout);
        mDeliveryPointNameTv = findViewById(R.id.delivery_point_name_tv);
        mDeliveryPointPhoneTv = findViewById(R.id.delivery_point_phone_tv);
        mDeliveryPointCallLl = findViewById(R.id.delivery_point_call_ll);
        mSprinterInfoLayout = findViewById(R.id.sprinter_info_layout);
        mSprinterNameTv = findViewById(R.id.sprinter_name_tv);
        mSprinterMessageBtn = findViewById(R.id.sprinter_message_btn);
        mSprinterCallLl = findViewById(R.id.sprinter_call_ll);
        mSprinterCallBtn = findViewById(R.id.sprinter_call_btn);
        codeLl = findViewById(R.id.code_ll);
        mNearbyTv = findViewById(R.id.to_nearby_tv);
        mNearbyLl = findViewById(R.id.to_nearby_ll);
        dropOffTipsTv = findViewById(R.id.dropoff_tips_tv);
        dropOffTipsLl = findViewById(R.id.dropoff_tips_ll);
        orderNumberRl = findViewById(R.id.order_number_rl);
        myOrderNumberTv = findViewById(R.id.my_order_number_tv);
        ivOrderCopy = findViewById(R.id.ivOrderCopy);
        trackRl = findViewById(R.id.track_rl);
        billNumberTv = findViewById(R.id.billnum_tv);
        ivWaybillCopy = findViewById(R.id.ivWaybillCopy);
        myOrderStatusTv = findViewById(R.id.my_order_status_tv);
        productTypeIv = findViewById(R.id.product_type_iv);
        mTrackBtn = findViewById(R.id.tracking_btn);
        mTrackLl = findViewById(R.id.track_ll);
        mQRCodeLl = findViewById(R.id.qr_code_ll);
        mBarCodeLl = findViewById(R.id.bar_code_ll);
        mGoodsTypeTv = findViewById(R.id.goodsType_tv);
        mCancelOrderTv = findViewById(R.id.cancel_order_tv);
        mFeeLl = findViewById(R.id.fee_ll);
        tvPaymentMethod = findViewById(R.id.tvPaymentMethod);
        tvServiceCharge = findViewById(R.id.tvServiceCharge);
        mOrder = (RspOrder) getIntent().getSerializableExtra("Order");

        orderType = getIntent().getIntExtra("Type", 1);
        if (orderType == 1) {
            codeLl.setVisibility(View.VISIBLE);
            mItemInsuranceLl.setVisibility(View.VISIBLE);
            mItemInsuranceDv.setVisibility(View.VISIBLE);
        } else if (orderType == 2) {
            codeLl.setVisibility(View.GONE);
            mFromPhoneTv.setVisibility(View.GONE);
            mFromAddressTv.setVisibility(View.GONE);
            mFeeLl.setVisibility(View.GONE);
            mFromPostCodeTv.setVisibility(View.GONE);
            mItemInsuranceLl.setVisibility(View.GONE);
            mItemInsuranceDv.setVisibility(View.GONE);
        }

        titleNameTv.setText(getText(R.string.Order_Detail));

        if (mOrder != null) {
            // With a blank maxOrderTime, a deadline is computed only for a pending drop-off order
            // whose payPaymentStatus is "1" and whose payment method is SHOPEEPAY. Any other order
            // without maxOrderTime shows no tip.
            if (mOrder.maxOrderTime == null || mOrder.maxOrderTime.trim().equals("")) {
                if ("dropoff".equals(mOrder.isDropoff) && Objects.equals(mOrder.payPaymentStatus,
                        "1") && "PENDING".equals(mOrder.orderStatus)
                        && "SHOPEEPAY".equals(mOrder.payPaymentMethod)) {
                    dropOffTipsLl.setVisibility(View.VISIBLE);
                    // drop-off deadline is one day (1440 minutes) after the order time
                    String time = MyDateUtils.timeAdd(MyDateUtils.strDateFormat(mOrder.orderTime), "1440");
                    String msg = String.format(getString(R.string.drop_off_time), time);
                    // The formatted string is parsed as HTML, so markup in the drop_off_time
                    // resource is rendered rather than shown as text.
                    dropOffTipsTv.setText(Html.fromHtml(msg));

                } else {
                    dropOffTipsLl.setVisibility(View.GONE);
                }
            } else {
                // A non-blank maxOrderTime is inserted as received, without date formatting.
                dropOffTipsLl.setVisibility(View.VISIBLE);
                String msg = String.format(getString(R.string.drop_off_time), mOrder.maxOrderTime);
                dropOffTipsTv.setText(Html.fromHtml(msg));
            }
        } else {
            dropOffTipsLl.setVisibility(View.GONE);
        }

        // Listeners are wired before initPage fills the views; both depend on mOrder, which has
        // already been read above.
        listener();
        initPage();
    }

    public void listener() {
        mDeliveryPointCallLl.setOnClickListener(v -> {
            // A tap here requires mOrder to be non-null. A missing drop point or an empty site phone
            // offers the hotline number through an extra confirm dialog, and that dial() call then
            // asks again.
            if (mOrder.droppoint == null || TextUtils.isEmpty(mOrder.droppoint.sitePhone)) {
                dialog = new AlertDialog.Builder(OrderDetailActivity.this, R.style.DialogStyle).create();
                String tips = (String) getResources().getText(R.string.Dial_Hotline_tips);
                String title = (String) getResources().getText(R.string.Dial);
                DialogUtils.showCustomOKCancelDialog(dialog, tips, title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss first, because dial() overwrites the shared dialog field with
                        // its own dialog.
                        dialog.dismiss();
                        dial("02155500100");
                    }
                });
            } else {
                dial(mOrder.droppoint.sitePhone);
            }
        });

        mSprinterCallLl.setOnClickListener(v -> {
            // A missing sprinter or an empty phone falls back to the hotline, as the delivery
            // point does.
            if (mOrder.sprinter == null || TextUtils.isEmpty(mOrder.sprinter.phoneNumber)) {
                dialog = new AlertDialog.Builder(OrderDetailActivity.this, R.style.DialogStyle).create();
                String tips = (String) getResources().getText(R.string.Dial_Hotline_tips);
                String title = (String) getResources().getText(R.string.Dial);
                DialogUtils.showCustomOKCancelDialog(dialog, tips, title,
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the delivery point hotline: dismiss this dialog, then let
                        // dial() reassign the field.
                        dialog.dismiss();
                        dial("02155500100");
                    }
                });
            } else {
                dial(mOrder.sprinter.phoneNumber);
            }
        });

        mSprinterMessageBtn.setOnClickListener(v -> {
            // With no sprinter or no phone number, the tap does nothing.
            if (mOrder.sprinter != null && !TextUtils.isEmpty(mOrder.sprinter.phoneNumber)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mOrder.sprinter.phoneNumber));
                // The intent is started as a new task, and the system picks an app that handles
                // smsto: URIs.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        backBtn.setOnClickListener(v -> {
            // Set when this screen was opened from the order success page. In that case, a
            // broadcast asks the main screen to select the my-order tab before this screen
            // finishes.
            boolean isSuccessPageEnter = getIntent().getBooleanExtra("isSuccessPageEnter", false);
            if (isSuccessPageEnter){
                Intent intent = new Intent();
                intent.putExtra("tab_view_id", R.id.navigationMyOrder);
                intent.setAction("select_main_tab");
                BroadCastManager.getInstance().sendBroadCast(this, intent);
            }
            finish();
        });

        mQRCodeLl.setOnClickListener(v -> {
            // Passes the order ID and the QR thumbnail's on-screen bounds to the code viewer.
            // overridePendingTransition(0, 0) turns off the default activity animation.
            Intent intent = new Intent(OrderDetailActivity.this,
                    CodeViewerAcitivty.class);
            intent.putExtra("OrderID", mOrder.orderID);
            intent.putExtra("ViewType", "QRCode");
            Rect rect = new Rect();
            mQrcodeIv.getGlobalVisibleRect(rect);
            intent.putExtra("Rect", rect);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        mBarCodeLl.setOnClickListener(v -> {
            // Same as the QR code handler, but with the bar code view type and the bar code
            // thumbnail's bounds.
            Intent intent = new Intent(OrderDetailActivity.this,
                    CodeViewerAcitivty.class);
            intent.putExtra("OrderID", mOrder.orderID);
            intent.putExtra("ViewType", "BarCode");
            Rect rect = new Rect();
            mBarcodeIv.getGlobalVisibleRect(rect);
            intent.putExtra("Rect", rect);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        orderNumberRl.setOnClickListener(v -> {
            // initPage shows an empty order ID as "-" and hides the copy icon; a tap then copies
            // nothing.
            if (TextUtils.isEmpty(mOrder.orderID)) {
                return;
            }
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("orderId", mOrder.orderID);
            manager.setPrimaryClip(clipData);
            ToastUtils.ToastShortCenter(OrderDetailActivity.this, getString(R.string.order_copied));
    });

        trackRl.setOnClickListener(v -> {
            // Same guard for the waybill number: nothing is copied when it is empty.
            if (TextUtils.isEmpty(mOrder.billcode)) {
                return;
            }
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("billcode", mOrder.billcode);
            manager.setPrimaryClip(clipData);
            ToastUtils.ToastShortCenter(OrderDetailActivity.this, getString(R.string.waybill_copied));
        });
        mTrackBtn.setOnClickListener(v -> {
            // Tracking needs a waybill, so the tap is ignored while billcode is null.
            if (mOrder != null && mOrder.billcode != null){
                // The request uses the device locale's language, not the stored preference read in
                // onCreate.
                String language = getResources().getConfiguration().locale.getLanguage();
                getOrderTrack(mOrder.billcode , language);
            }
        });
        mCancelOrderTv.setOnClickListener(v -> {

            // The window's confirm callback cancels mOrder.orderID. Each tap builds a new window
            // and replaces the stored one.
            cancelOrderWindow = new CancelOrderWindow(OrderDetailActivity.this,
                    findViewById(R.id.main_layout), mOrder.orderID, v1 -> cancelOrder(mOrder.orderID));
        });
    }

    /**
     * Requests tracking for numbers and opens TrackingOrderNewActivity with the returned bills.
     * The response is dropped when validation fails, when the body or its data is empty, or when
     * no bills come back.
     */
    private void getOrderTrack(String numbers, String language) {
        SubscriberOnNextListener<Response<ResponseEntity>> getData = response -> {
            try {
                if (!ResponseEntity.validateNotException(OrderDetailActivity.this, response)) return;

                if (response.body() != null
                        && !TextUtils.isEmpty(response.body().data)){
                    RspOrderTracks rspOrderTracks = ResponseEntity.fromJson(response,
                            RspOrderTracks.class);
                    if (rspOrderTracks != null && rspOrderTracks.bills != null
                            && rspOrderTracks.bills.size() > 0) {
                        // Only bills with a non-empty process are saved to search history, but
                        // every returned bill is passed on to the tracking page.
                        for (RspOrderTrack rspOrderTrack :rspOrderTracks.bills) {
                            if (!TextUtils.isEmpty(rspOrderTrack.process)){
                                saveTrackingNum(rspOrderTrack.billCode);
                            }
                        }
                        Intent intent = new Intent(OrderDetailActivity.this, TrackingOrderNewActivity.class);
                        // The bill list is passed as an Object array extra.
                        intent.putExtra("OrderTrackList", rspOrderTracks.bills.toArray());
                        startActivity(intent);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        };

        ReqMassOrderTrack reqMassOrderTrack = new ReqMassOrderTrack();
        // billCodes takes the numbers string as passed; the only caller here passes a single
        // billcode.
        reqMassOrderTrack.billCodes = numbers;
        reqMassOrderTrack.lang = language;

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqMassOrderTrack);
        String jsonString = requestDataEntity.toString();

        // request comes from the base class and is fetched lazily from the application. If it is
        // still null, the call is skipped and no progress or error is shown.
        if (request == null){
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.massOrderTrack(jsonString,
                    new ProgressSubscriber<>(getData, OrderDetailActivity.this , 1));
        }
    }

    /**
     * Keeps the "searchHistory" preference as a most-recent-first list of at most ten waybills.
     * For example, [A, B, C] plus B becomes [B, A, C]. A full list of ten plus a new K keeps K and
     * the first nine, so the oldest entry is dropped.
     */
    public void saveTrackingNum(String trackingNum) {
        List<String> strList = SharePreferenceUitls.getDataList(OrderDetailActivity.this, "searchHistory");
        // The stored list is copied into a new ArrayList, and the removal and insertion below act
        // on the copy.
        List<String> str = new ArrayList<>();
        for (int i = 0; i < strList.size(); i++) {
            str.add(strList.get(i));
        }
        // Only the first equal entry is removed; the break ends the scan after it.
        for (int i=0;i<str.size();i++){
            if (str.get(i).equals(trackingNum)){
                str.remove(i);
                break;
            }
        }
        str.add(0, trackingNum);
        int size = 10;
        size = str.size() > size ? size : str.size();
        List<String> newStr = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            newStr.add(str.get(i));
        }
        SharePreferenceUitls.setDataList(OrderDetailActivity.this, "searchHistory",newStr);
        // The flag is set on every save, whether or not the list actually changed.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList=true;
    }

    /**
     * Fills every view from mOrder, returning at once when there is no order and leaving the
     * layout defaults. It may start getProductType, whose response later updates the insurance
     * row.
     */
    private void initPage() {
        if (mOrder == null){
            return;
        }
        String orderStatusLabel = StringFormatUtils.newFormatOrderStatus(mOrder.serviceType, mOrder.orderStatus, OrderDetailActivity.this);
        myOrderStatusTv.setText(orderStatusLabel);
        // orderSource codes map to fixed label texts, and an unknown code leaves the logo text
        // unchanged. Only source "5" sets the cancel link's visibility; other sources keep its
        // layout default.
        if ("1".equals(mOrder.orderSource)) {
            mLogoTv.setText("Tokopedia");
        } else if ("2".equals(mOrder.orderSource)) {
            mLogoTv.setText("Shopee");
        } else if ("3".equals(mOrder.orderSource)) {
            mLogoTv.setText("Bukalapak");
        } else if ("4".equals(mOrder.orderSource)) {
            mLogoTv.setText("Lazada");
        } else if ("5".equals(mOrder.orderSource)) {
            mLogoTv.setText("J&T Express");
            // Cancel is offered only for pending orders of type 1.
            if("PENDING".equals(mOrder.orderStatus) && orderType == 1){
                mCancelOrderTv.setVisibility(View.VISIBLE);
            }else{
                mCancelOrderTv.setVisibility(View.GONE);
            }
        } else if ("6".equals(mOrder.orderSource)){
            mLogoTv.setText("Others");
        }
        mFromUserTv.setText(ValidatorUtil.subValidName(mOrder.sender));
        mFromPhoneTv.setText(StringFormatUtils.formatPhoneNumber(mOrder.senderPhone));
        mFromCityTv.setText(CityNameUtils.getSelectedCity(1, mOrder.senderArea));
        mFromAddressTv.setText(mOrder.senderAddr);
        mFromPostCodeTv.setText(mOrder.senderPostcode);
        mToUserTv.setText(ValidatorUtil.subValidName(mOrder.receiver));
        mToPhoneTv.setText(StringFormatUtils.formatPhoneNumber(mOrder.receiverPhone));
        mToCityTv.setText(CityNameUtils.getSelectedCity(2, mOrder.receiverArea));
        mToAddressTv.setText(mOrder.receiverAddr);
        mToPostCodeTv.setText(mOrder.receiverPostcode);
        mTimeTv.setText(MyDateUtils.strDateFormat(mOrder.orderTime));
        // An empty handling fee is shown as "0".
        tvServiceCharge.setText(TextUtils.isEmpty(mOrder.handlingFee)? "0" : mOrder.handlingFee);


        if (TextUtils.isEmpty(mOrder.orderID)){
            myOrderNumberTv.setText("-");
            ivOrderCopy.setVisibility(View.GONE);
        }else{
            myOrderNumberTv.setText(mOrder.orderID);
            ivOrderCopy.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mOrder.billcode)){
            billNumberTv.setText("-");
            ivWaybillCopy.setVisibility(View.GONE);
        }else {
            billNumberTv.setText(mOrder.billcode);
            ivWaybillCopy.setVisibility(View.VISIBLE);
        }

        // The type label is visible only for source "5". For drop-off orders, the block below
        // rewrites the text whatever the source, even while the label stays hidden.
        if ("dropoff".equals(mOrder.isDropoff) && "5".equals(mOrder.orderSource)) {
            mTypeTv.setText(getResources().getString(R.string.order_tab_title_post));
            mTypeTv.setVisibility(View.VISIBLE);
        } else if ("pickup".equals(mOrder.isDropoff) && "5".equals(mOrder.orderSource)){
            mTypeTv.setText(getResources().getString(R.string.order_tab_title_pick_up));
            mTypeTv.setVisibility(View.VISIBLE);
        } else {
            mTypeTv.setVisibility(View.GONE);
        }
        String orderStatus = mOrder.orderStatus;
        // Tracking is hidden for pending and cancelled statuses. For any other status it is shown
        // when there is a waybill; otherwise the layout default stands.
        if ("PENDING".equals(orderStatus) || "CANCEL_ORDER".equals(orderStatus) || "CANCELLED".equals(orderStatus)) {
            mTrackLl.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(mOrder.billcode)){
            mTrackLl.setVisibility(View.VISIBLE);
        }

        if ("dropoff".equals(mOrder.isDropoff)){
            // Drop-off types saved in preferences, plus a fixed JDO001 entry. The entry whose id
            // equals dropoffType adds its name after the label; if several match, the last one
            // wins.
            List<RspDropoffType> dropoffList = SharePreferenceUitls.getDataList(
                    OrderDetailActivity.this, "dropoffList", new TypeToken<List<RspDropoffType>>(){}.getType());
            dropoffList.add(new RspDropoffType("JDO001","J&T"));
            mTypeTv.setText(getResources().getString(R.string.order_tab_title_post));
            for (int i= 0; i<dropoffList.size();i++){
                if (dropoffList.get(i).id.equals(mOrder.dropoffType)){
                    mTypeTv.setText(getResources().getString(R.string.order_tab_title_post)+ "  " + dropoffList.get(i).name);
                }
            }
        }
        mItemDetailTv.setText(mOrder.goodsName);
        mQuantityTv.setText(mOrder.quantity);
        mServicesDetailTv.setText(mOrder.productTypeName);
        mWeightTv.setText(mOrder.weight);
        // Shown as L*W*H, for example 30*20*10.
        mDimensionTv.setText(mOrder.dimensionL + "*" + mOrder.dimensionW+ "*" +mOrder.dimensionH);
        if (!TextUtils.isEmpty(mOrder.goodsType)) {
            mGoodsTypeTv.setText(mOrder.goodsType);
        }else {
            mGoodsTypeTv.setText("-");
        }
        // volumetric weight; the larger of it and the declared weight is shown
        float volumeweight=new BigDecimal( (mOrder.dimensionL*mOrder.dimensionW*mOrder.dimensionH)/6000f).setScale(2,4).floatValue();
        // This overwrites the raw weight set a few lines above. Example: 30*20*10 = 6000 gives
        // 1.00 after scaling to 2 places with BigDecimal rounding mode 4 (half-up). A declared
        // weight of 0.5 then shows "1.0", a declared 2.5 shows "2.5", and an empty weight shows
        // the volumetric value.
        if(!TextUtils.isEmpty(mOrder.weight) && Float.parseFloat(mOrder.weight)>volumeweight){
            mWeightTv.setText(mOrder.weight);
        }else{
            mWeightTv.setText(String.valueOf(volumeweight));
        }

        // An empty or "0" rate is shown as Rp 0; any other value goes through formatShippingRate.
        if (!TextUtils.isEmpty(mOrder.shippingRate) && !"0".equals(mOrder.shippingRate)) {
            mRatesTv.setText("Rp " + StringFormatUtils.formatShippingRate(mOrder.shippingRate));
        }else {
            mRatesTv.setText("Rp " + "0");
        }

        // An empty or "0" item value shows "-".
        if (!TextUtils.isEmpty(mOrder.itemValue) && !"0".equals(mOrder.itemValue)){
            mValueTv.setText(mOrder.itemValue);
        }else {
            mValueTv.setText("-");
        }
        // A non-zero insurance amount is shown directly. Otherwise getProductType resets the row
        // to "0" and asks the service list whether the product type carries insurance.
        if (!TextUtils.isEmpty(mOrder.insurance) && !"0".equals(mOrder.insurance)) {
            mInsuranceTv.setText(mOrder.insurance);
            mInsuranceTipsIv.setVisibility(View.VISIBLE);
            mInsuranceTipsTv.setText(getString(R.string.use_insurance));
        } else {
            getProductType();
        }

        if (!TextUtils.isEmpty(mOrder.note)) {
            mRemarkTv.setText(mOrder.note);
        }
        // The status chooses the badge colours and whether the delivery point and sprinter
        // sections show. DISPATCH and GOT fill those sections when the data exist. PENDING,
        // PUSAT_DISPATCH, CANCEL_ORDER and unknown statuses hide them. The statuses that only set
        // colours leave the sections at their layout visibility.
        if ("PENDING".equals(orderStatus)) {
            myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_pending);
            myOrderStatusTv.setTextColor(getColor(R.color.orange400_Base));
            mDeliveryPointLayout.setVisibility(View.GONE);
            mSprinterInfoLayout.setVisibility(View.GONE);

        } else if ("PUSAT_DISPATCH".equals(orderStatus)) {
            mDeliveryPointLayout.setVisibility(View.GONE);
            mSprinterInfoLayout.setVisibility(View.GONE);
        } else if ("DISPATCH".equals(orderStatus)) {
            // Each section is filled only when its object exists; otherwise its views keep their
            // layout text.
            if(mOrder.droppoint != null) {
                mDeliveryPointNameTv.setText(mOrder.droppoint.siteName);
                mDeliveryPointPhoneTv.setText(StringFormatUtils.formatEmptyString(mOrder.droppoint.sitePhone, (String) getResources().getText(R.string.None_of_parameter)));
            }
            if(mOrder.sprinter != null) {
                mSprinterNameTv.setText(mOrder.sprinter.name);
            }
        } else if ("ON PROCESS".equals(orderStatus)) {
            myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_onprocess);
            myOrderStatusTv.setTextColor(getColor(R.color.bule400_Base));

        } else if ("ON RETURN".equals(orderStatus)){
            myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_pending);
            myOrderStatusTv.setTextColor(getColor(R.color.orange400_Base));
        } else if ("DELIVERED".equals(orderStatus)){
            myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_delivered);
            myOrderStatusTv.setTextColor(getColor(R.color.green400_Base));

        } else if ("CANCELLED".equals(orderStatus)){
            myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_cancelled);
            myOrderStatusTv.setTextColor(getColor(R.color.colorOldRed));

        } else if ("RETURN".equals(orderStatus)){
            myOrderStatusTv.setBackgroundResource(R.drawable.boader_radius_bg_return);
            myOrderStatusTv.setTextColor(getColor(R.color.purple400_Base));

        } else if("GOT".equals(orderStatus)) {
            if(mOrder.droppoint != null) {
                mDeliveryPointNameTv.setText(mOrder.droppoint.siteName);
                mDeliveryPointPhoneTv.setText(StringFormatUtils.formatEmptyString(mOrder.droppoint.sitePhone, (String) getResources().getText(R.string.None_of_parameter)));
            }
            if(mOrder.sprinter != null) {
                mSprinterNameTv.setText(mOrder.sprinter.name);
            }
        } else if("CANCEL_ORDER".equals(orderStatus)){
            mDeliveryPointLayout.setVisibility(View.GONE);
            mSprinterInfoLayout.setVisibility(View.GONE);
        } else{
            mDeliveryPointLayout.setVisibility(View.GONE);
            mSprinterInfoLayout.setVisibility(View.GONE);
        }
        // A pending source "5" drop-off order gets a tappable link to the nearby page, and a
        // pending source "5" pickup gets a wait message. Every other order hides the row.
        if ("5".equals(mOrder.orderSource) && "dropoff".equals(mOrder.isDropoff)
                && "PENDING".equals(mOrder.orderStatus)){
            String resource = getResources().getString(R.string.click_here);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(resource);
            builder.append(" ");
            builder.append(getResources().getText(R.string.go_to_nearby));

            // The click span covers only the click_here text, from index 0 to its length; the
            // appended go_to_nearby text stays plain.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // use the HMS map page only when Google Play services are missing and HMS is present
                    Intent intent;
                    int isGooglePlayServiceAvailable =
                            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(OrderDetailActivity.this);
                    if (ConnectionResult.SUCCESS != isGooglePlayServiceAvailable) {
                        int isHuaweiMobileServiceAvailable = HuaweiApiAvailability.getInstance().
                                isHuaweiMobileServicesAvailable(OrderDetailActivity.this);
                        if (0 == isHuaweiMobileServiceAvailable) {
                            intent = new Intent(OrderDetailActivity.this, HmsNearbyActivity.class);

                        } else {
                            intent = new Intent(OrderDetailActivity.this, NearbyActivity.class);
                        }
                    } else {
                        intent = new Intent(OrderDetailActivity.this, NearbyActivity.class);
                    }
                    startActivity(intent);
                }
            }, 0, resource.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNearbyTv.setText(builder);

            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 0, resource.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), 0, resource.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // LinkMovementMethod lets the ClickableSpan receive taps. The builder is set again
            // because setText stores a copy, so the colour and underline spans added after the
            // first setText would not otherwise be shown.
            mNearbyTv.setMovementMethod(LinkMovementMethod.getInstance());
            mNearbyTv.setText(builder);

            mNearbyLl.setVisibility(View.VISIBLE);
        } else if ("5".equals(mOrder.orderSource) && "pickup".equals(mOrder.isDropoff)
                && "PENDING".equals(mOrder.orderStatus)){
            mNearbyTv.setText(getString(R.string.wait_for_sprinter_pickup));
            mNearbyLl.setVisibility(View.VISIBLE);
        }else {
            mNearbyLl.setVisibility(View.GONE);
        }
        // The cached "ExpressServiceDetailTags" list is searched for the order's productType. A
        // match with a picture URL loads it through Glide, a match without one shows the
        // placeholder, and no match leaves the image unchanged.
        if (!TextUtils.isEmpty(mOrder.productType)){
            List<RspDeliveryService> deliveryServices = SharePreferenceUitls.getDataList(
                    OrderDetailActivity.this, "ExpressServiceDetailTags",
                    new TypeToken<List<RspDeliveryService>>() {}.getType());
            for (RspDeliveryService deliveryService: deliveryServices){

                if (mOrder.productType.equals(deliveryService.productType)){
                    if (!TextUtils.isEmpty(deliveryService.serviceTypePic)){
                        Glide.with(this).load(deliveryService.serviceTypePic)
                                .into(productTypeIv);
                    }else{
                        productTypeIv.setImageResource(R.mipmap.placeholder);
                    }
                }
            }
        }
        // The method is compared upper-cased, so letter case does not matter. TUNAI and an empty
        // method both show the Cash string, SHOPEEPAY shows a fixed label, and every other value
        // shows a third string resource.
        if (!TextUtils.isEmpty(mOrder.payPaymentMethod)) {
            if ("TUNAI".equals(mOrder.payPaymentMethod.toUpperCase())) {
               tvPaymentMethod.setText(R.string.Cash);
            }
            else if ("SHOPEEPAY".equals(mOrder.payPaymentMethod.toUpperCase())) {
                tvPaymentMethod.setText("ShopeePay / SPayLater");
            } else {
                tvPaymentMethod.setText(R.string.jt_payment_gopay);
            }
        } else {
            tvPaymentMethod.setText(R.string.Cash);
        }
    }

    /**
     * Resets the insurance row to "0" with the tips icon hidden, then looks up express services
     * for the order's route, goods type and weight. If the service whose code equals productType
     * has insurance "1", or the order carries a non-zero amount, the row shows mOrder.insurance
     * with the tips. Otherwise it stays at "0".
     */
    private void getProductType() {
        mInsuranceTipsIv.setVisibility(View.GONE);
        mInsuranceTipsTv.setText("-");
        mInsuranceTv.setText("0");

        SubscriberOnNextListener<Response<ResponseEntity>> getData = response -> {
            try {
                if (!ResponseEntity.validateNotException(OrderDetailActivity.this, response)) return;

                if (response.body() != null
                        && !TextUtils.isEmpty(response.body().data)){
                    RspFindExpressService rspFindExpressService = ResponseEntity.fromJson(response, RspFindExpressService.class);
                    if (rspFindExpressService != null && rspFindExpressService.services != null
                            && rspFindExpressService.services.size() > 0) {
                        for (RspService rspService : rspFindExpressService.services){
                            // Services whose code differs from productType are ignored; if none
                            // matches, the reset values stay.
                            if (rspService.code.equals(mOrder.productType)){
                                if ("1".equals(rspService.insurance)){
                                    mInsuranceTv.setText(mOrder.insurance);
                                    mInsuranceTipsIv.setVisibility(View.VISIBLE);
                                    mInsuranceTipsTv.setText(getString(R.string.use_insurance));

                                } else if (!TextUtils.isEmpty(mOrder.insurance) && !"0".equals(mOrder.insurance)){
                                    mInsuranceTv.setText(mOrder.insurance);
                                    mInsuranceTipsIv.setVisibility(View.VISIBLE);
                                    mInsuranceTipsTv.setText(getString(R.string.use_insurance));

                                } else {
                                    mInsuranceTipsIv.setVisibility(View.GONE);
                                    mInsuranceTipsTv.setText("-");
                                    mInsuranceTv.setText("0");
                                }
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        };

        ReqFindExpressService reqFindExpressService = new ReqFindExpressService();
        // Origin is the second "/"-separated part of senderArea and destination the third part of
        // receiverArea. For example, "A/B/C" gives origin B and destination C. With too few parts,
        // the whole string is sent.
        String[] senderAreas = mOrder.senderArea.split("/");
        if (senderAreas != null && senderAreas.length > 1){
            reqFindExpressService.origin = senderAreas[1];
        }else{
            reqFindExpressService.origin = mOrder.senderArea;
        }

        String[] receiverAreas = mOrder.receiverArea.split("/");
        if (receiverAreas != null && receiverAreas.length > 2){
            reqFindExpressService.destination = receiverAreas[2];
        }else{
            reqFindExpressService.destination = mOrder.receiverArea;
        }

        // The language again comes from the device locale, not the stored preference.
        reqFindExpressService.lang = getResources().getConfiguration().locale.getLanguage();
        reqFindExpressService.goodsType = mOrder.goodsType;
        reqFindExpressService.weight = mOrder.weight;

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqFindExpressService);
        String jsonString = requestDataEntity.toString();

        if (request == null){
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.findExpressService(jsonString, new ProgressSubscriber<>(getData,
                    OrderDetailActivity.this));
        }
    }

    /**
     * Shows the number in a confirm dialog. On OK it asks for CALL_PHONE and places the call with
     * the trimmed number, or explains the refusal in a dialog. The shared dialog field is replaced
     * here, so the OK handler dismisses this dialog.
     */
    public void dial(String number) {

        dialog = new AlertDialog.Builder(OrderDetailActivity.this, R.style.DialogStyle).create();
        String title = (String) getResources().getText(R.string.Dial);

        DialogUtils.showCustomOKCancelDialog(dialog, number, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phoneNumber = number;
                dialog.dismiss();
                PermissionUtil.requestPermission(OrderDetailActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        (isAllPermissionAllowed) -> {
                            if (isAllPermissionAllowed) {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + phoneNumber.trim()));
                                startActivity(intent);
                            }else{
                                DialogUtils.showOKDialog(OrderDetailActivity.this,
                                        getString(R.string.permission_phone));
                            }
                        });
            }
        });

    }

    /**
     * Sends a cancel request for orderID. The cancel window is dismissed as soon as any response
     * arrives, before validation, so a failed request also closes it.
     */
    public void cancelOrder(String orderID) {

        SubscriberOnNextListener<Response<ResponseEntity>> getData = response -> {
            try {
                cancelOrderWindow.dismiss();
                if(!ResponseEntity.validateNotException(OrderDetailActivity.this, response)) return;
                ToastUtils.SingletonToastShortCenter(OrderDetailActivity.this, getString(R.string.order_has_cancelled));

                // On success, 300 ms after the toast, a broadcast with action
                // "ui.order.OrderFragment" and type 1 is sent and this screen finishes.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.setAction("ui.order.OrderFragment");
                    BroadCastManager.getInstance().sendBroadCast(OrderDetailActivity.this, intent);
                    finish();
                }, 300);


            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        };

        ReqOrderID reqOrderID = new ReqOrderID();
        reqOrderID.orderID = orderID;

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqOrderID);
        String jsonString = requestDataEntity.toString();

        // Same lazy lookup of request as the other calls. A null request means nothing is sent and
        // the cancel window stays open.
        if (request == null){
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.cancelOrder(jsonString, new ProgressSubscriber<>(getData,
                    OrderDetailActivity.this));
        }
    }
}
