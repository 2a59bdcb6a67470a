/*
 * Shows one stored message, looked up by the "MessageId" extra in the local greenDao database,
 * with its title, optional image and HTML body. When the message carries a rating order id, the
 * order's details are also requested from the server. The parsed result is kept in mOrder. When
 * there is no such id, the rate button is hidden.
 */
package com.mivonia.JTClient.ui.common;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.db.MessageEntity;
import com.mivonia.JTClient.greenDao.MessageEntityDao;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public class WebViewWithToMessageActivity extends BaseAppCompatActivity {

    private String messageId;
    private MessageEntity mMessageEntity;
    private RspOrder mOrder;

    private TextView contentTitleTv;
    private TextView contentTV;
    private CustomFontWeightTextView titleNameTv;
    private ImageButton backBtn;

    private Button rateBtn;
    private ImageView messageIv;

    private String shareTitle;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_webview);
        messageId = getIntent().getStringExtra("MessageId");
        // list().get(0) needs at least one row with this id; an empty result throws, so the caller
        // must pass the id of a saved message.
        this.mMessageEntity = DaoManager.getInstance().getDaoSession().getMessageEntityDao().queryBuilder()
                .where(MessageEntityDao.Properties.Id.eq(messageId)).list().get(0);
        shareTitle = mMessageEntity.title;
        content = mMessageEntity.content;

        this.titleNameTv = findViewById(R.id.title_name_tv);

        this.contentTitleTv = findViewById(R.id.content_title_tv);
        this.contentTV = findViewById(R.id.content_tv);
        this.backBtn = findViewById(R.id.back_btn);
        this.messageIv = findViewById(R.id.message_iv);
        this.rateBtn = findViewById(R.id.rate_btn);

        // imageUrl is dereferenced directly here, so it must be non-null, though it may be empty.
        if (!mMessageEntity.imageUrl.isEmpty()){
            Glide.with(this)
                    .load(mMessageEntity.imageUrl)
                    .placeholder(R.mipmap.placeholderforslider)
                    .into(messageIv);
        }
        titleNameTv.setText(shareTitle);
        contentTitleTv.setText(shareTitle);
        contentTV.setText(Html.fromHtml(content));

        backBtn.setOnClickListener(view -> {
            // Taps that arrive too quickly after a previous one are ignored, so a double tap does
            // not run finish twice.
            if (ViewClickUtils.isFastClick()){
                return;
            }
            finish();
        });

        // Without a rating order the rate button is hidden. Otherwise its visibility is left as
        // the layout defines it, and the order lookup starts.
        if (TextUtils.isEmpty(mMessageEntity.rateOrderId)){
            contentTitleTv.setVisibility(View.VISIBLE);
            rateBtn.setVisibility(View.GONE);
        } else {
            findOrderDetail(mMessageEntity.rateOrderId);
        }
    }

    private void findOrderDetail(String orderID){
        // The order is parsed only when the response passes validateNotException and its body has
        // non-empty data; in every other case mOrder stays null.
        SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> subscriberOnNextListener = response -> {
            if (ResponseEntity.validateNotException(this, response)){
                if (response.body() != null && !TextUtils.isEmpty(response.body().data)){

                    this.mOrder = ResponseEntity.fromJson(response, RspOrder.class);

                }
            }
        };
        ReqOrderID reqOrderID = new ReqOrderID();
        reqOrderID.orderID = orderID;
        // The request object is wrapped by RequestDataEntity and sent as a string. The
        // ProgressSubscriber delivers the response to the listener above.
        String requestData = new RequestDataEntity(reqOrderID).toString();
        ProgressSubscriber<retrofit2.Response<ResponseEntity>> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, this, 1);
        request.findOrderDetail(requestData, subscriber);
    }

}
