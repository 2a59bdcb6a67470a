/*
 * Lets the user rate an order with stars, pick comment tags and write a suggestion, then posts the
 * rating. The order, its list position and the evaluate type come from the launching intent. Good
 * and bad tag lists are requested from the server at creation. One shared list backs the tag grid;
 * it starts with the good tags and is refilled when the star rating crosses 3. On a successful
 * submit, the position, rate and evaluate type go back to the caller with RESULT_OK and the screen
 * closes.
 */
package com.mivonia.JTClient.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommentTagAdapter;
import com.mivonia.JTClient.adapter.RateServiceStarsAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.component.RatingBar;
import com.mivonia.JTClient.component.TextCounter;
import com.mivonia.JTClient.model.Request.ReqEvaluateLabel;
import com.mivonia.JTClient.model.Request.ReqOrderComment;
import com.mivonia.JTClient.model.Response.RspCommentTag;
import com.mivonia.JTClient.model.Response.RspCommentTagList;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.DateUtil;
import com.mivonia.JTClient.util.ToastUtils;

import java.util.ArrayList;

import retrofit2.Response;

public class OrderRateServiceActivity extends BaseAppCompatActivity {
    /**
     * Character limit passed to the counter under the suggestion box.
     */
    private static final int MAX_COUNT = 200;
    private TextView suggestTv;
    private  RecyclerView suggestRv;
    private RateServiceStarsAdapter adapter;
    private RatingBar sprinterRatingBar;
    private RecyclerView mRateStarRv;
    private Button submitBtn;
    private ImageButton backBtn;
    private TextView titleNameTv, mOrderIDTv, mOrderTimeTv, mStatusTv;
    private RspOrder order;
    /**
     * Not read or written by any method here.
     */
    private ArrayList<Boolean> stars = new ArrayList<>();
    private EditText mSuggestionEt;
    private TextView mCountTv;
    /**
     * Starts at 5, which matches the good tags shown before the user touches the stars.
     */
    private int rate = 5;
    private int reputation = 1;
    /**
     * -1 when the caller passes no position; it is echoed back unchanged in the result.
     */
    private int orderPos;
    /**
     * Backing list handed to the adapter; its contents are replaced in place, never the reference,
     * so the adapter keeps seeing it.
     */
    private ArrayList<RspCommentTag> mCommentTagList;
    private ArrayList<RspCommentTag> mCommentGoodTagList;
    private ArrayList<RspCommentTag> mCommentBadTagList;
    private CommentTagAdapter mCommentTagAdapter;
    /**
     * Sent with both tag requests and the comment; 1 picks the drop-off or pickup status text
     * instead of "delivered".
     */
    private int mEvaluateType;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_service);
        Intent receiveIntent = getIntent();
        order = (RspOrder) receiveIntent.getSerializableExtra("Order");
        orderPos = receiveIntent.getIntExtra("Position", -1);
        mEvaluateType = receiveIntent.getIntExtra("EvaluateType", 0);
        // Language code of the current locale, sent as lang so tag text comes back in that
        // language.
        language = getResources().getConfiguration().locale.getLanguage();

        titleNameTv = (TextView) findViewById(R.id.title_name_tv);
        titleNameTv.setText(getResources().getString(R.string.Rate_Our_Service));
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mOrderIDTv = (TextView) findViewById(R.id.rate_service_orderid);
        // The bill code is preferred for display, but the submitted comment always uses orderID.
        if (!TextUtils.isEmpty(order.billcode)) {
            mOrderIDTv.setText(order.billcode);
        } else {
            mOrderIDTv.setText(order.orderID);
        }
        mStatusTv = (TextView) findViewById(R.id.status_tv);
        if (mEvaluateType == 1) {
            // Any isDropoff value other than "dropoff" or "pickup" leaves the status text as the
            // layout set it.
            if ("dropoff".equals(order.isDropoff)) {
                mStatusTv.setText(getResources().getString(R.string.order_drop_off));
            } else if ("pickup".equals(order.isDropoff)) {
                mStatusTv.setText(getResources().getString(R.string.order_pick_up));
            }
        } else {
            mStatusTv.setText(getResources().getString(R.string.delivered_order));
        }
        mOrderTimeTv =  (TextView) findViewById(R.id.rate_service_tracking_time);
        if (!TextUtils.isEmpty(order.orderTime)) {
            // Shows the date, then the time, after two leading spaces; with no order time the text
            // is left as the layout set it.
            mOrderTimeTv.setText("  " + DateUtil.getDateForOrderList(order.orderTime) + " " + DateUtil.getTimeForOrderList(order.orderTime));
        }

        suggestTv = (TextView) findViewById(R.id.suggest_tv);
        suggestRv = (RecyclerView) findViewById(R.id.suggest_rv);
        // Must run before the tag requests, because the good-tag callback fills mCommentTagList
        // and notifies mCommentTagAdapter, which are created here.
        initRecyclerView();
        findGoodEvaluateLabel();
        findbadEvaluateLabel();

        sprinterRatingBar = (RatingBar) findViewById(R.id.sprinter_rb);
        sprinterRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fraction, e.g. 4.5 gives a rate of 4.
                rate = (int) RatingCount;

                // Ratings of 4 and 5 show the good tags; 3 and below show the bad tags.
                if (RatingCount > 3) {
                    suggestTv.setText(getResources().getText(R.string.rate_great));
                    mCommentTagList.clear();
                    mCommentTagList.addAll(mCommentGoodTagList);

                } else if (RatingCount <= 3) {
                    suggestTv.setText(getResources().getText(R.string.rate_wrong));
                    mCommentTagList.clear();
                    mCommentTagList.addAll(mCommentBadTagList);

                }
                for (RspCommentTag comment: mCommentGoodTagList) {
                    comment.isSelected = false;
                }
                mCommentTagAdapter.notifyDataSetChanged();
            }
        });

        submitBtn = (Button) findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateService();
            }
        });

        mSuggestionEt = (EditText) findViewById(R.id.rate_service_suggestions_et);
        mCountTv = (TextView) findViewById(R.id.count);
        //addTextCounter limit count is 200
        TextCounter tc = new TextCounter(mCountTv, MAX_COUNT);
        mSuggestionEt.addTextChangedListener(tc);

    }

    private void initRecyclerView() {
        mCommentTagList = new ArrayList<>();
        mCommentTagAdapter = new CommentTagAdapter(OrderRateServiceActivity.this, mCommentTagList);

        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        suggestRv.setLayoutManager(gridLayoutManager);
        suggestRv.setAdapter(mCommentTagAdapter);
        mCommentTagAdapter.setOnItemClickListener(new CommentTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Each click flips the tag's own selected flag; that flag is what rateService
                // reads when collecting ids.
                if (mCommentTagList.get(position).isSelected) {
                    mCommentTagList.get(position).isSelected = false;
                } else {
                    mCommentTagList.get(position).isSelected = true;
                }
                mCommentTagAdapter.notifyDataSetChanged();
            }
        });
    }

    private void rateService() {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> resultEntity) {
                // Only a response that passes validation closes the screen; otherwise the activity
                // stays open so the user can submit again.
                if (ResponseEntity.validate(resultEntity)) {
                    ToastUtils.ToastShortCenter(OrderRateServiceActivity.this,
                            OrderRateServiceActivity.this.getString(R.string.Thanks_For_Rating));
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Position", orderPos);
                    returnIntent.putExtra("Rate", rate);
                    returnIntent.putExtra("EvaluateType", mEvaluateType);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                 }
            }
        };
        // Joins the ids of selected tags with commas, e.g. selected ids "3" and "7" give "3,7".
        String commentTags = "";
        for (int i = 0; i < mCommentTagList.size(); i++) {
            if (mCommentTagList.get(i).isSelected) {
                if (TextUtils.isEmpty(commentTags)) {
                    commentTags = mCommentTagList.get(i).id;
                } else {
                    commentTags = commentTags + "," + mCommentTagList.get(i).id;
                }
            }
        }

        ReqOrderComment reqOrderComment = new ReqOrderComment();
        reqOrderComment.orderID = order.orderID;
        reqOrderComment.rate = rate;
        // Surrounding spaces are trimmed, so an all-space suggestion is sent as an empty string.
        reqOrderComment.sugguestion = mSuggestionEt.getText().toString().trim();
        // With no tag selected, the tags field is not set on the request.
        if (!TextUtils.isEmpty(commentTags)) {
            reqOrderComment.tags = commentTags;
        }
        reqOrderComment.evaluateType = mEvaluateType;

        // The request object is wrapped and turned into a string before sending, and the progress
        // subscriber delivers the response to the listener above.
        String params = new RequestDataEntity(reqOrderComment).toString();
        request.orderComment(params, new ProgressSubscriber<>(listener, this));
    }

    private void findGoodEvaluateLabel() {
        // Fresh list on each call; the rating listener copies from it when the rating goes above
        // 3.
        mCommentGoodTagList = new ArrayList<>();
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> resultEntity) {
                RspCommentTagList rspCommentTagList = ResponseEntity.fromJson(resultEntity, RspCommentTagList.class);
                if (null != rspCommentTagList.tags) {
                    mCommentGoodTagList.addAll(rspCommentTagList.tags);
                    // Good tags are the initial view, so this callback also refills the displayed
                    // list and refreshes the grid.
                    mCommentTagList.clear();
                    mCommentTagList.addAll(mCommentGoodTagList);
                    mCommentTagAdapter.notifyDataSetChanged();
                }
            }
        };

        ReqEvaluateLabel reqEvaluateLabel = new ReqEvaluateLabel();
        reqEvaluateLabel.type = 1; //good evaluate
        reqEvaluateLabel.evaluateType = mEvaluateType;
        reqEvaluateLabel.lang = language;
        String params = new RequestDataEntity(reqEvaluateLabel).toString();
        request.findEvaluateLabel(params, new ProgressSubscriber<>(listener, this));

    }

    private void findbadEvaluateLabel() {
        // Filled only when its response arrives; the grid shows these tags only after the rating
        // drops to 3 or below.
        mCommentBadTagList = new ArrayList<>();
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> resultEntity) {
                RspCommentTagList rspCommentTagList = ResponseEntity.fromJson(resultEntity, RspCommentTagList.class);
                if (null != rspCommentTagList.tags) {
                    // Only stored here; nothing is displayed until the rating listener copies this
                    // list.
                    mCommentBadTagList.addAll(rspCommentTagList.tags);
                }
            }
        };

        ReqEvaluateLabel reqEvaluateLabel = new ReqEvaluateLabel();
        reqEvaluateLabel.type = 2; //bad evaluate
        reqEvaluateLabel.evaluateType = mEvaluateType;
        reqEvaluateLabel.lang = language;
        String params = new RequestDataEntity(reqEvaluateLabel).toString();
        request.findEvaluateLabel(params, new ProgressSubscriber<>(listener, this));
    }
}
