/*
 * Collects the package part of a delivery order: item name, weight, express service and remarks.
 * The view is built once and kept in a field, so later onCreateView calls return it with the typed
 * values unchanged. When the host activity's intent carries an "Order" extra, the fields are
 * prefilled from it, and an express-service lookup for its sender and receiver areas can replace
 * the default single "EZ" option. A watcher keeps the weight text to a bounded decimal form. The
 * public getters let the host read the current values back.
 */
package com.mivonia.JTClient.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.EditTextExtend;
import com.mivonia.JTClient.component.TextCounter;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.model.Request.ReqFindExpressService;
import com.mivonia.JTClient.model.Response.RspFindExpressService;
import com.mivonia.JTClient.model.Response.RspService;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.CityNameUtils;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class DeliveryOrderPackageFragment extends BaseFragment {

    private View view = null;

    /**
     * Remarks character limit, handed to the TextCounter that updates mCountTv.
     */
    private static final int MAX_COUNT = 100;
    private EditText mPackageNameEt;
    private EditText mPackageWeightEt;
    private BetterSpinner mPackageServiceSp;
    private EditText mPackageRemarksEt;
    private TextView mCountTv;

    private ImageButton cancelPackageNameIB;
    private ImageButton cancelWeightIB;

    private ReqCreatOrder mOrder;

    private Activity activity;
    /**
     * Starts with one "EZ"/"Reguler" entry added in onCreateView and is replaced by a successful
     * server lookup in iniPackageService.
     */
    private RspFindExpressService expressServices = new RspFindExpressService();
    private boolean expressServicesInitDone = false;

    public DeliveryOrderPackageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call binds views and listeners; a later call returns the cached view as
        // it is.
        if (view == null) {
            activity = getActivity();
            view = inflater.inflate(R.layout.fragment_delivery_order_package, null);

            mPackageNameEt = view.findViewById(R.id.package_name_et);
            mPackageWeightEt = view.findViewById(R.id.package_weight_et);
            mPackageServiceSp = view.findViewById(R.id.package_service_sp);
            mPackageRemarksEt = view.findViewById(R.id.package_remarks_et);
            cancelPackageNameIB = view.findViewById(R.id.cancel_package_name);
            cancelWeightIB = view.findViewById(R.id.cancel_package_weight);

            mCountTv = view.findViewById(R.id.count);

            // Default choice until iniPackageService loads the codes for the route.
            String[] services = new String[] {
                    "EZ"
            };
            RspService regular = new RspService();
            regular.code = "EZ";
            regular.name = "Reguler";
            regular.remark = "";
            expressServices.services.add(regular);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.services_dropdown_item_1line, services);
            mPackageServiceSp.setAdapter(adapter);

            mPackageRemarksEt.addTextChangedListener(new TextCounter(mCountTv, MAX_COUNT));
            Intent intent = activity.getIntent();
            // Prefill source; without this extra, the fields start empty and no service lookup is
            // made.
            Serializable serializable = intent.getSerializableExtra("Order");
            if (serializable != null) {
                mOrder = (ReqCreatOrder) serializable;
                mPackageNameEt.setText(mOrder.goodsName);
                mPackageWeightEt.setText(mOrder.weight);
                mPackageRemarksEt.setText(mOrder.note);
                mPackageServiceSp.setText(mOrder.productType);

                // Origin comes from the sender area and destination from the receiver area;
                // iniPackageService does nothing if either result is empty.
                String origin = CityNameUtils.getSimplyCity(1, mOrder.senderArea);
                String destination = CityNameUtils.getSimplyCity(2, mOrder.receiverArea);
                iniPackageService(origin, destination);
            }

            mPackageWeightEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rules run in order on s, and each setText re-enters this watcher with the
                    // corrected text.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }

                    try {
                        //判断小数点后两位
                        if (s.toString().contains(".")) {
                            // Keeps at most two decimals: "12.345" has length 6 with "." at index
                            // 2, and 6-1-2 = 3 > 2, so it is cut to "12.34".
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                mPackageWeightEt.setText(s);
                                mPackageWeightEt.setSelection(s.length());
                            }
                        }
                        //以小数点开头时前面补0
                        if (!TextUtils.isEmpty(s.toString().trim())) {
                            // A leading point gets a zero: ".5" becomes "0.5", with the cursor
                            // placed after "0.".
                            if (s.toString().trim().startsWith(".")) {
                                s = "0" + s;
                                mPackageWeightEt.setText(s);
                                mPackageWeightEt.setSelection(2);
                            }
                        }

                        //如果第一个数字为0，第二个不为点
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            // A leading zero must be followed by a point: "05" is cut back to "0",
                            // while "0.5" is kept.
                            if (!Objects.equals(s.toString().substring(1, 2), ".")) {
                                mPackageWeightEt.setText(s.subSequence(0, 1));
                                mPackageWeightEt.setSelection(1);
                                return;
                            }
                        }

                        // Values of 1000 or more are cut to their first three characters, e.g.
                        // "1000" becomes "100"; text that fails to parse is caught below and left
                        // as typed.
                        if (Double.parseDouble(s.toString()) >= 1000) {
                            mPackageWeightEt.setText(s.toString().substring(0, 3));
                            mPackageWeightEt.setSelection(3);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear button shows only when the field has text and focus; the focus
                    // listener below applies the same rule on focus changes.
                    if (TextUtils.isEmpty((mPackageWeightEt.getText().toString().trim()))) {
                        cancelWeightIB.setVisibility(View.GONE);
                    } else if (mPackageWeightEt.isFocused()) {
                        cancelWeightIB.setVisibility(View.VISIBLE);
                    }
                }

            });

            //监听取消按钮
            cancelWeightIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPackageWeightEt.setText("");
                }
            });

            mPackageWeightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        cancelWeightIB.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(mPackageWeightEt.getText().toString()
                                .trim())) {
                            cancelWeightIB.setVisibility(View.GONE);
                        } else {
                            cancelWeightIB.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            EditTextExtend.addCleaner(mPackageNameEt, cancelPackageNameIB);
        }

        return view;
    }

    /**
     * Falls back to "" on any exception, such as when the views are not yet created.
     */
    public String getItemName() {
        try {
            return mPackageNameEt.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the trimmed text only if it parses as a float; empty or malformed input gives "0".
     */
    public String getPackageWeight() {
        try {
            Float.parseFloat(mPackageWeightEt.getText().toString());
            return mPackageWeightEt.getText().toString().trim();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * May hold the productType prefilled from the order rather than an entry picked from the list.
     */
    public String getPackageService() {
        return mPackageServiceSp.getText().toString();
    }

    public String getPackageRemarks() {
        return mPackageRemarksEt.getText().toString().trim();
    }

    public void iniPackageService (String origin, String destination) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(destination)) {
            return;
        } else {
            // Each failed check returns early and leaves the current adapter and list in place.
            SubscriberOnNextListener<Response> getFindExpressServiceOnNextListener = responseEntityResponse -> {
                try {
                    if (!ResponseEntity.validateNotException(getActivity(), responseEntityResponse)) {
                        return;
                    }
                    if (responseEntityResponse.body() != null) {
                        if (TextUtils.isEmpty(((ResponseEntity) responseEntityResponse.body()).data)) {
                            return;
                        }
                    } else {
                        return;
                    }
                    RspFindExpressService expressResult = ResponseEntity.fromJson(responseEntityResponse, RspFindExpressService.class);
                    if (expressResult == null) {
                        return;
                    }
                    // The stored result is replaced before the emptiness check, so an empty
                    // service list still overwrites the default entry but leaves the shown adapter
                    // unchanged.
                    expressServices = expressResult;
                    if (expressServices.services == null || expressServices.services.size() <= 0) {
                        return;
                    }

                    // The dropdown lists only the service codes, in the order the server returned
                    // them.
                    List<String> serviceList = new ArrayList<>();
                    for (RspService service : expressServices.services) {
                        serviceList.add(service.code);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.services_dropdown_item_1line, serviceList.toArray( new String[0]));
                    mPackageServiceSp.setAdapter(adapter);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            };

            ReqFindExpressService reqFindExpressService = new ReqFindExpressService();
            reqFindExpressService.origin = origin;
            reqFindExpressService.destination = destination;
            // The lookup is sent with the device locale's language code.
            reqFindExpressService.lang = getResources().getConfiguration().locale.getLanguage();
            String findExpressServiceJson = new RequestDataEntity(reqFindExpressService).toString();

            if (request == null)
                request = JtApplication.getInstance().getRequest();
            if (request != null)
                request.findExpressService(findExpressServiceJson, new ProgressSubscriber<>(getFindExpressServiceOnNextListener, requireActivity()));
        }
    }
}
