/*
 * Shows one redeemable goods item passed in the launching Intent and lets the member start a
 * points exchange for it. onCreate reads the goods and the member's point balance. init fills the
 * views and compares the balance with the price, and changeRedeemBtn enables the redeem button
 * only when the balance covers that price. A tap runs exchangePreCheck, whose server answer opens
 * either a notice screen or an info-entry screen started for result code 20099. A successful 20099
 * result, or an "ExchangePoint" broadcast carrying Finish=true, closes this screen. onResume and
 * onStop bracket a tracking event that reports the time spent here in seconds.
 */
package com.mivonia.JTClient.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityGoodsDetailBinding;
import com.mivonia.JTClient.model.Request.ReqPointExchange;
import com.mivonia.JTClient.model.Response.RspGoods;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.LoadImageUrl;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.net.URL;

import retrofit2.Response;

/*
Description：商品详情页
*/
public class GoodsDetailActivity extends BaseAppCompatActivity<ActivityGoodsDetailBinding> {

    private TextView redeemTv, describeTv;
    private ImageView bgIv;
    private CustomFontWeightTextView titleTv, priceTv;

    /**
     * Goods read from the Serializable extra "Goods"; init uses it to fill the views, and
     * exchangePreCheck uses its goodsId and goodsType.
     */
    private RspGoods mGoods;
    private ReceiveBroadCast receiveBroadCast;

    /**
     * enterTime is stamped in onResume and stayDuration is derived from it in onStop, both in
     * milliseconds.
     */
    private long enterTime = 0, stayDuration = 0;
    /**
     * userPoint holds the balance as text and must parse as a double for the eligibility check in
     * init; oldPwdFlag comes from the user profile and becomes "1" after an OK result for request
     * 20019.
     */
    private String oldPwdFlag,userPoint;

    @Override
    public void initOperation() {
        // Assigned before the base call so that any use of themeColor inside super.initOperation
        // sees white.
        super.themeColor = Color.WHITE;
        super.initOperation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
        super.onCreate(savedInstanceState);

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that follows the previous one too quickly, so a double tap cannot
                // call finish twice.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });

        bgIv = findViewById(R.id.goods_bg_iv);
        titleTv = findViewById(R.id.title_tv);
        priceTv = findViewById(R.id.price_tv);
        describeTv = findViewById(R.id.describe_tv);
        redeemTv = findViewById(R.id.redeem_tv);

        Intent intent = getIntent();
        // The extra must be an RspGoods or absent; when it is absent, init fills nothing and the
        // redeem button keeps its layout state.
        mGoods = (RspGoods) intent.getSerializableExtra("Goods");
        userPoint = intent.getStringExtra("UserPoint");

        // The UserPoint extra wins; the cached profile balance is used only when that extra is
        // missing or empty, and nothing is read when there is no profile.
        if(JtApplication.getInstance().getUserProfile()!=null){
            if(TextUtils.isEmpty(userPoint))
                userPoint = JtApplication.getInstance().getUserProfile().currentPoint;
            oldPwdFlag = JtApplication.getInstance().getUserProfile().oldPwdFlag;
        }
        // Needs the views found above and the two fields just read, so it must stay after both.
        init();

        // Listens for the "ExchangePoint" action so another screen can close this one;
        // registration is paired with the unregister in onDestroy.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("ExchangePoint");
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast, actionFilter);
    }

    private void init() {
        if (mGoods != null) {
            if (!TextUtils.isEmpty(mGoods.goodsDetailUrl)) {
                try {
                    // A malformed goodsDetailUrl throws in the URL constructor and only skips the
                    // image load; the text fields below are still filled.
                    LoadImageUrl url = new LoadImageUrl(new URL(mGoods.goodsDetailUrl));
                    // The same banner drawable shows while the image loads and replaces it if the
                    // load fails.
                    Glide.with(this)
                            .load(url)
                            .placeholder(R.drawable.icon_banner_bg)
                            .error(R.drawable.icon_banner_bg)
                            .into(bgIv);
                } catch (Exception e) {

                }
            }
            titleTv.setText(mGoods.goodsTitle);
            priceTv.setText(String.valueOf(mGoods.price));
            if (mGoods.goodsDescribe != null && !TextUtils.isEmpty(mGoods.goodsDescribe)) {
                // The description is treated as HTML; compact mode separates block elements with
                // single line breaks.
                describeTv.setText(HtmlCompat.fromHtml(mGoods.goodsDescribe, HtmlCompat.FROM_HTML_MODE_COMPACT));
            }

            // When no balance is known, changeRedeemBtn is not called and the button keeps
            // whatever state the layout gives it.
            if (!TextUtils.isEmpty(userPoint)) {
                double point = Double.parseDouble(userPoint);
                // Equal values count as eligible: with userPoint "1500" and price 1200 the button
                // turns red and clickable, and with "800" it turns gray.
                boolean isEligible = point >= mGoods.price;
                changeRedeemBtn(isEligible);
            }
        }
    }

    /**
     * 兑换按钮
     *
     * @param isEligible true 符合兑换标准
     */
    private void changeRedeemBtn(boolean isEligible) {
        if (isEligible) {
            redeemTv.setBackground(AppCompatResources.getDrawable(this, R.drawable.button_radius_red_12));
            redeemTv.setClickable(true);
            // Only the eligible branch attaches a tap handler; the redeem flow starts from here.
            redeemTv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    exchangePreCheck();
                }
            });
        } else {
            redeemTv.setBackground(AppCompatResources.getDrawable(this, R.drawable.boader_radius_bg_gray_12));
            redeemTv.setClickable(false);
        }
    }


    /**
     * 积分兑换预检查
     */
    public void exchangePreCheck() {
        // Handles the pre-check answer: success false means the exchange is refused, and desc, if
        // present, says why.
        SubscriberOnNextListener<Response> onNextListener = (r)-> {
            try {
                if (r != null && r.body() != null) {
                    ResponseEntity body = (ResponseEntity) r.body();
                    if (!body.success) {
                        Intent intent = new Intent(this, RedeemPreCheckActivity.class);
                        if (body.desc != null && !body.desc.isEmpty()) {
                            // Desc is passed on only when it has text, so the notice screen must
                            // cope with a missing extra.
                            intent.putExtra("Desc", body.desc);
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_bottom_out);
                        return;
                    } else {
                        Intent intent;
                        // Goods of type "Promo" go to the promo screen; every other type,
                        // including a null type, goes to the input-info screen.
                        if ("Promo".equals(mGoods.goodsType)) {
                            intent = new Intent(this, RedeemedPromoInfoActivity.class);
                        } else {
                            intent = new Intent(this, RedeemedInputInfoActivity.class);
                        }

                        intent.putExtra("GoodsType", mGoods.goodsType);
                        intent.putExtra("GoodsID", mGoods.goodsId);
                        // Request code 20099 ties this launch to onActivityResult, which closes
                        // this screen on RESULT_OK.
                        startActivityForResult(intent, 20099);
                        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_bottom_out);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        ReqPointExchange reqPointExchange = new ReqPointExchange();
        // Only the goods id is sent; the request body is the string form of the RequestDataEntity
        // wrapper.
        reqPointExchange.goodsId = mGoods.goodsId;
        String jsonStr = new RequestDataEntity(reqPointExchange).toString();
        // request is inherited and filled lazily from the application; if it is still null, no
        // call is made and the tap does nothing.
        if (request==null) {
            request = JtApplication.getInstance().getRequest();
        }
        if(request!=null) {
            request.exchangePreCheck(jsonStr, new ProgressSubscriber<>(onNextListener, this, 1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20099) {
                // Passes the completed exchange up with RESULT_OK so the screen that opened this
                // one can react before this one closes.
                setResult(RESULT_OK, new Intent());
                finish();
            } else if(requestCode == 20019){
                oldPwdFlag ="1";
            }
        }
    }



    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so the receiver never outlives the activity.
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
    }

    /**
     * 广播接收
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // An intent without extras makes getExtras return null; the resulting exception is
                // caught, so the screen simply stays open.
                if (intent.getExtras().getBoolean("Finish")) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so the reported duration covers only the latest visible stretch.
        enterTime = System.currentTimeMillis();
        //积分兑换商品详情
        BuriedPoint.INSTANCE.onEventIn("Reward Details", "01000016", "Membership","");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Divided with integer division before sending, so 4500 ms is reported as "4".
        stayDuration = System.currentTimeMillis() - enterTime;
        //积分兑换商品详情
        BuriedPoint.INSTANCE.onEventOut("Reward Details", "01000016", "Membership", String.valueOf(stayDuration/1000));
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
