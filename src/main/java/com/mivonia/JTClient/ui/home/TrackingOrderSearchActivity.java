/*
 * Lets the user look up a shipment by tracking number, suggesting earlier numbers from a saved
 * history as they type. onCreate loads the stored history, removes duplicates and keeps the ten
 * newest, newest first, in mSearchHistoryList. Each text change filters that list by prefix into
 * mSearchFilterList, which backs the RecyclerView adapter. Pressing Done or tapping a suggestion
 * calls getOrderTrack, which sends the uppercased number with the chosen language. A reply with at
 * least one detail saves the number to history, opens TrackingOrderActivity and closes this
 * screen.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.SearchFilterAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.model.Request.ReqOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.InputLowerToUpper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TrackingOrderSearchActivity extends BaseAppCompatActivity {

    private EditText mTrackingSearchEt;
    private ImageButton mSearchClearBtn;
    private TextView mCancleTv;

    /**
     * Holds at most ten distinct numbers, newest first after onCreate; filterList searches this
     * list and saveTrackingNum persists it.
     */
    private ArrayList<String> mSearchHistoryList = new ArrayList<>();// 存储最多10条数据
    /**
     * Shared by reference with mSearchFilterAdapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private ArrayList<String> mSearchFilterList = new ArrayList<>();// 存储搜索匹配到的数据

    private RecyclerView mSearchHistoryFilterRv;

    private String language;

    private SearchFilterAdapter mSearchFilterAdapter;

    /**
     * Full de-duplicated history, oldest first, with no size cap; saveTrackingNum appends here and
     * trims only the copy it saves.
     */
    private ArrayList<String> histories = new ArrayList<>();

    private RspOrderTrack mOrderTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_order_search);
        mTrackingSearchEt = findViewById(R.id.tracking_search_et);
        mSearchClearBtn = findViewById(R.id.search_clear_btn);
        mCancleTv = findViewById(R.id.cancel_tv);
        mSearchHistoryFilterRv = findViewById(R.id.search_history_filter_rv);

        List<String> getSearchHistoryList = SharePreferenceUitls.getDataList(this, "searchHistory");

        histories = new ArrayList<>();

        // Moving a repeat to the end keeps only its latest position, e.g. stored [A, B, A] becomes
        // [B, A].
        for (String string : getSearchHistoryList) {
            for (int i = 0; i < histories.size(); i++) {
                if (histories.get(i).equals(string)) {
                    histories.remove(i);
                    break;
                }
            }
            histories.add(string);
        }

        // Copies at most ten entries from the end backwards, so histories [A, B, C] yields [C, B,
        // A], newest first.
        int min = histories.size() <= 10 ? histories.size() : 10;
        int size = histories.size() - 1;
        mSearchHistoryList.clear();
        for (int i = 0; i < min; i++) {
            mSearchHistoryList.add(histories.get(size - i));
        }

        // The device locale language is the default; a stored language preference, when present,
        // replaces it and is sent with every query.
        language = getResources().getConfiguration().locale.getLanguage();
        language = (String) SharePreferenceUitls.get(getApplicationContext(), "language", language);

        initRecycleView();

        mTrackingSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String searchString = mTrackingSearchEt.getText().toString().trim();
                // Only the Done action with non-blank text starts a query; returning false leaves
                // the editor's default handling of the action in place.
                if (i ==EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(searchString)) {
                     getOrderTrack(searchString, language);
                }
                return false;
            }
        });

        // Shows the text in capitals without changing what getText returns, which is why the
        // filter and the query uppercase it themselves.
        mTrackingSearchEt.setTransformationMethod(new InputLowerToUpper());

        mTrackingSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String search = mTrackingSearchEt.getText().toString().trim();
                // Runs on every edit, including programmatic clears, so the suggestions follow the
                // current text.
                filterList(search, mSearchHistoryList);
                if (TextUtils.isEmpty(search)) {
                    mSearchClearBtn.setVisibility(View.GONE);
                } else {
                    mSearchClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        mSearchClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text watcher then empties the suggestions and hides this button.
                mTrackingSearchEt.setText("");
            }
        });

        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        });
    }

    private void initRecycleView() {
        mSearchFilterAdapter = new SearchFilterAdapter(this, mSearchFilterList);
        mSearchHistoryFilterRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchHistoryFilterRv.setAdapter(mSearchFilterAdapter);

        // RecyclerView的点击事件
        mSearchFilterAdapter.setOnItemClickListener(new SearchFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position indexes mSearchFilterList, the adapter's own list, so it matches
                // the row that was tapped.
                getOrderTrack(mSearchFilterList.get(i), language);
            }
        });
    }

    /**
     * 进行搜索的匹配, 筛选以搜索内容开头的历史记录
     */
    private void filterList(String searchContent, List<String> mylist) {
        mSearchFilterList.clear();
        if (!TextUtils.isEmpty(searchContent)) {
            for (String temp : mylist) {
                // Saved entries are uppercase, so the typed prefix is uppercased first: typing
                // jt12 matches JT1234; the contains check skips repeats.
                if (temp.startsWith(searchContent.toUpperCase()) && !mSearchFilterList.contains(temp)) {
                    mSearchFilterList.add(temp);
                }
            }
            mSearchFilterAdapter.notifyDataSetChanged();
        } else {
            mSearchFilterList.clear();
            mSearchFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * 根据账单编号联网查询物流信息
     */
    private void getOrderTrack(String billCode, String language) {
        SubscriberOnNextListener getListOnNext = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                mOrderTrack = ResponseEntity.fromJson(responseEntityResponse, RspOrderTrack.class);

                // An empty details list means no tracking data, so the number is neither saved nor
                // forwarded.
                if (mOrderTrack.details.size() > 0) {
                    // Clearing the field also clears the suggestion list through the text watcher.
                    mTrackingSearchEt.setText(null);
                    saveTrackingNum(billCode);

                    Intent intent = new Intent(TrackingOrderSearchActivity.this, TrackingOrderActivity.class);
                    // The response is wrapped in a one-element Object array; the number is passed
                    // uppercased, the same form used in the history.
                    intent.putExtra("OrderTrackList", new Object[]{mOrderTrack});
                    intent.putExtra("OrderNumber", billCode.toUpperCase());
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, 0);
                    finish();
                } else {
                    ToastUtils.ToastShortCenter(TrackingOrderSearchActivity.this, getString(R.string.Check_Order_Tracking_Number_Fail));
                }
            }
        };
        // A blank number sends no request and shows no message.
        if (!TextUtils.isEmpty(billCode)) {
            ReqOrderTrack request = new ReqOrderTrack();
            request.billCode = billCode.toUpperCase();
            request.lang = language;
            String requestData = new RequestDataEntity(request).toString();
            // ProgressSubscriber wraps the listener, and onNext above runs when it delivers the
            // response.
            this.request.orderTrack(requestData, new ProgressSubscriber<>(getListOnNext, this));
        }
    }

    /**
     * Moves the uppercased number to the end of histories, then rebuilds mSearchHistoryList from
     * the ten newest by inserting each at index 0, so [A, B, C] stays [A, B, C], oldest first;
     * that is the order onCreate reads back and reverses.
     */
    public void saveTrackingNum(String TrackingNumber) {
        // 将搜索的内容放入到历史记录中
        TrackingNumber = TrackingNumber.toUpperCase();
        // histories holds no repeats, so at most one entry matches here.
        for (int i = 0; i < histories.size(); i++) {
            if (histories.get(i).equals(TrackingNumber)) {
                histories.remove(i);
            }
        }
        histories.add(TrackingNumber);
        int min = histories.size() <= 10 ? histories.size() : 10;
        int size = histories.size() - 1;
        mSearchHistoryList.clear();
        for (int i = 0; i < min; i++) {
            mSearchHistoryList.add(0, histories.get(size - i));
        }
        SharePreferenceUitls.setDataList(this, "searchHistory", mSearchHistoryList);
        // Raises a shared flag so code that reads it knows the stored history changed.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }
}
