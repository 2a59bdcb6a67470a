/*
 * Runs the order-confirmation screen, which gathers sender, recipient and package details into one
 * ReqCreatOrder and submits it. The ClassType extra picks the setup path. "DeliveryOrder" starts a
 * fresh order in pickup or dropoff mode, while "Reorder" takes the order passed in the intent,
 * fills every section and asks for a rate. Each section is edited in a child activity started for
 * result, and onActivityResult copies selected fields back into mOrder. Submitting chains three
 * requests, each started from the previous one's success callback: the reachability check, then
 * the order-time check in verifyTime, then creatOrder.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.model.Request.ReqCheckExpressService;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.model.Request.ReqFindExpressService;
import com.mivonia.JTClient.model.Request.ReqFindRates;
import com.mivonia.JTClient.model.Response.RspCheckExpressService;
import com.mivonia.JTClient.model.Response.RspDropoffType;
import com.mivonia.JTClient.model.Response.RspFindExpressService;
import com.mivonia.JTClient.model.Response.RspFindRates;
import com.mivonia.JTClient.model.Response.RspRate;
import com.mivonia.JTClient.model.Response.RspRemarkTag;
import com.mivonia.JTClient.model.Response.RspService;
import com.mivonia.JTClient.model.Response.RsqOrderID;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.LoginOrRegisterActivity;
import com.mivonia.JTClient.ui.order.OrderActivity;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.DateUtil;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.FlowLayout;
import com.mivonia.JTClient.widget.MenuDialog;
import com.mivonia.JTClient.widget.PopupWindow;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 确认订单页面，包含寄送方、接收方、包裹三部分和底部的提交按钮
 */

public class DeliveryOrderSubmitActivity extends BaseAppCompatActivity {

    private TextView titleNameTv;//标题文字
    private ImageButton backBtn;//返回按钮
    /**
     * Row that shows the chosen dropoff type. It is hidden in pickup mode, and clicking it opens
     * the menu popup wired up in initDropoffMenu.
     */
    private RelativeLayout mDropoffRl;
    private RelativeLayout mDropoffTipsRl;//dropoff service 提醒条目
    private TextView mDropoffTv;
    /**
     * Created anew on every click of mDropoffRl. The item listener dismisses it after storing the
     * chosen entry.
     */
    private PopupWindow popupWindow;
    private MenuDialog menuDialog;
    /**
     * Filled in step with menuTextList, so index i names the same entry in both lists and a popup
     * position can index this list directly. It stays null until initDropoffMenu runs.
     */
    private List<RspDropoffType> menuList;
    private ArrayList<String> menuTextList;
    private Button mSubmitBtn;//提交订单按钮
    /**
     * Shared by the login prompt in onCreate and the one shown on submit. onDestroy dismisses it
     * if it is still showing.
     */
    private AlertDialog dialog;
    /**
     * Compared only against "DeliveryOrder" and "Reorder". Any other value skips both setup
     * branches in onCreate, and mOrder is then whatever the intent carried.
     */
    private String mClassType;//进入此activity的入口
    /**
     * Non-null only when the caller passed a dropoff type. In the DeliveryOrder flow this decides
     * whether the order starts in dropoff or pickup mode.
     */
    private RspDropoffType mDropoffType;//传入的有关dropoff的数据
    /**
     * The single order object that every handler reads and writes. It is passed whole to the child
     * screens, and creatOrder serializes it for the final request.
     */
    private ReqCreatOrder mOrder;//订单信息
    private LinearLayout mSenderLl;//发送方条目
    private LinearLayout mRecipientLl;//接收方条目
    private LinearLayout mPackageContentLl;//包裹部分
    private LinearLayout mPackageLl;//包裹信息条目
    private LinearLayout mSenderNodataLl;//寄送方未填写信息时
    private LinearLayout mSenderContentLl;
    private TextView mSenderNameTv;
    private TextView mSenderPhoneTv;
    private TextView mSenderCityTv;
    private TextView mSenderAddressTv;
    private TextView mSenderPostCodeTv;

    private LinearLayout mRecipientNodataLl;//收件方未填写信息时
    private LinearLayout mRecipientContentLl;//收件方填写后信息items
    private TextView mRecipientNameTv;
    private TextView mRecipientPhoneTv;
    private TextView mRecipientCityTv;
    private TextView mRecipientAddressTv;
    private TextView mRecipientPostCodeTv;

    private LinearLayout mPackageNodataLl;//包裹信息为空时
    private TextView mPackageNameTv;//包裹物品名称
    private TextView mPackageServiceTv;
    private TextView mPackageWeightTv;
    private TextView mPackageRateTv;
    private ComplexInput mSprinterRemarks;
    private FlowLayout mTagsFl;
    private LinearLayout mExplanationLl;//explanation条目
    private TextView mExplanationTv;
    private TextView selectPickUpTv, selectedPickUpTv, selectDropOffTv, selectedDropOffTv, warningTv;
    /**
     * Service switches read from preferences with default 1. Only the value 0 is acted on, by
     * showing warningTv and blocking submission for that mode.
     */
    private int mPickupService, mDropoffService;
    /**
     * onCreate logs an event only when this is non-null.
     */
    protected FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Binds all views, reads the extras and the two switches, then may prompt for login or show
     * the first-visit tips. After that it configures the screen by ClassType, sets the
     * pickup/dropoff indicator and attaches the mode toggles. mOrder must be non-null before the
     * indicator block reads mOrder.isDropoff: the DeliveryOrder branch creates it, and the Reorder
     * branch relies on the intent's "Order" extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_submit);
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("Order_Page", null);
        }
        titleNameTv = (TextView) findViewById(R.id.title_name_tv);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        mDropoffTipsRl = (RelativeLayout) findViewById(R.id.dropoff_tips_rl);
        mDropoffRl = (RelativeLayout) findViewById(R.id.dropoff_rl);
        mDropoffTv = (TextView) findViewById(R.id.dropoff_tv);
        mSenderNodataLl = (LinearLayout) findViewById(R.id.sender_nodata);
        mSenderContentLl = (LinearLayout) findViewById(R.id.sender_content);
        mSenderNameTv = (TextView) findViewById(R.id.sender_name_tv);
        mSenderPhoneTv = (TextView) findViewById(R.id.sender_phone_tv);
        mSenderCityTv = (TextView) findViewById(R.id.sender_city_tv);
        mSenderAddressTv = (TextView) findViewById(R.id.sender_address_tv);
        mSenderPostCodeTv = (TextView) findViewById(R.id.sender_postcode_tv);

        mRecipientNodataLl = (LinearLayout) findViewById(R.id.recipient_nodata);
        mRecipientContentLl = (LinearLayout) findViewById(R.id.recipient_content);
        mRecipientNameTv = (TextView) findViewById(R.id.recipient_name_tv);
        mRecipientPhoneTv = (TextView) findViewById(R.id.recipient_phone_tv);
        mRecipientCityTv = (TextView) findViewById(R.id.recipient_city_tv);
        mRecipientAddressTv = (TextView) findViewById(R.id.recipient_address_tv);
        mRecipientPostCodeTv = (TextView) findViewById(R.id.recipient_postcode_tv);

        mPackageNodataLl = (LinearLayout) findViewById(R.id.package_nodata);
        mPackageContentLl = (LinearLayout) findViewById(R.id.package_content);
        mPackageNameTv = (TextView) findViewById(R.id.package_name_tv);
        mPackageServiceTv = (TextView) findViewById(R.id.package_service_tv);
        mPackageWeightTv = (TextView) findViewById(R.id.package_weight_tv);
        mPackageRateTv = (TextView) findViewById(R.id.package_rate_tv);

        mSubmitBtn = (Button) findViewById(R.id.submit_btn);
        mSenderLl = (LinearLayout) findViewById(R.id.sender_ll);
        mRecipientLl = (LinearLayout) findViewById(R.id.recipient_ll);
        mPackageLl = (LinearLayout) findViewById(R.id.package_ll);
        mSprinterRemarks = (ComplexInput) findViewById(R.id.remark_ci);//Sprinter Remarks
        mTagsFl = (FlowLayout) findViewById(R.id.tags_fl);//Tags标签布局
        mExplanationLl = (LinearLayout) findViewById(R.id.explanation_ll);
        mExplanationTv = (TextView) findViewById(R.id.explanation_tv);
        selectPickUpTv = (TextView) findViewById(R.id.select_pick_up_tv);
        selectedPickUpTv = (TextView) findViewById(R.id.selected_pick_up_tv);
        selectDropOffTv = (TextView) findViewById(R.id.select_drop_off_tv);
        selectedDropOffTv = (TextView) findViewById(R.id.selected_drop_off_tv);
        warningTv = (TextView) findViewById(R.id.warning_tv);

        //判断进入此主页面的是Order下单页面还是RE-Order再次下单页面
        mClassType = getIntent().getStringExtra("ClassType");
        // "DropoffType" is only expected on dropoff entries, and "Order" only on re-orders. A
        // missing extra yields null.
        mDropoffType = (RspDropoffType) getIntent().getSerializableExtra("DropoffType");
        mOrder = (ReqCreatOrder) getIntent().getSerializableExtra("Order");

        // Stored as Integer, so the cast matches. Default 1 means the service counts as available
        // when nothing is stored.
        mPickupService = (Integer) SharePreferenceUitls.get(this, "pickupSwitch", 1);
        mDropoffService = (Integer) SharePreferenceUitls.get(this, "dropoffSwitch", 1);

        // An empty session id shows a prompt whose OK opens login and whose cancel closes this
        // page. Setup below still runs, because this branch does not return.
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
            dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
            DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first),
                    (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(DeliveryOrderSubmitActivity.this, LoginOrRegisterActivity.class);
                            startActivity(intent);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭弹窗，关闭当前页面
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else if (!"FirstDorpoff".equals(SharePreferenceUitls.get(this, "firstDropoff", ""))) {
            Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderTipsActivity.class);
            intent.putExtra("isDropoff", true);
            startActivity(intent);
            overridePendingTransition(R.anim.fade, R.anim.hide);
            SharePreferenceUitls.put(DeliveryOrderSubmitActivity.this, "firstDropoff", "FirstDorpoff");
        }

        // A fresh ReqCreatOrder replaces anything passed as "Order". The mode is dropoff when
        // mDropoffType is non-null and pickup otherwise, and the dropoff row is hidden in pickup
        // mode.
        if ("DeliveryOrder".equals(mClassType)) {//DeliveryOrder下单流程进入
            titleNameTv.setText(getText(R.string.Order));
            mOrder = new ReqCreatOrder();
            if (mDropoffType != null) {
                mOrder.isDropoff = "dropoff";
                mOrder.dropoffType = mDropoffType.id;
                mDropoffTv.setText(mDropoffType.name);
                mExplanationTv.setText(R.string.click_dropoff_info);
                initDropoffMenu();
            } else {
                mOrder.isDropoff = "pickup";
                mDropoffRl.setVisibility(View.GONE);
                mExplanationTv.setText(R.string.click_pick_up_info);
            }
            // Called after mOrder exists, because every listener it installs reads mOrder.
            initControler();
            // The explanation banner is shown for 1000 ms and then hidden by a runnable posted on
            // the same view.
            mExplanationLl.setVisibility(View.VISIBLE);
            mExplanationLl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mExplanationLl.setVisibility(View.GONE);
                }
            }, 1000);
        } else if ("Reorder".equals(mClassType)) {//ReOrder 再下单流程进入
            titleNameTv.setText(getText(R.string.Re_Order));
            if ("dropoff".equals(mOrder.isDropoff)) {
                initDropoffMenu();
                for (int i = 0; i < menuList.size(); i++) {
                    if (menuList.get(i).id.equals(mOrder.dropoffType)) {
                        mDropoffTv.setText(menuList.get(i).name);
                        break;
                    }
                }
            } else {
                mDropoffRl.setVisibility(View.GONE);
            }
            // Fills all three sections from mOrder, then requests a rate, which also writes the
            // computed weight label.
            initActivityData();
            findRates();
            initControler();
        }

        // Any value other than "dropoff", including null, shows the pickup indicator. warningTv
        // shows when the selected mode's switch is 0.
        if ("dropoff".equals(mOrder.isDropoff)) {
            selectedDropOffTv.setVisibility(View.VISIBLE);
            selectedPickUpTv.setVisibility(View.GONE);
            if (mDropoffService == 0) {
                warningTv.setVisibility(View.VISIBLE);
            } else {
                warningTv.setVisibility(View.GONE);
            }
        } else {
            selectedDropOffTv.setVisibility(View.GONE);
            selectedPickUpTv.setVisibility(View.VISIBLE);
            if (mPickupService == 0) {
                warningTv.setVisibility(View.VISIBLE);
            } else {
                warningTv.setVisibility(View.GONE);
            }
        }


        // Switching to pickup changes only the mode, the indicators and the warning.
        // mOrder.dropoffType and the dropoff row are left as they were.
        selectPickUpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrder.isDropoff = "pickup";
                selectedDropOffTv.setVisibility(View.GONE);
                selectedPickUpTv.setVisibility(View.VISIBLE);
                if (mPickupService == 0) {
                    warningTv.setVisibility(View.VISIBLE);
                } else {
                    warningTv.setVisibility(View.GONE);
                }
            }
        });
        // Switching to dropoff builds the menu on first use and shows the row. If no type is set
        // yet, it defaults to menuList entry 0, which initDropoffMenu always fills with the
        // built-in entry.
        selectDropOffTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrder.isDropoff = "dropoff";
                if (menuList == null) {
                    initDropoffMenu();
                }
                mDropoffRl.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mOrder.dropoffType)) {
                    mOrder.dropoffType = menuList.get(0).id;
                    mDropoffTv.setText(menuList.get(0).name);
                }
                selectedDropOffTv.setVisibility(View.VISIBLE);
                selectedPickUpTv.setVisibility(View.GONE);
                if (mDropoffService == 0) {
                    warningTv.setVisibility(View.VISIBLE);
                } else {
                    warningTv.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Initial Dropoff menu item.
     */
    private void initDropoffMenu() {
        // Rebuilds menuList and menuTextList from the cached "dropoffList" preference and
        // re-attaches the row's click listener. A Gson TypeToken supplies the full generic list
        // type, which a plain class literal cannot express.
        Type type1 = new TypeToken<List<RspDropoffType>>() {
        }.getType();
        List<RspDropoffType> dropoffTypes = SharePreferenceUitls.getDataList(DeliveryOrderSubmitActivity.this, "dropoffList", type1);

        // The built-in entry is always added first, so after this call menuList has at least one
        // element and index 0 is this entry.
        RspDropoffType rspDropoffType = new RspDropoffType("JDO001", "J&T");
        menuList = new ArrayList<>();
        menuTextList = new ArrayList<>();
        menuList.add(rspDropoffType);
        menuTextList.add("J&T");

        // A null cached list (nothing stored) leaves only the built-in entry. Otherwise cached
        // entries follow in their stored order.
        if (dropoffTypes != null) {
            for (int i = 0; i < dropoffTypes.size(); i++) {
                menuList.add(dropoffTypes.get(i));
                menuTextList.add(dropoffTypes.get(i).name);
            }
        }

        mDropoffRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists menuTextList. The clicked position indexes menuList, because
                // both lists were filled in the same order, and sets both the label and
                // mOrder.dropoffType.
                popupWindow = new PopupWindow(DeliveryOrderSubmitActivity.this, R.style.DialogStyle, menuTextList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popupWindow.dismiss();
                        mDropoffTv.setText(menuList.get(position).name);
                        mOrder.dropoffType = menuList.get(position).id;
                    }
                });

                // Styles the dialog window as a full-width sheet at the bottom with side and
                // bottom padding and the popup animation, before show().
                Window dialogWindow = popupWindow.getWindow();
                dialogWindow.getDecorView().setPadding(25, 0, 25, 20);
                WindowManager.LayoutParams localLayoutParams = dialogWindow.getAttributes();
                localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(localLayoutParams);
                localLayoutParams.gravity = Gravity.BOTTOM;
                dialogWindow.setWindowAnimations(R.style.window_popup_anim);
                popupWindow.show();
            }
        });

    }

    /**
     * Re-Order 流程下initial数据
     */
    private void initActivityData() {
        // Used only in the Reorder flow. It swaps every placeholder for its content block and
        // copies the order's text in. City text comes from CityNameUtils.getSelectedCity with 1
        // for the sender and 2 for the recipient, the same selectors passed to getSimplyCity
        // elsewhere. The weight and rate labels are left for findRates.
        mSenderContentLl.setVisibility(View.VISIBLE);
        mSenderNodataLl.setVisibility(View.GONE);
        mSenderNameTv.setText(mOrder.sender);
        mSenderPhoneTv.setText(StringFormatUtils.formatPhoneNumber(mOrder.senderPhone));
        mSenderCityTv.setText(CityNameUtils.getSelectedCity(1, mOrder.senderArea));
        mSenderAddressTv.setText(mOrder.senderAddr);
        mSenderPostCodeTv.setText(mOrder.senderPostcode);
        mRecipientContentLl.setVisibility(View.VISIBLE);
        mRecipientNodataLl.setVisibility(View.GONE);
        mRecipientNameTv.setText(mOrder.receiver);
        mRecipientPhoneTv.setText(StringFormatUtils.formatPhoneNumber(mOrder.receiverPhone));
        mRecipientCityTv.setText(CityNameUtils.getSelectedCity(2, mOrder.receiverArea));
        mRecipientAddressTv.setText(mOrder.receiverAddr);
        mRecipientPostCodeTv.setText(mOrder.receiverPostcode);
        mPackageContentLl.setVisibility(View.VISIBLE);
        mPackageNodataLl.setVisibility(View.GONE);
        mPackageNameTv.setText(mOrder.goodsName);
        mPackageServiceTv.setText(mOrder.productTypeName);
        // Shows the stored remark without the input's animation.
        mSprinterRemarks.setTextWithoutAnimation(mOrder.note);
    }

    /**
     * Attaches listeners for back, the tips row, submit and the three section rows, then builds
     * the tag chips. It must run only once per screen, since setTagsFlowLayout adds a fresh chip
     * for each tag on every call; onCreate calls it once in each branch.
     */
    private void initControler() {
        //返回按钮
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliveryOrderSubmitActivity.this.finish();
            }
        });

        //Dropoff service提醒按钮
        mDropoffTipsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts true and becomes false only when the order's mode is not "dropoff". Both
                // ClassType branches apply the same test, and any other ClassType keeps true.
                boolean isDropoff = true;
                if ("DeliveryOrder".equals(mClassType)) {
                    if (!"dropoff".equals(mOrder.isDropoff)) {
                        isDropoff = false;
                    }
                } else if ("Reorder".equals(mClassType)) {
                    if (!"dropoff".equals(mOrder.isDropoff)) {
                        isDropoff = false;
                    }
                }

                Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderTipsActivity.class);
                intent.putExtra("isDropoff", isDropoff);
                startActivity(intent);
                overridePendingTransition(R.anim.fade, R.anim.hide);
            }
        });

        //提交
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没在登录状态下的对话框提醒
                if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                    dialog = new AlertDialog.Builder(DeliveryOrderSubmitActivity.this, R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first),
                            (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 关闭弹窗，前往登录
                                    dialog.dismiss();
                                    Intent intent = new Intent(DeliveryOrderSubmitActivity.this, LoginOrRegisterActivity.class);
                                    startActivity(intent);
                                }
                            });
                } else {
                    // Sender, receiver, productType and goodsName are all required; any empty one
                    // shows a toast and stops. After that, the selected mode's switch must not be
                    // 0. A mode that is neither "dropoff" nor "pickup" passes both switch checks.
                    if (TextUtils.isEmpty(mOrder.sender)
                            || TextUtils.isEmpty(mOrder.receiver)
                            || TextUtils.isEmpty(mOrder.productType)
                            || TextUtils.isEmpty(mOrder.goodsName)) {
                        ToastUtils.ToastShortCenter(DeliveryOrderSubmitActivity.this, getString(R.string.Please_fill_in_the_blanks_completely));

                        return;
                    } else if ("dropoff".equals(mOrder.isDropoff) && mDropoffService == 0) {
                        ToastUtils.ToastShortCenter(DeliveryOrderSubmitActivity.this, getString(R.string.not_service_in_area));
                        return;
                    } else if ("pickup".equals(mOrder.isDropoff) && mPickupService == 0) {
                        ToastUtils.ToastShortCenter(DeliveryOrderSubmitActivity.this, getString(R.string.not_service_in_area));
                        return;
                    }
                    //提交订单第一步，根据寄送方地址，收件方地址，产品类型等检测始发地的可达性

                    SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                        @Override
                        public void onNext(Response<ResponseEntity> responseEntity) {
                            RspCheckExpressService rspCheckExpressService = ResponseEntity.fromJson(responseEntity, RspCheckExpressService.class);
                            boolean checkResult = rspCheckExpressService.checkResult;
                            if (checkResult) {//检测通过可达
                                //接下来创建订单，首先检查时效限定
                                verifyTime(mOrder.senderArea, mOrder.receiverArea);
                            } else {//不可达
                                String message = getString(R.string.Check_service_tips).replace(
                                        "XX", mOrder.productTypeName);
                                ToastUtils.ToastShortCenter(DeliveryOrderSubmitActivity.this, message);
                            }
                        }
                    };
                    // Origin and destination are the simplified city names, selector 1 for the
                    // sender and 2 for the recipient. service is the product type code.
                    ReqCheckExpressService reqCheckExpressService = new ReqCheckExpressService();
                    reqCheckExpressService.origin = CityNameUtils.getSimplyCity(1, mOrder.senderArea);
                    reqCheckExpressService.destination = CityNameUtils.getSimplyCity(2, mOrder.receiverArea);
                    reqCheckExpressService.service = mOrder.productType;
                    String params = new RequestDataEntity(reqCheckExpressService).toString();
                    request.checkExpressService(params, new ProgressSubscriber<>(onNextListener, DeliveryOrderSubmitActivity.this, 1));
                }
            }
        });

        //寄送方信息条目点击
        mSenderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderSenderActivity.class);
                intent.putExtra("Order", mOrder);
                startActivityForResult(intent, 20016);
            }
        });
        //接收方信息条目点击
        mRecipientLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderRecipientActivity.class);
                intent.putExtra("Order", mOrder);
                startActivityForResult(intent, 20017);
            }
        });
        //包裹信息条目点击
        mPackageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mOrder.senderArea) && !TextUtils.isEmpty(mOrder.receiverArea)) {
                    Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderPackageActivity.class);
                    intent.putExtra("Order", mOrder);
                    intent.putExtra("DropoffType", mDropoffType);
                    startActivityForResult(intent, 20018);
                } else {
                    ToastUtils.ToastShortCenter(DeliveryOrderSubmitActivity.this, getString(R.string.fill_sender_and_recipent_information_first));
                }
            }
        });

        setTagsFlowLayout();//标签页流式布局

    }

    /**
     * 根据寄送方地址、接收方地址验证当前时效是否允许下单。
     */
    private void verifyTime(String senderArea, String receiverArea) {
        // Step two of submit. The callback scans the returned services for the one whose code
        // equals mOrder.productType and takes its orderTime, which stays "" when none matches.
        // DateUtil.verifyTime then decides: true calls creatOrder, and false shows the limit_time
        // text formatted with that orderTime.
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> rspEntity) {
                RspFindExpressService rspFindExpressService = ResponseEntity.fromJson(rspEntity, RspFindExpressService.class);
                String orderTime = "";//允许下单的时间
                for (RspService rspService : rspFindExpressService.services) {
                    //根据产品类型匹配相应的可下单时间
                    if (mOrder.productType.equals(rspService.code)) {
                        orderTime = rspService.orderTime;
                        break;
                    }
                }
                //检查下单时间，1 若超过orderTime，根据orderTime提示下单时效；2 未超过orderTime直接下单
                boolean flag = DateUtil.verifyTime(orderTime);
                if (flag) {//允许下单
                    creatOrder();
                } else {//不允许下单
                    String limitTime = String.format(getString(R.string.limit_time), orderTime);
                    ToastUtils.ToastShortCenter(DeliveryOrderSubmitActivity.this, limitTime);
                }
            }
        };
        ReqFindExpressService reqFindExpressService = new ReqFindExpressService();
        // Sender areas with exactly two "/" parts send the second part, so "A/B" sends "B". Any
        // other shape, such as "A/B/C" or a plain "A", is sent whole.
        String[] strSend = senderArea.split("/");
        if (strSend != null && strSend.length == 2) {//XXX/XXX 格式的城市地址字符串
            reqFindExpressService.origin = strSend[1];
        } else {
            reqFindExpressService.origin = senderArea;
        }
        // Receiver areas need exactly three parts, so "A/B/C" sends "C", while "A/B" is sent
        // whole.
        String[] strRecev = receiverArea.split("/");
        if (strRecev != null && strRecev.length == 3) {//XXX/XXX/XXX 格式的城市地址字符串
            reqFindExpressService.destination = strRecev[2];
        } else {
            reqFindExpressService.destination = receiverArea;
        }
        // The request carries the device locale's language code.
        reqFindExpressService.lang = getResources().getConfiguration().locale.getLanguage();
        String params = new RequestDataEntity(reqFindExpressService).toString();
        request.findExpressService(params, new ProgressSubscriber<>(onNextListener, DeliveryOrderSubmitActivity.this));
    }

    /**
     * Tags 标签集合流式布局
     */
    private void setTagsFlowLayout() {
        // Builds one clickable chip per cached "sprinterTags" entry, with 10 px margins on each
        // side. The phrase is chosen by locale language: "en", "zh" or "in". Any other language
        // leaves the chip with its layout text.
        String lang = getResources().getConfiguration().locale.getLanguage();

        //Tag标签布局参数
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);

        Type type2 = new TypeToken<List<RspRemarkTag>>() {
        }.getType();
        List<RspRemarkTag> rspRemarkTags = SharePreferenceUitls.getDataList(DeliveryOrderSubmitActivity.this, "sprinterTags", type2);

        for (RspRemarkTag rspRemarkTag : rspRemarkTags) {
            View view = getLayoutInflater().inflate(R.layout.item_tags, null);
            // TagTv is captured by the chip's click listener below, so each chip appends its own
            // text.
            TextView TagTv = (TextView) view.findViewById(R.id.tag_tv);
            switch (lang) {
                case "en":
                    TagTv.setText(rspRemarkTag.enPhrase);
                    break;
                case "zh":
                    TagTv.setText(rspRemarkTag.chPhrase);
                    break;
                case "in":
                    TagTv.setText(rspRemarkTag.indPhrase);
                    break;
            }
            mTagsFl.addView(view, params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends the chip text to the remarks: empty remarks become "A", and existing
                    // "A" becomes "A, B" after tapping B.
                    if (TextUtils.isEmpty(mSprinterRemarks.getValue())) {
                        mSprinterRemarks.setText(TagTv.getText().toString());
                    } else {
                        mSprinterRemarks.setText(mSprinterRemarks.getValue() + ", " + TagTv.getText().toString());
                    }
                }
            });

        }
    }

    /**
     * Creat order.
     * 创建订单
     */
    private void creatOrder() {
        // Step three of submit. On a valid response it opens the success screen with the orderID
        // and mode under request code 20099, whose return is handled in onActivityResult. Then
        // 2000 ms later it broadcasts the "ui.order.OrderFragment" action with type 1 for
        // DeliveryOrder or 12 for Reorder. In each flow the two inner branches start the same
        // intent.
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntity) {
                RsqOrderID rsqOrderID = ResponseEntity.fromJson(responseEntity, RsqOrderID.class);
                if (ResponseEntity.validate(responseEntity)) {
                    if ("DeliveryOrder".equals(mClassType)) {
                        if (mDropoffType != null) {
                            Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderSuccessActivity.class);
                            intent.putExtra("orderID", rsqOrderID.orderID);
                            intent.putExtra("IsDropoff", mOrder.isDropoff);
                            startActivityForResult(intent, 20099);
                        } else {
                            Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderSuccessActivity.class);
                            intent.putExtra("orderID", rsqOrderID.orderID);
                            intent.putExtra("IsDropoff", mOrder.isDropoff);
                            startActivityForResult(intent, 20099);
                        }
                        // The Handler is created on the main thread and delays the list-refresh
                        // broadcast by 2 seconds after the success screen opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent dataIntent = new Intent();
                                dataIntent.putExtra("type", 1);
                                dataIntent.setAction("ui.order.OrderFragment");
                                //使用广播发送通知
                                BroadCastManager.getInstance().sendBroadCast(DeliveryOrderSubmitActivity.this, dataIntent);
                            }
                        }, 2000);
                    } else if ("Reorder".equals(mClassType)) {
                        if ("dropoff".equals(mOrder.isDropoff)) {
                            Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderSuccessActivity.class);
                            intent.putExtra("orderID", rsqOrderID.orderID);
                            intent.putExtra("IsDropoff", mOrder.isDropoff);
                            startActivityForResult(intent, 20099);
                        } else {
                            Intent intent = new Intent(DeliveryOrderSubmitActivity.this, DeliveryOrderSuccessActivity.class);
                            intent.putExtra("orderID", rsqOrderID.orderID);
                            intent.putExtra("IsDropoff", mOrder.isDropoff);
                            startActivityForResult(intent, 20099);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent dataIntent = new Intent();
                                dataIntent.putExtra("type", 12);
                                dataIntent.setAction("ui.order.OrderFragment");
                                //使用广播发送通知
                                BroadCastManager.getInstance().sendBroadCast(DeliveryOrderSubmitActivity.this, dataIntent);
                            }
                        }, 2000);
                    }
                }
            }
        };
        // The creation time is stamped in local time as "yyyy-MM-dd HH:mm:ss", and the current
        // remark text is copied into note just before serializing, so the request carries the
        // latest edits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        mOrder.createordertime = sdf.format(date);
        mOrder.note = mSprinterRemarks.getValue();
        String params = new RequestDataEntity(mOrder).toString();
        request.singleOrder(params, new ProgressSubscriber<>(onNextListener, DeliveryOrderSubmitActivity.this, 1));
    }

    /**
     * Get rates 计算正确的重量，显示相应的费用
     */
    private void findRates() {
        // Callback: clears the rate label, then for each rate whose productType equals the order's
        // and whose shippingRate is non-empty, parses it and adds the insurance amount when
        // present. The last matching rate wins. Parse failures are caught per rate, and any other
        // exception leaves the label as cleared.
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseEntity) {
                try {
                    RspFindRates rspFindRates = ResponseEntity.fromJson(responseEntity, RspFindRates.class);
                    mPackageRateTv.setText("");
                    for (RspRate rspRate : rspFindRates.Rates) {
                        if (rspRate.productType.equals(mOrder.productType) && !TextUtils.isEmpty(rspRate.shippingRate)) {
                            try {
                                float shippingRate = Float.valueOf(rspRate.shippingRate);
                                if (mOrder.insurance != null) {
                                    shippingRate += Float.parseFloat(mOrder.insurance);
                                    mPackageRateTv.setText(StringFormatUtils.formatNumberValueToFee(shippingRate));
                                } else {
                                    mPackageRateTv.setText(StringFormatUtils.formatNumberValueToFee(shippingRate));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        ReqFindRates rspFindRates = new ReqFindRates();
        rspFindRates.senderAddr = CityNameUtils.getSimplyCity(1, mOrder.senderArea);
        rspFindRates.receiverAddr = CityNameUtils.getSimplyCity(2, mOrder.receiverArea);
        //计算正确的重量，显示相应的费用；体积重量上限为50
        float trueWeight = 0f;
        float weightV = 0f;
        if (mOrder.dimensionL != null && mOrder.dimensionW != null && mOrder.dimensionH != null) {
            weightV = mOrder.dimensionL * mOrder.dimensionW * mOrder.dimensionH / 6000;
            BigDecimal b = new BigDecimal(weightV);
            weightV = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (weightV > 50.0f) {
                trueWeight = 50.0f;
            } else {
                trueWeight = weightV;
            }
        }
        // An empty or unparseable weight keeps the volumetric value. With no dimensions either,
        // the weight sent is 0.
        if (!TextUtils.isEmpty(mOrder.weight)) {
            try {
                float weightW = Float.valueOf(mOrder.weight);
                if (weightW >= trueWeight) {
                    trueWeight = weightW;
                }
            } catch (Exception e) {
                // 实际重量无法解析时使用体积重量
            }
        }
        //weight（kg）
        mPackageWeightTv.setText(StringFormatUtils.formatNumberValue(trueWeight) + " KG");
        rspFindRates.weight = trueWeight;
        //DimensionL（cm）
        rspFindRates.DimensionL = Float.parseFloat("0");
        //DimensionW（cm）
        rspFindRates.DimensionW = Float.parseFloat("0");
        //DimensionH（cm）
        rspFindRates.DimensionH = Float.parseFloat("0");

        // Returns before the request when either simplified city is empty. The weight label above
        // has already been updated.
        if (TextUtils.isEmpty(rspFindRates.senderAddr) || TextUtils.isEmpty(rspFindRates.receiverAddr)) {
            return;
        }
        String params = new RequestDataEntity(rspFindRates).toString();
        request.findRates(params, new ProgressSubscriber<>(onNextListener, DeliveryOrderSubmitActivity.this));
    }

    /**
     * Handles only RESULT_OK results. Each branch declares a local mOrder that shadows the field,
     * reads the returned order from it and copies the listed fields into this.mOrder, so fields
     * not listed keep this screen's values. Sender (20016) and recipient (20017) results refresh
     * the rate only once a product type exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 20016) {
                ReqCreatOrder mOrder = (ReqCreatOrder) data.getSerializableExtra("Order");
                mSenderContentLl.setVisibility(View.VISIBLE);
                mSenderNodataLl.setVisibility(View.GONE);
                mSenderNameTv.setText(mOrder.sender);
                mSenderPhoneTv.setText(StringFormatUtils.formatPhoneNumber(mOrder.senderPhone));
                mSenderCityTv.setText(CityNameUtils.getSelectedCity(1, mOrder.senderArea));
                mSenderAddressTv.setText(mOrder.senderAddr);
                mSenderPostCodeTv.setText(mOrder.senderPostcode);
                this.mOrder.sender = mOrder.sender;
                this.mOrder.senderAreaCode = mOrder.senderAreaCode;
                this.mOrder.senderPhone = mOrder.senderPhone;
                this.mOrder.senderArea = mOrder.senderArea;
                this.mOrder.senderAddr = mOrder.senderAddr;
                this.mOrder.senderPostcode = mOrder.senderPostcode;
                this.mOrder.saveSender = mOrder.saveSender;
                if (!TextUtils.isEmpty(this.mOrder.productType)) {
                    findRates();
                }
            } else if (requestCode == 20017) {
                ReqCreatOrder mOrder = (ReqCreatOrder) data.getSerializableExtra("Order");
                mRecipientContentLl.setVisibility(View.VISIBLE);
                mRecipientNodataLl.setVisibility(View.GONE);
                mRecipientNameTv.setText(mOrder.receiver);
                mRecipientPhoneTv.setText(StringFormatUtils.formatPhoneNumber(mOrder.receiverPhone));
                mRecipientCityTv.setText(CityNameUtils.getSelectedCity(2, mOrder.receiverArea));
                mRecipientAddressTv.setText(mOrder.receiverAddr);
                mRecipientPostCodeTv.setText(mOrder.receiverPostcode);
                this.mOrder.receiver = mOrder.receiver;
                this.mOrder.receiverAreaCode = mOrder.receiverAreaCode;
                this.mOrder.receiverPhone = mOrder.receiverPhone;
                this.mOrder.receiverArea = mOrder.receiverArea;
                this.mOrder.receiverAddr = mOrder.receiverAddr;
                this.mOrder.receiverPostcode = mOrder.receiverPostcode;
                this.mOrder.saveReceiver = mOrder.saveReceiver;
                if (!TextUtils.isEmpty(this.mOrder.productType)) {
                    findRates();
                }
            } else if (requestCode == 20018) {
                ReqCreatOrder mOrder = (ReqCreatOrder) data.getSerializableExtra("Order");
                // Fee and weight arrive already computed from the package screen, so this branch
                // sets the labels directly instead of calling findRates.
                Float totalFee = (Float) data.getSerializableExtra("TotalFee");
                Float totalWeight = (Float) data.getSerializableExtra("TotalWeight");
                mPackageContentLl.setVisibility(View.VISIBLE);
                mPackageNodataLl.setVisibility(View.GONE);
                mPackageNameTv.setText(mOrder.goodsName);
                mPackageServiceTv.setText(mOrder.productTypeName);
                mPackageWeightTv.setText(StringFormatUtils.formatNumberValue(totalWeight) + " KG");

                // dropoffType is also taken from the returned order, replacing whatever this
                // screen's popup had stored.
                this.mOrder.dropoffType = mOrder.dropoffType;
                this.mOrder.goodsName = mOrder.goodsName;
                this.mOrder.productType = mOrder.productType;
                this.mOrder.productTypeName = mOrder.productTypeName;
                this.mOrder.quantity = mOrder.quantity;
                this.mOrder.weight = mOrder.weight;
                this.mOrder.dimensionL = mOrder.dimensionL;
                this.mOrder.dimensionW = mOrder.dimensionW;
                this.mOrder.dimensionH = mOrder.dimensionH;
                this.mOrder.itemValue = mOrder.itemValue;
                this.mOrder.addInsurance = mOrder.addInsurance;
                this.mOrder.insurance = mOrder.insurance;

                mPackageRateTv.setText(StringFormatUtils.formatNumberValueToFee(totalFee));
            } else if (requestCode == 20099) {//从下单成功页面返回
                setResult(RESULT_OK, new Intent());
                finish();
                Intent intent = new Intent(DeliveryOrderSubmitActivity.this, OrderActivity.class);
                intent.putExtra("OrderType", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * Every finish, whether from back, cancel or after success, plays the slide-bottom transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
