/*
 * Shows a stored rating-request message for an order and lets the user open a rating web page for
 * it. onCreate looks up the MessageEntity named by the "MessageId" extra in the local database,
 * fills the recipient and time labels, and starts an order-detail request for the message's
 * rateOrderId. The response callback stores mOrder, fills orderTv and may hide the rating prompt.
 * The rate button does nothing until mOrder is set, because the URL it builds takes the bill code,
 * order time and order ID from that response. The prompt's visibility is first set from the stored
 * hasRate flag. It may later be hidden by the server's per-role flag or by a returned OK result.
 */
package com.mivonia.JTClient.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityMessageOrderBinding;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.db.MessageEntity;
import com.mivonia.JTClient.greenDao.MessageEntityDao;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.util.List;

import retrofit2.Response;

public class MessageForOrderActivity extends BaseAppCompatActivity<ActivityMessageOrderBinding> {

    private CustomFontWeightTextView titleNameTv;
    private ImageButton backBtn;
    private ImageView messageIv;
    private Button rateBtn;
    private TextView contentTV;
    private String content;
    private String shareTitle;

    private TextView orderTv;
    private TextView recipientNameTv;
    private TextView timeTv;

    /**
     * Null when the extra is missing or empty or no row matches; in that case no order request
     * starts and mOrder stays null.
     */
    private MessageEntity mMessageEntity;
    /**
     * Filled only by the order-detail callback; until then the rate button returns early.
     */
    private RspOrder mOrder;

    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_order);

        findViews();

        // An empty or missing extra skips the lookup and leaves every message-based label, the
        // title and the order request unset.
        messageId = getIntent().getStringExtra("MessageId");
        if (!TextUtils.isEmpty(messageId)) {
            List<MessageEntity> messageEntityList = DaoManager.getInstance().getDaoSession().getMessageEntityDao()
                    .queryBuilder()
                    .where(MessageEntityDao.Properties.Id.eq(messageId))
                    .list();
            // Ids are matched by equality and only the first row is used; an empty result leaves
            // mMessageEntity null.
            if (null != messageEntityList && messageEntityList.size() > 0) {
                mMessageEntity = messageEntityList.get(0);
                recipientNameTv.setText(" : " + mMessageEntity.receiverName);
                timeTv.setText(" : " + mMessageEntity.signTime);
            }
        }

        if (null != mMessageEntity) {
            shareTitle = mMessageEntity.title;
            content = mMessageEntity.content;
            // This initial visibility comes from the locally stored flag; the order callback can
            // only hide both views again, never show them.
            if (mMessageEntity.hasRate) {
                contentTV.setVisibility(View.GONE);
                rateBtn.setVisibility(View.GONE);
            } else {
                contentTV.setVisibility(View.VISIBLE);
                rateBtn.setVisibility(View.VISIBLE);
            }

            // mOrder is assigned only when this request's listener receives a valid, parsable
            // response.
            findOrderDetail(mMessageEntity.rateOrderId);
        }

        // Java reports Indonesian as the language code "in", so that case picks the Indonesian
        // banner; any other language keeps the image the layout defines.
        String language = getResources().getConfiguration().locale.getLanguage();
        switch (language) {
            case "zh":
                messageIv.setImageResource(R.mipmap.banner_rate_cn);
                break;
            case "en":
                messageIv.setImageResource(R.mipmap.banner_rate_en);
                break;
            case "in":
                messageIv.setImageResource(R.mipmap.banner_rate_id);
                break;
        }

        // shareTitle is still null here when no message was found.
        titleNameTv.setText(shareTitle);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //关键词高亮
        String totalText = String.format(getResources().getString(R.string.evaluate_our_service), getResources().getString(R.string.rate_now));
        // p[0] is the start of the phrase to bold, and the span covers exactly the rate_now text;
        // for example "Please %s" with "rate now" gives "Please rate now", so the span runs from 7
        // to 15. setSpan needs the phrase to be present in the formatted text.
        int[] p = new int[1];
        p[0] = totalText.indexOf(getResources().getString(R.string.rate_now));
        SpannableStringBuilder style = new SpannableStringBuilder(totalText);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        style.setSpan(styleSpan, p[0], p[0] + getResources().getString(R.string.rate_now).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTV.setText(style);

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Returns early when ViewClickUtils reports a fast click or when the order
                    // details have not arrived yet.
                    if (ViewClickUtils.isFastClickCustom(100) || null == mOrder) {
                        return;
                    }
                    // evaluateType is passed through as the page's type; the callback treats 1 as
                    // the sender's rating and 2 as the receiver's rating.
                    String dynamicUrl = "https://h5-app.example/customer/#/customer/Score?waybillNo=" + mOrder.billcode + "&type=" + mMessageEntity.evaluateType + "&createTime=" + mOrder.orderTime + "&orderID=" + mOrder.orderID;
                    Intent intent = new Intent(MessageForOrderActivity.this, WebViewCommonNoTitleBarActivity.class);
                    intent.putExtra("dynamicUrl", dynamicUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    // Any exception while building the URL or starting the page is printed, and
                    // the click has no effect.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after setContentView and before onCreate touches any of these views.
     */
    public void findViews() {
        titleNameTv = findViewById(R.id.title_name_tv);
        contentTV = findViewById(R.id.content_tv);
        backBtn = findViewById(R.id.back_btn);
        messageIv = findViewById(R.id.message_iv);
        rateBtn = findViewById(R.id.rate_btn);

        orderTv = findViewById(R.id.order_tv);
        recipientNameTv = findViewById(R.id.recipient_name_tv);
        timeTv = findViewById(R.id.time_tv);
    }

    /**
     * Sends the order-detail request through the application's request object. If no request
     * object is available, nothing is sent and mOrder stays null.
     */
    private void findOrderDetail(String orderId) {

        SubscriberOnNextListener<Response<ResponseEntity>>
                onNextListener = response -> {
            try {
                // The response must pass validateNotException, carry a body with non-empty data
                // and parse to a non-null RspOrder; if any check fails, mOrder and the views stay
                // unchanged.
                if (ResponseEntity.validateNotException(MessageForOrderActivity.this, response)) {
                    if (null != response.body() && !TextUtils.isEmpty(response.body().data)) {
                        RspOrder rspOrder = ResponseEntity.fromJson(response, RspOrder.class);
                        if (null == rspOrder) {
                            return;
                        }

                        mOrder = rspOrder;

                        // This uses the same bolding as the rate prompt: with "Package %s" and
                        // bill code "JT123" the text is "Package JT123", p[0] is 8 and the span
                        // runs to 13.
                        int[] p = new int[1];
                        String totalText = String.format(getResources().getString(R.string.package_with), mOrder.billcode);
                        p[0] = totalText.indexOf(mOrder.billcode);
                        SpannableStringBuilder style = new SpannableStringBuilder(totalText);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        style.setSpan(styleSpan, p[0], p[0] + mOrder.billcode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        orderTv.setText(style);

                        // Type 1 checks senderHasRate and type 2 checks receiverHasRate, both
                        // compared as the string "true"; any other type leaves the visibility set
                        // in onCreate.
                        if (mMessageEntity.evaluateType == 1) {
                            if (mOrder.senderHasRate.equals("true")) {
                                contentTV.setVisibility(View.GONE);
                                rateBtn.setVisibility(View.GONE);
                                return;
                            }
                        } else if (mMessageEntity.evaluateType == 2) {
                            if (mOrder.receiverHasRate.equals("true")) {
                                contentTV.setVisibility(View.GONE);
                                rateBtn.setVisibility(View.GONE);
                                return;
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A runtime error while parsing or updating is printed, and the updates after it
                // are skipped.
                e.printStackTrace();
            }
        };

        ReqOrderID reqOrderID = new ReqOrderID();
        reqOrderID.orderID = orderId;
        RequestDataEntity mRequestDataEntity = new RequestDataEntity(reqOrderID);
        String dataStr = mRequestDataEntity.toString();
        // The request object is fetched from the application only once and then reused on later
        // calls.
        if(request == null){
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {

            request.findOrderDetailNew(dataStr, new ProgressSubscriber<>(onNextListener, MessageForOrderActivity.this,1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On an OK result for request code 20009 the rated state is saved, so the prompt stays
        // hidden when this message is opened again. This relies on mMessageEntity having been
        // loaded.
        if (requestCode == 20009 && resultCode == Activity.RESULT_OK) {
            mMessageEntity.hasRate = true;
            DaoManager.getInstance().getDaoSession().update(mMessageEntity);

            contentTV.setVisibility(View.GONE);
            rateBtn.setVisibility(View.GONE);
        }
    }
}
