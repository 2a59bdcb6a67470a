/*
 * Builds a shipping-rate quote screen: the user picks origin and destination through a location
 * search screen, enters a weight and optional length, width and height, then asks for rates. Text
 * watchers on the four inputs clamp what is typed, and the dimension watcher keeps the shared
 * volumeWeight field in step with the three size boxes. The check button compares the parsed
 * weight with volumeWeight, sends the larger one through findRates, and shows the returned rates
 * in a list. onActivityResult stores each picked city and keeps up to five recent picks per
 * direction in shared preferences.
 */
package com.mivonia.JTClient.ui.shippingrates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.ShippingRatesAdapter;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.model.Request.ReqFindRates;
import com.mivonia.JTClient.model.Response.RspFindRates;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.CitySelectActivity;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Fragment holding the rate form; state lives in the city and weight fields below, which several
 * listeners read and write.
 */
public class ShippingRatesFragment extends BaseFragment {

    /**
     * Host activity captured during the first inflate; listeners and toasts use it as their
     * context.
     */
    private Activity activity;
    /**
     * Cached root view; onCreateView inflates and wires the form only while this is null, so later
     * calls return the same tree.
     */
    private View view;
    private EditText mWeightEt,mLenghtEt,mWidthEt,mHeightEt;
    private TextView mAddressFromTv,mAddressToTv;
    private ImageButton redQuestionBtn,addBtn,reduceBtn;
    private TextView titleTv,volumeWeightTv;
    private Button mCheckBtn;
    private Button mClearBtn;
    private RecyclerView mRatesInfoRv;
    private LinearLayout mRatesInfoLayout;
    private RelativeLayout tipsRl;
    protected FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Passed as the type argument to CityNameUtils.getSelectedCity for the origin label; the
     * destination uses the value below, and findRates passes the literals 1 and 2 to getSimplyCity
     * in the same roles.
     */
    private int citySelectedTypeSend = 1;
    private int citySelectedTypeRecipients = 2;
    /**
     * citySend starts as the stored default origin, while cityRecipients stays null until a
     * destination is picked, so the check button refuses to quote before that.
     */
    private String citySend;
    private String cityRecipients;
    private String defaultAddressFrom;

    /**
     * Written by the check, add and reduce handlers from the weight box text.
     */
    private float realWeight = 0.0f; //实际重量
    /**
     * Written only by DimTextWatcher.afterTextChanged; it is 0 whenever any size box is empty or
     * the computed value exceeds 50.
     */
    private float volumeWeight = 0.0f; //体积重量

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with a null parent, so the root is not attached to the container here.
            view = inflater.inflate(R. layout.fragment_shippingrates, null);
            titleTv = (TextView) view.findViewById(R.id.title_name_tv);
            mAddressFromTv = (TextView) view.findViewById(R.id.address_from_tv);
            mAddressToTv = (TextView) view.findViewById(R.id.address_to_tv);
            mWeightEt = (EditText) view.findViewById(R.id.weight_et);
            mLenghtEt = (EditText) view.findViewById(R.id.length_et);
            mWidthEt = (EditText) view.findViewById(R.id.width_et);
            mHeightEt = (EditText) view.findViewById(R.id.heigth_et);
            mRatesInfoLayout = (LinearLayout) view.findViewById(R.id.rates_info_layout);
            mRatesInfoRv = (RecyclerView) view.findViewById(R.id.rates_info_rv);
            mClearBtn = (Button) view.findViewById(R.id.clear_btn);
            mCheckBtn = (Button) view.findViewById(R.id.check_btn);
            redQuestionBtn = (ImageButton) view.findViewById(R.id.red_question_btn);
            volumeWeightTv = (TextView) view.findViewById(R.id.volume_weight_tv);
            addBtn = (ImageButton) view.findViewById(R.id.add_btn);
            reduceBtn = (ImageButton) view.findViewById(R.id.reduce_btn);
            tipsRl = (RelativeLayout) view.findViewById(R.id.tips_rl);
            tipsRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), WebViewWithTopbarActivity.class);
                    intent.putExtra("URL", "https://faq.shipping.example/content/content-web-show-all/121/id");
                    intent.putExtra("shareTitle", "Help");
                    startActivity(intent);
                }
            });
            // At font scales of 1.3 and above the size boxes get shorter hints so they fit.
            if (getResources().getConfiguration().fontScale >= 1.3f) {
                mLenghtEt.setHint(R.string.Len);
                mWidthEt.setHint(R.string.Wid);
                mHeightEt.setHint(R.string.Hei);
            }
            activity = getActivity();
            // The analytics instance is fetched once; the page event is logged on each first
            // inflate of this view.
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            }
            mFirebaseAnalytics.logEvent("Rates_Page", null);
            titleTv.setText(getText(R.string.Shipping_rates));
            // Results list scrolls vertically, not reversed, using the project's wrap-content
            // layout manager.
            mRatesInfoRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mAddressFromTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Request code 20012 selects the origin branch of onActivityResult; only the
                   // origin picker is told it may set a default.
                   Intent intent = new Intent(activity, TrackingLocationFindActivity.class);
                    intent.putExtra("type", CitySelectActivity.ADDRESS_FROM);
                    intent.putExtra("title", getResources().getText(R.string.Origin).toString());
                    intent.putExtra("isSetDefault", true);
                    startActivityForResult(intent, 20012);
                }
            });
            // The stored default origin (empty string when none) fills the label and citySend, so
            // a user can quote without picking an origin.
            defaultAddressFrom = (String) SharePreferenceUitls.get(activity, "defaultAddressFrom", "");
            mAddressFromTv.setText(CityNameUtils.getSelectedCity(citySelectedTypeSend, defaultAddressFrom));
            citySend = defaultAddressFrom;

            mAddressToTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Request code 20013 selects the destination branch of onActivityResult.
                  Intent intent = new Intent(activity, TrackingLocationFindActivity.class);
                    intent.putExtra("type", CitySelectActivity.ADDRESS_TO);
                    intent.putExtra("title", getResources().getText(R.string.Destination).toString());
                    intent.putExtra("isSetDefault", false);
                    startActivityForResult(intent, 20013);
                }
            });

            mClearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearInput();
                }
            });
            mCheckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Local copies shadow the fields so the checks below read the values as they
                    // were at click time.
                    String citySend = ShippingRatesFragment.this.citySend;
                    String cityRecipients = ShippingRatesFragment.this.cityRecipients;
                    String realWeightStr = mWeightEt.getText().toString();
                    String len = mLenghtEt.getText().toString();
                    String wid = mWidthEt.getText().toString();
                    String hei = mHeightEt.getText().toString();
                    // An empty box or text that fails to parse both leave realWeight at 0.
                    if (TextUtils.isEmpty(realWeightStr)) {
                        realWeight = 0.0f;
                    } else {
                        try {
                            realWeight = Float.valueOf(realWeightStr);
                        } catch (Exception e) {
                            realWeight = 0.0f;
                        }
                    }
                    // Checks run in order origin, destination, weight; the first failure shows its
                    // toast and stops without a request.
                    if (TextUtils.isEmpty(citySend)) {
                        ToastUtils.ToastShortCenter(activity, getString(R.string.Rates_InputFrom));
                        return;
                    }
                    if (TextUtils.isEmpty(cityRecipients)) {
                        ToastUtils.ToastShortCenter(activity, getString(R.string.Rates_InputDestination));
                        return;
                    }
                    // A quote needs a positive typed weight or a positive volume weight; both at 0
                    // is refused.
                    if (realWeight == 0.0f && volumeWeight == 0.0f) {
                        ToastUtils.ToastShortCenter(activity, getString(R.string.Weight_must_greater_than_0));
                        return;
                    }
                    // The larger weight is quoted; typed 3 with boxes 60, 40, 50 gives volume
                    // 20.0, so "20.0" is sent. On a tie or when the typed weight wins, the raw box
                    // text is sent rather than the parsed float.
                    if (realWeight >= volumeWeight) {//实际重量比体积重量更大
                        //获取该价格
                        findRates(citySend, cityRecipients, realWeightStr, len, wid, hei);
                    } else {//实际重量比体积重量更小
                        //获取体积重量的询价
                        findRates(citySend, cityRecipients, String.valueOf(volumeWeight), len, wid, hei);
                    }

                }
            });

            redQuestionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.showDialog(activity,R.layout.customer_dialog_dimension);
                }
            });

            // Each size box gets its own watcher instance bound to it, but every instance
            // recomputes volume from all three boxes.
            textWatcher1 = new DimTextWatcher();
            textWatcher1.setTargetEditText(mLenghtEt);
            mLenghtEt.addTextChangedListener(textWatcher1);

            textWatcher2 = new DimTextWatcher();
            textWatcher2.setTargetEditText(mWidthEt);
            mWidthEt.addTextChangedListener(textWatcher2);

            textWatcher3 = new DimTextWatcher();
            textWatcher3.setTargetEditText(mHeightEt);
            mHeightEt.addTextChangedListener(textWatcher3);

            // Clamps the weight box as it is typed; each setText below re-enters this watcher with
            // the new text.
            mWeightEt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                    if (TextUtils.isEmpty(arg0.toString())) {
                        return;
                    }
                    // More than two digits after the dot are cut off: "1.234" becomes "1.23" with
                    // the cursor at the end.
                    if (arg0.toString().contains(".")) {
                        //eidttext只能输入两个小数
                        if (arg0.length()-1-arg0.toString().indexOf(".")>2) {
                            arg0 = arg0.toString().subSequence(0, arg0.toString().indexOf(".")+3);
                            mWeightEt.setText(arg0);
                            mWeightEt.setSelection(arg0.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor after the dot.
                    if(arg0.toString().trim().substring(0).equals(".")){
                        arg0 = "0"+arg0;
                        mWeightEt.setText(arg0);
                        mWeightEt.setSelection(2);
                    }

                    // A leading zero followed by anything but a dot is cut back to "0": "05"
                    // becomes "0", and the method stops there.
                    if(arg0.toString().startsWith("0")&&arg0.toString().trim().length()>1){
                        if (!arg0.toString().substring(1, 2).equals(".")) {
                            mWeightEt.setText(arg0.subSequence(0, 1));
                            mWeightEt.setSelection(1);
                            return;
                        }
                    }

                    // Values of 1000 or more keep only their first three characters: "1000"
                    // becomes "100". Parse failures are ignored.
                    try {
                        if (Double.valueOf(arg0.toString()) >= 1000) {
                            mWeightEt.setText(arg0.toString().substring(0, 3));
                            mWeightEt.setSelection(3);
                        }
                    }catch (Exception e){};

                    // Above 50, the first two characters are kept if they are at most 50, else
                    // only the first: "123" becomes "12", "75" becomes "7". Text starting with 0
                    // or of one character is not checked.
                    if (!arg0.toString().startsWith("0") && arg0.toString().trim().length() > 1) {

                        try {
                            if (Float.valueOf(arg0.toString()) > 50) { //此处是计费重量表，规定为50千克
                                if (Float.valueOf(arg0.subSequence(0, 2).toString()) <= 50) {
                                    mWeightEt.setText(arg0.subSequence(0, 2));
                                    mWeightEt.setSelection(2);
                                } else {
                                    mWeightEt.setText(arg0.subSequence(0, 1));
                                    mWeightEt.setSelection(1);
                                }
                            }
                        }catch (Exception e){}
                        return;
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {


                }
            });

        }

        // The add and reduce listeners are set on every onCreateView call, outside the guard;
        // setting again replaces the earlier listener.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text becomes "0.00" without adding. A comma after the first character is
                // turned into a dot, so "2,5" reads as 2.5 and becomes "3.00".
                String realWeightStr = mWeightEt.getText().toString();
                if (TextUtils.isEmpty(realWeightStr)) {
                    mWeightEt.setText("0.00");
                    return;
                } else {
                    if(realWeightStr.indexOf(",")>0)
                        realWeightStr=realWeightStr.replace(",",".");
                }
                realWeight = Float.valueOf(realWeightStr) + Float.valueOf("0.5");

                // Results at or above 50 show "50": 49.8 plus 0.5 gives 50.3, shown as "50".
                if (realWeight >= 50) {
                    mWeightEt.setText("50");
                } else {
                    // Locale.ENGLISH keeps the dot as decimal separator so the text parses back
                    // with Float.valueOf on the next click.
                    mWeightEt.setText(String.format(Locale.ENGLISH,"%.2f",realWeight));
                }
            }
        });

        // Mirrors the add button, stepping down by 0.5 and stopping at "0": 0.3 minus 0.5 gives
        // -0.2, shown as "0".
        reduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realWeightStr = mWeightEt.getText().toString();
                if (TextUtils.isEmpty(realWeightStr)) {
                    mWeightEt.setText("0.00");
                    return;
                } else {
                    if(realWeightStr.indexOf(",")>0)
                        realWeightStr=realWeightStr.replace(",",".");
                }
                realWeight = Float.valueOf(realWeightStr) - Float.valueOf("0.5");

                if (realWeight <= 0) {
                    mWeightEt.setText("0");
                } else {
                    mWeightEt.setText(String.format(Locale.ENGLISH,"%.2f",realWeight));
                }
            }
        });


        return view;
    }

    /**
     * Hides old results, builds the request body from the two cities and the chosen weight, and
     * sends it through the request object inherited from the base class; the response is handled
     * by the listener built first.
     */
    private void findRates(String senderAddr, String receiverAddr, String weight, String lenS, String widS, String heiS) {
        // Final copy so the anonymous listener can hand the quoted weight to the adapter.
        final String weightJson = weight;
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> result) {
                RspFindRates bean = ResponseEntity.fromJson(result, RspFindRates.class);
                // A non-empty rate list is shown in a new adapter; an empty one only shows a toast
                // and leaves the results hidden.
                if (bean.Rates.size() > 0) {
                    mRatesInfoLayout.setVisibility(View.VISIBLE);
                    ShippingRatesAdapter adapter = new ShippingRatesAdapter(activity, bean.Rates, weightJson);
                    mRatesInfoRv.setAdapter(adapter);
                    // Clearing the size boxes fires DimTextWatcher, which resets volumeWeight to
                    // 0, so the next check falls back to the typed weight.
                    mLenghtEt.setText(null);
                    mWidthEt.setText(null);
                    mHeightEt.setText(null);
                    volumeWeightTv.setText("0 KG");
                } else {
                    ToastUtils.ToastShortCenter(activity, activity.getResources().getText(R.string.Can_not_estimate_the_shipping_rates).toString());
                }
            }
        };
        // Hidden before sending so earlier rates are not shown while the new request is pending.
        mRatesInfoLayout.setVisibility(View.INVISIBLE);
        ReqFindRates body = new ReqFindRates();
        // City strings are simplified with type 1 for the sender and 2 for the receiver before
        // sending.
        body.senderAddr = CityNameUtils.getSimplyCity(1, senderAddr);
        body.receiverAddr = CityNameUtils.getSimplyCity(2, receiverAddr);
        // Empty weight is sent as 0; text that is not a number makes Float.parseFloat throw
        // NumberFormatException.
        body.weight = Float.parseFloat(weight.equals("") ? "0" : weight);
        // Body dimensions are always 0; size reaches the server only through the weight the caller
        // chose.
        body.DimensionL = (float) 0;
        body.DimensionW = (float) 0;
        body.DimensionH = (float) 0;
        RequestDataEntity entity = new RequestDataEntity(body);
        String json = entity.toString();
        // ProgressSubscriber wraps the listener, so onNext above runs when the response arrives.
        request.findRates(json, new ProgressSubscriber(listener, activity, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the current city and history
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20012) {
                // The picked origin replaces citySend and the label, then the origin history is
                // rebuilt.
                citySend = data.getStringExtra("CityNameSelected");
                mAddressFromTv.setText(CityNameUtils.getSelectedCity(citySelectedTypeSend, citySend));
                String selectString;
                List<String> locationHistoryList = new ArrayList<String>();
                List<String> searchLocationHistoryList = SharePreferenceUitls.getDataList(activity, "searchLocationFromHistory");
                // Earlier copies of the picked city are removed so it appears once.
                for (int i = 0; i < searchLocationHistoryList.size(); i++) { //遍历所有历史数据，找到重复项目则删除之前的记录
                    selectString = searchLocationHistoryList.get(i);
                    if (selectString.equals(citySend)) {
                        searchLocationHistoryList.remove(i);
                    }
                }
                // The new pick goes to the front of the history.
                searchLocationHistoryList.add(0, citySend);
                // The default origin is re-read and, when non-empty, moved to the very front, so
                // the default stays first and the new pick second.
                defaultAddressFrom = (String) SharePreferenceUitls.get(activity, "defaultAddressFrom", "");
                for (int i = 0; i < searchLocationHistoryList.size(); i++) { //如果当前的记录是默认地址， 则删除之前的记录
                    selectString = searchLocationHistoryList.get(i);
                    if (selectString.equals(defaultAddressFrom)) {
                        searchLocationHistoryList.remove(i);
                    }
                }
                if (!TextUtils.isEmpty(defaultAddressFrom)) {
                    searchLocationHistoryList.add(0, defaultAddressFrom);
                }
                int num;
                // Only the first five entries are saved: a seven-entry list keeps entries 0 to 4.
                if (searchLocationHistoryList.size() > 5) {
                    num = 5;
                } else {
                    num = searchLocationHistoryList.size();
                }
                for (int i = 0; i < num; i++) {
                    locationHistoryList.add(searchLocationHistoryList.get(i));
                }
                SharePreferenceUitls.setDataList(activity, "searchLocationFromHistory", locationHistoryList);
            } else if (requestCode == 20013) {
                // Destination branch: same steps as the origin one but with its own preference key
                // and no default address kept at the front.
                cityRecipients = data.getStringExtra("CityNameSelected");
                mAddressToTv.setText(CityNameUtils.getSelectedCity(citySelectedTypeRecipients, cityRecipients));
                String selectString;
                List<String> locationHistoryList = new ArrayList<String>();
                List<String> searchLocationHistoryList = SharePreferenceUitls.getDataList(activity, "searchLocationToHistory");
                for (int i = 0; i < searchLocationHistoryList.size(); i++) { //遍历所有历史数据，找到重复项目则删除之前的记录
                    selectString = searchLocationHistoryList.get(i);
                    if (selectString.equals(cityRecipients)) {
                        searchLocationHistoryList.remove(i);
                    }
                }
                searchLocationHistoryList.add(0, cityRecipients);
                int num;
                if (searchLocationHistoryList.size() > 5) {
                    num = 5;
                } else {
                    num = searchLocationHistoryList.size();
                }
                for (int i = 0; i < num; i++) {
                    locationHistoryList.add(searchLocationHistoryList.get(i));
                }
                SharePreferenceUitls.setDataList(activity, "searchLocationToHistory", locationHistoryList);
            }
        }
    }

    /**
     * Weight resets to "1.00" rather than empty; emptying the size boxes fires DimTextWatcher,
     * which zeroes volumeWeight, and the results are hidden.
     */
    private void clearInput() {
        mWeightEt.setText("1.00");
        mLenghtEt.setText("");
        mWidthEt.setText("");
        mHeightEt.setText("");
        mRatesInfoLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The three dimension watchers are kept as fields, one per size box.
     */
    private DimTextWatcher textWatcher1;
    private DimTextWatcher textWatcher2;
    private DimTextWatcher textWatcher3;

    /**
     * Clamps one size box as it is typed and, after each change, recomputes the shared volume
     * weight from all three boxes.
     */
    class DimTextWatcher implements TextWatcher {
        public EditText targetEditText;

        public void setTargetEditText(EditText targetEditText) {
            this.targetEditText = targetEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same first three clamps as the weight box: two decimals, "." to "0.", and a leading
            // zero not followed by a dot cut to "0".
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            if (s.toString().contains(".")) {
                //eidttext只能输入两个小数
                if (s.length()-1-s.toString().indexOf(".")>2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".")+3);
                    targetEditText.setText(s);
                    targetEditText.setSelection(s.length());
                }
            }
            if(s.toString().trim().substring(0).equals(".")){
                s = "0"+s;
                targetEditText.setText(s);
                targetEditText.setSelection(2);
            }

            if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                if (!s.toString().substring(1, 2).equals(".")) {
                    targetEditText.setText(s.subSequence(0, 1));
                    targetEditText.setSelection(1);
                    return;
                }
            }

            // With three or more characters and above 350, the first three characters are kept if
            // at most 350, else the first two: "3501" becomes "350", "400" becomes "40".
            if (!s.toString().startsWith("0") && s.toString().trim().length() > 2) {
                try {
                    if (Float.valueOf(s.toString()) > 350) { //此处是计费重量表，规定为350 cm
                        if (Float.valueOf(s.subSequence(0, 3).toString()) <= 350) {
                            targetEditText.setText(s.subSequence(0, 3));
                            targetEditText.setSelection(3);
                        } else {
                            targetEditText.setText(s.subSequence(0, 2));
                            targetEditText.setSelection(2);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //当三个体积框都填写了，则自动计算体积重量
            if (TextUtils.isEmpty(mLenghtEt.getText()) || TextUtils.isEmpty(mWidthEt.getText()) || TextUtils.isEmpty(mHeightEt.getText())) {
                volumeWeightTv.setText("0 KG");
                volumeWeight = 0.0f;
            } else {
                // A box that fails to parse stays 0, which makes the product 0.
                float len = 0;
                float wid = 0;
                float hei = 0;
                try {
                    len = Float.valueOf(mLenghtEt.getText().toString());
                } catch (Exception e) {
                }

                try {
                    wid = Float.valueOf(mWidthEt.getText().toString());
                } catch (Exception e) {
                }
                try {
                    hei = Float.valueOf(mHeightEt.getText().toString());
                } catch (Exception e) {
                }

                // Product divided by 6000, rounded half-up to two places: 60 by 40 by 50 gives
                // 20.0, and 10 by 10 by 10 gives 0.1666… which rounds to 0.17.
                BigDecimal volumeWeightBD = new BigDecimal(len * wid * hei / 6000.0f);
                float volumeWeightCur = volumeWeightBD.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // A volume weight above 50 shows a toast and clears the label and the volumeWeight
                // field, as empty dimensions do, so a later check never quotes an earlier size.
                if (volumeWeightCur > 50) {
                    ToastUtils.SingletonToastShortCenter(activity, getString(R.string.Volume_weight_too_large));
                    volumeWeightTv.setText("0 KG");
                    volumeWeight = 0.0f;
                } else {
                    volumeWeightTv.setText(String.valueOf(volumeWeightCur) + " KG");
                    volumeWeight = volumeWeightCur;
                }
            }

        }
    }

}
