/*
 * Lets the user collect up to ten waybill numbers as tags in a two-column grid and look them all
 * up with one tracking request. Numbers reach the shared mInputOrderList by pressing Enter, by
 * typing a trailing comma or space, or by tapping a search-history row. Each path upper-cases the
 * number, rejects duplicates, stops at ten, and then moves the edit field into the grid cell after
 * the last tag. A tag can be edited on another screen, and the new value comes back through
 * onActivityResult. A successful lookup clears the tags, moves each number that has tracking
 * progress to the front of the stored history (at most ten entries) and opens the results screen,
 * while onResume and onStop report how long the screen was shown.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.InputOrder;
import com.mivonia.JTClient.adapter.InputOrderListAdapter;
import com.mivonia.JTClient.adapter.SearchHistoryAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.ActivityTrackingOrderFindBinding;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.InputLowerToUpper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class TrackingOrderFindActivity extends BaseAppCompatActivity<ActivityTrackingOrderFindBinding> {

    private Button searchBtn;
    private ImageButton backBtn;
    /**
     * Opens the barcode scanner screen; no result comes back to this activity from it.
     */
    private LinearLayout mScanBtn;
    private RecyclerView mInputOrderRv;
    private RecyclerView mSearchHistoryRv;
    private EditText billNumEt;
    private TextView billNumEditHintTv;
    private TextView titleTv;
    /**
     * Full-width touch area: a tap focuses the edit field, and a long press opens the field's
     * context menu.
     */
    private View softInputVw;
    private RelativeLayout tipsRl;

    /**
     * Tags entered so far, at most ten, in grid order; the adapter holds this same list, so it is
     * changed in place and then notified.
     */
    private List<InputOrder> mInputOrderList = new ArrayList<>();
    /**
     * Replaced once in setHistoryRvData by the list loaded from preferences and shared with the
     * history adapter; after that it is only cleared and refilled, never reassigned.
     */
    private List<String> mSearchHistoryList = new ArrayList<>();

    private InputOrderListAdapter mInputOrderListAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Single dialog reused by both history confirmations (delete one entry, clear all).
     */
    private AlertDialog dialog;
    /**
     * Language code read from the "language" preference, falling back to the device locale.
     */
    private String language;

    /**
     * Time of the last onResume in milliseconds, used by onStop to work out the visible duration.
     */
    private long enterTime = 0;
    private long stayDuration = 0;

    @Override
    public void initOperation() {
        // The theme colour is set before delegating, so the base initialisation runs with it in
        // place.
        themeColor = R.color.color_E60000;
        super.initOperation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so the views already exist while the base
        // class creates the activity.
        setContentView(R.layout.activity_tracking_order_find);
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        language = configuration.locale.getLanguage();
        // A stored preference takes priority; the locale language is only the default when none is
        // saved.
        language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(),
                "language", language);

        backBtn = findViewById(R.id.back_btn);
        mScanBtn = findViewById(R.id.scan_btn);
        mInputOrderRv = findViewById(R.id.input_order_rv);
        mSearchHistoryRv = findViewById(R.id.search_history_list_rv);
        // Built once here; DialogUtils fills it each time a history confirmation is shown.
        dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
        billNumEditHintTv = findViewById(R.id.billnum_et_hint);
        billNumEt = findViewById(R.id.billnum_et);
        searchBtn = findViewById(R.id.search_btn);
        titleTv = findViewById(R.id.title_name_tv);
        titleTv.setText(getResources().getText(R.string.Tracking));
        softInputVw = findViewById(R.id.softinput_view);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both adapters must exist before any input listener below fires, because every add path
        // calls notifyDataSetChanged on them.
        setInputOrderRvData();
        setHistoryRvData();

        billNumEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter adds the typed waybill number to the input list
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String billNum = billNumEt.getText().toString();
                    if (TextUtils.isEmpty(billNum)) {
                        // With nothing typed, false lets Enter fall through to the field's default
                        // handling.
                        return false;
                    }

                    // The InputLowerToUpper transformation changes only how the text is displayed,
                    // so the raw text is upper-cased here before it is compared and stored.
                    String number=billNum.toUpperCase();
                    boolean isRepeated=false;
                    for(InputOrder inputOrder:mInputOrderList){
                        if(number.equals(inputOrder.waybillNum)){
                            isRepeated=true;
                            break;
                        }
                    }

                    if(isRepeated){
                        // The typed text stays in the field so the user can correct it.
                        ToastUtils.SingletonToastShortCenter(TrackingOrderFindActivity.this,getResources().getString(R.string.waybill_repeated));
                        return false;
                    }

                    // When ten tags already exist nothing is added, yet the method still returns
                    // true and swallows the Enter key.
                    if(mInputOrderList.size() < 10) {
                        InputOrder inputOrder=new InputOrder();
                        inputOrder.waybillNum=number;
                        inputOrder.status= 1;
                        mInputOrderList.add(inputOrder);
                        mInputOrderListAdapter.notifyDataSetChanged();
                        // Clearing the field fires onTextChanged with an empty string; because the
                        // list is now non-empty, the hint stays hidden.
                        billNumEt.setText("");
                        if(mInputOrderList.size()==10){
                            // At ten tags the field is hidden; it comes back when a removal brings
                            // the count to nine or after a successful search.
                            billNumEt.setVisibility(View.GONE);
                        }

                        RelativeLayout.LayoutParams billNumEttLayoutParams = (RelativeLayout.LayoutParams) billNumEt.getLayoutParams();
                        // The field takes the next grid cell: even count means left column, odd
                        // means offset by half the list width. For example, 3 tags give a left
                        // margin of width/2 and a top margin of 3/2 = 1 row, which is 30dp.
                        if(mInputOrderList.size()%2==0){
                            billNumEttLayoutParams.leftMargin=0;
                        }else{
                            billNumEttLayoutParams.leftMargin=mSearchHistoryRv.getWidth()/2;
                        }
                        billNumEttLayoutParams.topMargin=mInputOrderList.size()/2 * ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                        // The field gets shorter as rows fill: 100dp for up to one tag, 70dp for
                        // two or three, and 30dp after that.
                        if(mInputOrderList.size()<=1){
                            billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,100);
                        }else if(mInputOrderList.size()<=3){
                            billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,70);
                        }else{
                            billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                        }
                        billNumEt.setLayoutParams(billNumEttLayoutParams);

                        RelativeLayout.LayoutParams mInputOrderRvLayoutParams = (RelativeLayout.LayoutParams) mInputOrderRv.getLayoutParams();
                        if(mInputOrderList.size()<10){
                            // The grid height is rows times 30dp plus 10dp of padding, so 3 tags
                            // give (3/2+1)*30+10 = 70dp. At ten tags the last value set is kept,
                            // which is 160dp after the ninth tag.
                            mInputOrderRvLayoutParams.height=(mInputOrderList.size()/2+1)*ConvertUtils.dip2px(TrackingOrderFindActivity.this,30)
                                                            +ConvertUtils.dip2px(TrackingOrderFindActivity.this,10);
                            mInputOrderRv.setLayoutParams(mInputOrderRvLayoutParams);
                        }

                    }
                    return true;
                }
                return false;
            }
        });
        // Lets the user enter several numbers without pressing Enter: a trailing comma or space
        // ends the current number.
        billNumEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String inputString=s.toString();
                // The hint appears only when the field is empty and there are no tags.
                if(TextUtils.isEmpty(inputString)){
                    if(mInputOrderList.size()==0){
                        billNumEditHintTv.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                billNumEditHintTv.setVisibility(View.GONE);
                if(inputString.endsWith(",")||inputString.endsWith(" ")){
                    // Trims the text and then strips every comma, so "ab12, " becomes "ab12" and
                    // is stored as "AB12".
                    inputString=inputString.trim().replace(",","");
                    if(TextUtils.isEmpty(inputString)){
                        // Input made only of separators is cleared; the resulting re-entry with
                        // empty text returns through the branch above.
                        billNumEt.setText("");
                        return;
                    }
                    String number=inputString.toUpperCase();
                    boolean isRepeated=false;
                    for(InputOrder inputOrder:mInputOrderList){
                        if(number.equals(inputOrder.waybillNum)){
                            isRepeated=true;
                            break;
                        }
                    }

                    if(isRepeated){
                        ToastUtils.SingletonToastShortCenter(TrackingOrderFindActivity.this,getResources().getString(R.string.waybill_repeated));
                        return;
                    }

                    if(mInputOrderList.size() < 10) {
                        InputOrder inputOrder=new InputOrder();
                        inputOrder.waybillNum=number;
                        inputOrder.status= 1;
                        mInputOrderList.add(inputOrder);
                        mInputOrderListAdapter.notifyDataSetChanged();
                        // This setText re-enters onTextChanged with empty text, which returns
                        // early, so the add logic does not run twice.
                        billNumEt.setText("");
                        if(mInputOrderList.size()==10){
                            billNumEt.setVisibility(View.GONE);
                        }

                        RelativeLayout.LayoutParams billNumEttLayoutParams = (RelativeLayout.LayoutParams) billNumEt.getLayoutParams();
                        if(mInputOrderList.size()%2==0){
                            billNumEttLayoutParams.leftMargin=0;
                        }else{
                            billNumEttLayoutParams.leftMargin=mSearchHistoryRv.getWidth()/2;
                        }
                        billNumEttLayoutParams.topMargin=mInputOrderList.size()/2 * ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                        if(mInputOrderList.size()<=1){
                            billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,100);
                        }else if(mInputOrderList.size()<=3){
                            billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,70);
                        }else{
                            billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                        }
                        billNumEt.setLayoutParams(billNumEttLayoutParams);

                        RelativeLayout.LayoutParams mInputOrderRvLayoutParams = (RelativeLayout.LayoutParams) mInputOrderRv.getLayoutParams();
                        if(mInputOrderList.size()<10){
                            mInputOrderRvLayoutParams.height=(mInputOrderList.size()/2+1)*ConvertUtils.dip2px(TrackingOrderFindActivity.this,30)
                                                                +ConvertUtils.dip2px(TrackingOrderFindActivity.this,10);
                            mInputOrderRv.setLayoutParams(mInputOrderRvLayoutParams);
                        }

                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Display only: the characters the user sees are upper-case, but getText still returns
        // what was actually typed.
        billNumEt.setTransformationMethod(new InputLowerToUpper());

        billNumEt.requestFocus();

        softInputVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus and the keyboard are requested only while the field is visible, meaning
                // fewer than ten tags.
                if(billNumEt.getVisibility()==View.VISIBLE){
                    billNumEt.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if( imm!=null ){
                        imm.showSoftInput(billNumEt,0);
                    }

                }

            }
        });

        softInputVw.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(billNumEt.getVisibility()==View.VISIBLE){
                    // The long press is always consumed, even when the field is hidden.
                    billNumEt.showContextMenu();
                }
                return true;
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hide the soft keyboard
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Assumes the input service is present; unlike finish, there is no null check
                // here.
                inputMgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                Configuration configuration = getResources().getConfiguration();
                String language = configuration.locale.getLanguage();
                String lang = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(),
                        "language", language);

                // Joins tags with status 1 by commas; every add path sets status 1, so in practice
                // all tags are included, e.g. tags A and B give "A,B".
                String billcodes="";
                for(InputOrder inputOrder:mInputOrderList){
                    if(inputOrder.status==1){
                        if(TextUtils.isEmpty(billcodes)){
                            billcodes=inputOrder.waybillNum;
                        }else{
                            billcodes=billcodes + ","+inputOrder.waybillNum;
                        }
                    }
                }

                String number=billNumEt.getText().toString();
                // Text still in the field that has not become a tag is sent too, as long as there
                // are fewer than ten tags. Typing "c" after tags A and B sends "A,B,C", but "c" is
                // not added to mInputOrderList.
                if(mInputOrderList.size() < 10 && !TextUtils.isEmpty(number)){

                    number=number.toUpperCase();
                    boolean isRepeated=false;
                    for(InputOrder inputOrder:mInputOrderList){
                        if(number.equals(inputOrder.waybillNum)){
                            isRepeated=true;
                            break;
                        }
                    }

                    // A pending number that repeats a tag is dropped from the request without a
                    // toast.
                    if(!isRepeated){

                        if(TextUtils.isEmpty(billcodes)){
                            billcodes=number;
                        }else{
                            billcodes=billcodes + ","+number;
                        }
                    }

                }

                // No request is sent when there are no tags and the field is empty.
                if(!TextUtils.isEmpty(billcodes)){
                    getOrderTrack(billcodes,lang);
                }
            }
        });

        mScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(TrackingOrderFindActivity.this,CaptureActivity.class));
            }
        });

        tipsRl = findViewById(R.id.tips_rl);
        // isFastClick filters rapid repeat taps so the FAQ request is not sent twice.
        tipsRl.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            getUrl();
        });
    }

    /**
     * Fetches the FAQ list and opens, in the web view screen, the site URL of the first entry
     * whose code equals the constant below; if no entry matches, nothing opens.
     */
    private void getUrl() {
        SubscriberOnNextListener<Response> listener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)
                        && response.body() != null
                        && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    RspFaqList rspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                    if (rspFaqList != null && rspFaqList.faqList != null && !rspFaqList.faqList.isEmpty()) {
                        for (int i = 0; i < rspFaqList.faqList.size(); i++) {
                            if (Objects.equals("APCTRKTRK002", rspFaqList.faqList.get(i).faqCode)) {
                                String siteUrl = rspFaqList.faqList.get(i).siteUrl;
                                Intent intent = new Intent(this, WebViewWithTopbarActivity.class);
                                intent.putExtra("URL", siteUrl);
                                startActivity(intent);
                                break;
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException while parsing the response is printed and swallowed, so it
                // does not escape the callback.
                e.printStackTrace();
            }
        };
        // The request object is fetched from the application on first use; if it is still null,
        // the call is skipped silently.
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.getUrlList(new ProgressSubscriber<>(listener, this, 1));
        }
    }

    private void setInputOrderRvData() {

        mInputOrderListAdapter = new InputOrderListAdapter(this, mInputOrderList);
        // Two columns, which is why every layout calculation counts rows as size/2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TrackingOrderFindActivity.this, 2);
        mInputOrderRv.setLayoutManager(gridLayoutManager);
        mInputOrderRv.setAdapter(mInputOrderListAdapter);

        mInputOrderListAdapter.setOnRemoveClickListener(new InputOrderListAdapter.OnRemoveClickListener() {
            @Override
            public void onRemoveClick(View v, int position) {

                // Ignores positions past the end of the list, such as one from a click delivered
                // after the list shrank.
                if(null == mInputOrderList || position >= mInputOrderList.size()){
                    return;
                }

                mInputOrderList.remove(position);
                mInputOrderListAdapter.notifyDataSetChanged();
                if(mInputOrderList.size()==0){
                    billNumEditHintTv.setVisibility(View.VISIBLE);
                }
                // Nine means the list just dropped below the cap, so the field hidden at ten is
                // shown again.
                if(mInputOrderList.size()==9){
                    billNumEt.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams billNumEttLayoutParams = (RelativeLayout.LayoutParams) billNumEt.getLayoutParams();
                if(mInputOrderList.size()%2==0){
                    billNumEttLayoutParams.leftMargin=0;
                }else{
                    billNumEttLayoutParams.leftMargin=mSearchHistoryRv.getWidth()/2;
                }
                // Same placement rule as when adding. For example, going from 4 tags to 3 puts the
                // field in the right column at one row down, 70dp tall.
                billNumEttLayoutParams.topMargin=mInputOrderList.size()/2 * ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                if(mInputOrderList.size()<=1){
                    billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,100);
                }else if(mInputOrderList.size()<=3){
                    billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,70);
                }else{
                    billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                }
                billNumEt.setLayoutParams(billNumEttLayoutParams);
                billNumEt.requestFocus();

                RelativeLayout.LayoutParams mInputOrderRvLayoutParams = (RelativeLayout.LayoutParams) mInputOrderRv.getLayoutParams();
                // Always true after a removal, since the count is at most nine here; 3 remaining
                // tags give 70dp.
                if(mInputOrderList.size()<10){
                    mInputOrderRvLayoutParams.height=(mInputOrderList.size()/2+1)*ConvertUtils.dip2px(TrackingOrderFindActivity.this,30)
                                                        + ConvertUtils.dip2px(TrackingOrderFindActivity.this,10);
                    mInputOrderRv.setLayoutParams(mInputOrderRvLayoutParams);
                }

            }
        });

        mInputOrderListAdapter.setmOnTagClickListener(new InputOrderListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(View v, int position) {
                Intent intent = new Intent(TrackingOrderFindActivity.this, TrackingOrderFindEditNumActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("billnum",mInputOrderList.get(position).waybillNum);
                // The position travels to the edit screen and back, so onActivityResult knows
                // which tag to overwrite; 20015 must match the check there.
                startActivityForResult(intent, 20015);
            }
        });
    }

    private void setHistoryRvData() {
        // Whatever list this returns becomes the instance the adapter keeps for the rest of the
        // activity's life.
        mSearchHistoryList = SharePreferenceUitls.getDataList(this,"searchHistory");
        mSearchHistoryAdapter = new SearchHistoryAdapter(this, mSearchHistoryList);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mSearchHistoryRv.setLayoutManager(wrapContentLinearLayoutManager);
        mSearchHistoryRv.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if(mInputOrderList.size() < 10) {
                    // History entries are used as stored, without upper-casing; saveTrackingNum
                    // already stores them in upper case.
                    String number=mSearchHistoryList.get(position);
                    boolean isRepeated=false;
                    for(InputOrder inputOrder:mInputOrderList){
                        if(number.equals(inputOrder.waybillNum)){
                            isRepeated=true;
                            break;
                        }
                    }
                    if(isRepeated){
                        ToastUtils.SingletonToastShortCenter(TrackingOrderFindActivity.this,getResources().getString(R.string.waybill_repeated));
                        return;
                    }
                    InputOrder inputOrder=new InputOrder();
                    inputOrder.waybillNum=number;
                    inputOrder.status= 1;
                    mInputOrderList.add(inputOrder);
                    mInputOrderListAdapter.notifyDataSetChanged();
                    // The watcher's empty-text branch leaves the hint alone while tags exist, so
                    // it is hidden explicitly on the next line.
                    billNumEt.setText("");
                    billNumEditHintTv.setVisibility(View.GONE);

                    if(mInputOrderList.size()==10){
                        billNumEt.setVisibility(View.GONE);
                        // Focus moves to the search button because the field it would land on is
                        // now hidden.
                        searchBtn.requestFocus();
                    }

                    RelativeLayout.LayoutParams billNumEttLayoutParams = (RelativeLayout.LayoutParams) billNumEt.getLayoutParams();
                    if(mInputOrderList.size()%2==0){
                        billNumEttLayoutParams.leftMargin=0;
                    }else{
                        billNumEttLayoutParams.leftMargin=mSearchHistoryRv.getWidth()/2;
                    }
                    billNumEttLayoutParams.topMargin=mInputOrderList.size()/2 * ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                    if(mInputOrderList.size()<=1){
                        billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,100);
                    }else if(mInputOrderList.size()<=3){
                        billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,70);
                    }else{
                        billNumEttLayoutParams.height=ConvertUtils.dip2px(TrackingOrderFindActivity.this,30);
                    }
                    billNumEt.setLayoutParams(billNumEttLayoutParams);
                    billNumEt.requestFocus();

                    RelativeLayout.LayoutParams mInputOrderRvLayoutParams = (RelativeLayout.LayoutParams) mInputOrderRv.getLayoutParams();
                    if(mInputOrderList.size()<10){
                        mInputOrderRvLayoutParams.height=(mInputOrderList.size()/2+1)*ConvertUtils.dip2px(TrackingOrderFindActivity.this,30)
                                                        + ConvertUtils.dip2px(TrackingOrderFindActivity.this,10);
                        mInputOrderRv.setLayoutParams(mInputOrderRvLayoutParams);
                    }
                }else{
                    // Tapping history with ten tags only shows the limit toast.
                    ToastUtils.SingletonToastShortCenter(TrackingOrderFindActivity.this,getResources().getString(R.string.Ten_track_order_at_most));
                }
            }
        });

        mSearchHistoryAdapter.setOnDeleteClickListener(new SearchHistoryAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {

                DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.are_you_sure_delete),(String) getResources().getText(R.string.OK),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                        // The position captured when delete was tapped is removed after
                        // confirmation, and the shortened list is written back to preferences.
                        mSearchHistoryList.remove(position);
                        mSearchHistoryAdapter.notifyDataSetChanged();
                        SharePreferenceUitls.setDataList(TrackingOrderFindActivity.this,"searchHistory",mSearchHistoryList);

                    }
                });

            }
        });

        mSearchHistoryAdapter.setOnAllClearListener(new SearchHistoryAdapter.OnAllClearListener() {
            @Override
            public void onAllClear(View v) {

                DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Clear_history_or_not),(String) getResources().getText(R.string.OK),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                        // Clears the shared list in place so the adapter stays bound to it, then
                        // stores the empty list.
                        mSearchHistoryList.clear();
                        mSearchHistoryAdapter.notifyDataSetChanged();
                        SharePreferenceUitls.setDataList(TrackingOrderFindActivity.this,"searchHistory",mSearchHistoryList);

                    }
                });

            }
        });

    }

    @Override
    public void finish() {
        // Hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(imm!=null){
            // The keyboard is hidden with the field's window token before the activity closes.
            imm.hideSoftInputFromWindow(billNumEt.getWindowToken(), 0);
        }

        super.finish();
        // The exit animation is set after super.finish, replacing the default transition for this
        // close.
        overridePendingTransition(R.anim.fade, R.anim.hide);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20015 && resultCode==RESULT_OK) {

            // A missing position defaults to -1 and is rejected by the bounds check below.
            int position=data.getIntExtra("position",-1);
            String newBillNum = data.getStringExtra("billnum");
            if(position<0 || position>=mInputOrderList.size()){
                return;
            }
            // The number is stored exactly as the edit screen returned it.
            mInputOrderList.get(position).waybillNum=newBillNum;
            mInputOrderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the comma-joined numbers in a single tracking request. Only a non-empty bill list
     * resets the input area and opens the results; otherwise the tags stay for another try.
     */
    private void getOrderTrack(String billcodes,String lang) {
        SubscriberOnNextListener<Response> listener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)
                        && response.body() != null
                        && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    RspOrderTracks rspOrderTracks = ResponseEntity.fromJson(response, RspOrderTracks.class);
                    // With no bills in the response the method returns early and leaves the tags
                    // and layout untouched.
                    if (rspOrderTracks==null || rspOrderTracks.bills == null || rspOrderTracks.bills.size()<=0) {
                        return;
                    }

                    mInputOrderList.clear();
                    mInputOrderListAdapter.notifyDataSetChanged();
                    // Resets the input area to its empty state: field at the top-left, 30dp tall,
                    // visible with the hint, and the grid 30dp tall.
                    RelativeLayout.LayoutParams billNumEttLayoutParams = (RelativeLayout.LayoutParams) billNumEt.getLayoutParams();
                    billNumEttLayoutParams.leftMargin=0;
                    billNumEttLayoutParams.topMargin=0;
                    billNumEttLayoutParams.height=ConvertUtils.dip2px(this,30);
                    billNumEt.setLayoutParams(billNumEttLayoutParams);
                    billNumEt.setText("");
                    billNumEditHintTv.setVisibility(View.VISIBLE);
                    billNumEt.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams mInputOrderRvLayoutParams = (RelativeLayout.LayoutParams) mInputOrderRv.getLayoutParams();
                    mInputOrderRvLayoutParams.height= ConvertUtils.dip2px(this,30);
                    mInputOrderRv.setLayoutParams(mInputOrderRvLayoutParams);

                    List<RspOrderTrack> rspOrderTrackList = rspOrderTracks.bills;
                    // Only bills with a non-empty process enter history, and each one moves to the
                    // front, so bills A then B leave history starting B, A.
                    for (RspOrderTrack row : rspOrderTrackList) {
                        if (!TextUtils.isEmpty(row.process)) {
                            saveTrackingNum(row.billCode);
                        }
                    }

                    Intent intent = new Intent(this, TrackingOrderNewActivity.class);
                    // The whole response list is passed to the results screen as an array extra.
                    intent.putExtra("OrderTrackList", rspOrderTrackList.toArray());
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, 0);

                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqMassOrderTrack reqOrderTrack = new ReqMassOrderTrack();
        reqOrderTrack.billCodes = billcodes;
        reqOrderTrack.lang = lang;
        // The request body is the wrapper's string form, built from billCodes and lang.
        RequestDataEntity dataEntity = new RequestDataEntity(reqOrderTrack);
        String json = dataEntity.toString();

        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.massOrderTrack(json, new ProgressSubscriber<>(listener, this, 1));
        }
    }

    private void showSearchHistories() {
        // Returns if the adapter has not been set up yet.
        if (null == mSearchHistoryAdapter) {
            return;
        }
        List<String> searchHistoryList = SharePreferenceUitls.getDataList(this, "searchHistory");
        // Refills the list the adapter already holds, so the adapter sees the change without being
        // rebuilt.
        mSearchHistoryList.clear();
        for (String s : searchHistoryList) {
            mSearchHistoryList.add(s);
        }
        mSearchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Moves a number to the front of history, upper-casing it first and keeping at most ten
     * entries. For example, history X,Y,Z plus "y" becomes Y,X,Z, and an eleventh new number
     * pushes out the oldest.
     */
    public void saveTrackingNum(String billCode) {
        billCode = billCode.toUpperCase();

        // Works on a copy so the shared list is changed only once, at the end.
        List<String> searchHistoryList = new ArrayList<>();
        for (int i = 0; i < mSearchHistoryList.size(); i++) {
            searchHistoryList.add(mSearchHistoryList.get(i));
        }
        for (int j = 0; j < searchHistoryList.size(); j++) {
            // The first equal entry is removed, so the number is not listed twice after it is
            // reinserted at the front.
            if (searchHistoryList.get(j).equals(billCode)) {
                searchHistoryList.remove(j);
                break;
            }
        }

        searchHistoryList.add(0, billCode);

        // tmpSize ends up as the smaller of ten and the list size, so the oldest entries beyond
        // ten are dropped.
        int tmpSize = 10;
        if (searchHistoryList.size() <= tmpSize) {
            tmpSize = searchHistoryList.size();
        }

        mSearchHistoryList.clear();
        for (int i = 0; i < tmpSize; i++) {
            mSearchHistoryList.add(searchHistoryList.get(i));
        }
        mSearchHistoryAdapter.notifyDataSetChanged();

        SharePreferenceUitls.setDataList(this, "searchHistory", mSearchHistoryList);
        // Raises the shared flag so screens that show history reload it on resume, this one
        // included.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads history from preferences only when some screen flagged a change, then clears the
        // flag.
        if (ApplicationTrigger.IsNeedRefreshSearchHistoryList) {
            showSearchHistories();
            ApplicationTrigger.IsNeedRefreshSearchHistoryList = false;
        }

        // Starts timing the visit and logs an entry event with fixed page identifiers.
        enterTime = System.currentTimeMillis();
        BuriedPoint.INSTANCE.onEventIn("Tracking","01000008","Home","");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Whole seconds since the last onResume, rounded down by integer division, e.g. 2999ms is
        // reported as "2".
        stayDuration = System.currentTimeMillis() - enterTime;
        long seconds = stayDuration / 1000;
        BuriedPoint.INSTANCE.onEventOut("Tracking","01000008","Home",String.valueOf(seconds));
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
