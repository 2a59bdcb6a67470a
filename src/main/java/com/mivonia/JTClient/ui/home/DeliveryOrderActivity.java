/*
 * Runs a three-step delivery order form, with sender, recipient and package pages held in a view
 * pager that cannot be swiped. The back and next buttons move between the pages and recolor the
 * step indicator. Creating the activity starts an asynchronous fetch of the user's saved contacts
 * into rspExpAddress. The next button later uses those contacts to warn when a contact the user
 * asked to save matches an existing one. On the last page the values from all three fragments are
 * copied into a ReqCreatOrder and handed to DeliveryOrderSubmitActivity, and this activity
 * finishes when that screen reports RESULT_OK.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.model.Request.ReqQueryExpAddress;
import com.mivonia.JTClient.bean.RespAddressBookItemBean;
import com.mivonia.JTClient.model.Response.RspExpAddress;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DeliveryOrderActivity extends BaseAppCompatActivity {

    private ImageView backIvBtn;
    private TextView titleTv;
    /**
     * Step indicator views: line1, secondTv and secondTextTv mark the second step, and line2 and
     * the third-step views mark the third. The first step has no views here because it is reached
     * from the start.
     */
    private View line1, line2;
    private TextView secondTv, secondTextTv;
    private TextView thirdTv, thirdTextTv;
    /**
     * initFragment turns swiping off on this pager, so the page changes only through the two
     * button listeners.
     */
    private NoScrollViewPager viewPager;
    private Button nextBtn;
    private CommonFragmentPagerAdapter mFragmentAdapter;

    /**
     * Kept as fields because both button listeners read the fragments' values. After the activity
     * is recreated they may be instances restored by the fragment manager rather than new ones.
     */
    private DeliveryOrderSenderFragment mSenderFragment;
    private DeliveryOrderRecipientsFragment mRecipientsFragment;
    private DeliveryOrderPackageFragment mPackageFragment;

    /**
     * Stays null until the queryExpAddress response is parsed. Each duplicate check tests for null
     * and is skipped while it is null, so tapping Next before the response arrives shows no
     * warning.
     */
    private RspExpAddress rspExpAddress;
    /**
     * Reset to false at the start of each duplicate scan, so it only describes the Next tap in
     * progress.
     */
    private boolean hasDuplicateAddress;
    /**
     * Held in a field so the anonymous OK and cancel listeners can dismiss the dialog built in the
     * same tap. Each duplicate warning replaces it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order);

        backIvBtn = (ImageView) findViewById(R.id.back_btn);
        titleTv = (TextView) findViewById(R.id.title_name_tv);
        line1 = findViewById(R.id.line1);
        secondTv = (TextView) findViewById(R.id.second_tv);
        secondTextTv = (TextView) findViewById(R.id.secondText_tv);
        line2 = findViewById(R.id.line2);
        thirdTv = (TextView) findViewById(R.id.third_tv);
        thirdTextTv = (TextView) findViewById(R.id.thirdText_tv);
        viewPager = (NoScrollViewPager) findViewById(R.id.pager);
        nextBtn = (Button) findViewById(R.id.next_btn);

        titleTv.setText(getResources().getText(R.string.Delivery_Order));

        // Must run after viewPager is looked up, because initFragment sets the pager's adapter.
        initFragment();

        // Only starts the request. rspExpAddress is filled in later, when the response callback
        // runs.
        queryExpAddress();

        backIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page the activity finishes without asking only when every sender
                // field is empty. Any entered value brings up the exit confirmation instead.
                if (viewPager.getCurrentItem() == 0) {
                    if (TextUtils.isEmpty(mSenderFragment.getSenderName())
                            && TextUtils.isEmpty(mSenderFragment.getSenderPhone())
                            && TextUtils.isEmpty(mSenderFragment.getSenderCity())
                            && TextUtils.isEmpty(mSenderFragment.getSenderAddress())
                            && mSenderFragment.getSenderPostcode().length() <= 0){
                        finish();
                    }else {
                        // A local dialog, separate from the dialog field. Confirming it finishes
                        // the activity and discards the form.
                        AlertDialog dialog = new AlertDialog.Builder(DeliveryOrderActivity.this, R.style.DialogStyle).create();
                        DialogUtils.showCustomOKCancelDialog(dialog, getString(R.string.Exit_Edit_Order_Tip),
                                getString(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }

                }else if (viewPager.getCurrentItem() == 1){
                    // Going back to the first page turns the second-step indicator gray again,
                    // undoing the red coloring that Next applied.
                    viewPager.setCurrentItem(0);
                    line1.setBackgroundColor(getResources().getColor(R.color.colorGray));
                    secondTv.setBackground(getResources().getDrawable(R.drawable.gray_cycle));
                    secondTextTv.setTextColor(getResources().getColor(R.color.colorGray));

                }else if (viewPager.getCurrentItem() == 2){
                    // Going back to the second page grays the third-step indicator in the same
                    // way.
                    viewPager.setCurrentItem(1);
                    nextBtn.setText(getText(R.string.Next));
                    line2.setBackgroundColor(getResources().getColor(R.color.colorGray));
                    thirdTv.setBackground(getResources().getDrawable(R.drawable.gray_cycle));
                    thirdTextTv.setTextColor(getResources().getColor(R.color.colorGray));
                }
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 0){
                    // When the sender values fail validation, the tap ends and the user stays on
                    // the first page.
                    if (!ReqCreatOrder.validSenderValue(mSenderFragment, DeliveryOrderActivity.this)){
                        return;
                    }
                    hasDuplicateAddress = false;
                    // Scans only when the save-sender option is on and at least one contact was
                    // loaded. A contact counts as a duplicate only when its name, area code and
                    // phone all match. City and address are not compared, so a contact with the
                    // same name, area code and phone but a different address is still reported.
                    if (mSenderFragment.isSaveSenderAddress() && rspExpAddress != null && rspExpAddress.MyContacts != null && rspExpAddress.MyContacts.size() > 0){
                        for (RespAddressBookItemBean item : rspExpAddress.MyContacts){
                            if (mSenderFragment.getSenderName().equals(item.Name)
                                    && mSenderFragment.getSenderAreaCode().equals(item.areaCode)
                                    && mSenderFragment.getSenderPhone().equals(item.PhoneNumber)){
                                hasDuplicateAddress = true;
                                break;
                            }
                        }
                    }
                    // In the warning, OK (labelled Save) moves on with the save option kept.
                    // Cancel turns the save option off and stays on this page, so the user has to
                    // tap Next again to advance.
                    if (hasDuplicateAddress){
                        dialog = new AlertDialog.Builder(DeliveryOrderActivity.this, R.style.DialogStyle).create();
                        View.OnClickListener okListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                viewPager.setCurrentItem(1);
                                // Marks the second step as reached. The same three coloring calls
                                // are repeated in the branch without a duplicate, so a change to
                                // one must be made to both.
                                line1.setBackgroundColor(getResources().getColor(R.color.colorRed));
                                secondTv.setBackground(getResources().getDrawable(R.drawable.red_cycle));
                                secondTextTv.setTextColor(getResources().getColor(R.color.colorBlack));
                            }
                        };
                        View.OnClickListener cancelListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                mSenderFragment.setSaveSenderAddress(false);
                            }
                        };
                        DialogUtils.showCustomOKCancelDialog(dialog, getResources().getString(R.string.Duplicated_address), (String) getResources().getText(R.string.Save), okListener, cancelListener);
                    }else {
                        viewPager.setCurrentItem(1);
                        line1.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        secondTv.setBackground(getResources().getDrawable(R.drawable.red_cycle));
                        secondTextTv.setTextColor(getResources().getColor(R.color.colorBlack));
                    }
                }else if (viewPager.getCurrentItem() == 1){
                    // When the recipient values fail validation, the user stays on the second
                    // page.
                    if (!ReqCreatOrder.validRecipientValue(mRecipientsFragment, DeliveryOrderActivity.this)){
                        return;
                    }
                    hasDuplicateAddress = false;
                    // Same duplicate scan as for the sender, run against the recipient's name,
                    // area code and phone.
                    if (mRecipientsFragment.isSaveRecipientsAddress() && rspExpAddress != null && rspExpAddress.MyContacts != null && rspExpAddress.MyContacts.size() > 0){
                        for (RespAddressBookItemBean item : rspExpAddress.MyContacts){
                            if (mRecipientsFragment.getRecipientsName().equals(item.Name)
                                    && mRecipientsFragment.getRecipientsAreaCode().equals(item.areaCode)
                                    && mRecipientsFragment.getRecipientsPhone().equals(item.PhoneNumber)){
                                hasDuplicateAddress = true;
                                break;
                            }
                        }
                    }
                    if (hasDuplicateAddress){
                        dialog = new AlertDialog.Builder(DeliveryOrderActivity.this, R.style.DialogStyle).create();
                        View.OnClickListener okListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                viewPager.setCurrentItem(2);
                                // The package page is set up from the simplified sender city
                                // (first argument 1) and recipient city (first argument 2). This
                                // runs every time the third page is entered, so it uses the city
                                // values current at that moment.
                                mPackageFragment.iniPackageService(CityNameUtils.getSimplyCity(1, mSenderFragment.getSenderCity()), CityNameUtils.getSimplyCity(2, mRecipientsFragment.getRecipientsCity()));
                                nextBtn.setText(getText(R.string.Next));
                                line2.setBackgroundColor(getResources().getColor(R.color.colorRed));
                                thirdTv.setBackground(getResources().getDrawable(R.drawable.red_cycle));
                                thirdTextTv.setTextColor(getResources().getColor(R.color.colorBlack));
                            }
                        };
                        View.OnClickListener cancelListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Cancel clears the recipients fragment's save option through its
                                // setSaveSenderAddress method and keeps the user on the second
                                // page.
                                mRecipientsFragment.setSaveSenderAddress(false);
                            }
                        };
                        DialogUtils.showCustomOKCancelDialog(dialog, getResources().getString(R.string.Duplicated_address), (String) getResources().getText(R.string.Save), okListener, cancelListener);

                    }else {
                        viewPager.setCurrentItem(2);
                        mPackageFragment.iniPackageService(CityNameUtils.getSimplyCity(1, mSenderFragment.getSenderCity()), CityNameUtils.getSimplyCity(2, mRecipientsFragment.getRecipientsCity()));
                        nextBtn.setText(getText(R.string.Next));
                        line2.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        thirdTv.setBackground(getResources().getDrawable(R.drawable.red_cycle));
                        thirdTextTv.setTextColor(getResources().getColor(R.color.colorBlack));
                    }
                }else if (viewPager.getCurrentItem() == 2){
                    // When the package values fail validation, no order is built.
                    if (!ReqCreatOrder.validPackageValue(mPackageFragment, DeliveryOrderActivity.this)){
                        return;
                    }
                    ReqCreatOrder order = new ReqCreatOrder();
                    order.sender = mSenderFragment.getSenderName();
                    order.senderAreaCode = mSenderFragment.getSenderAreaCode();
                    order.senderPhone = mSenderFragment.getSenderPhone();
                    order.senderArea = mSenderFragment.getSenderCity();
                    order.senderAddr = mSenderFragment.getSenderAddress();
                    order.senderPostcode = mSenderFragment.getSenderPostcode();

                    order.receiver = mRecipientsFragment.getRecipientsName();
                    order.receiverAreaCode = mRecipientsFragment.getRecipientsAreaCode();
                    order.receiverPhone = mRecipientsFragment.getRecipientsPhone();
                    order.receiverArea = mRecipientsFragment.getRecipientsCity();
                    order.receiverAddr = mRecipientsFragment.getRecipientsAddress();
                    order.receiverPostcode = mRecipientsFragment.getRecipientsPostCode();

                    order.goodsName = mPackageFragment.getItemName();
                    order.weight = mPackageFragment.getPackageWeight();
                    order.productType = mPackageFragment.getPackageService();
                    order.note = mPackageFragment.getPackageRemarks();
                    // The two save options are sent as the strings "1" or "0" rather than as
                    // booleans.
                    if (mSenderFragment.isSaveSenderAddress()){
                        order.saveSender = "1";
                    }else {
                        order.saveSender = "0";
                    }
                    if (mRecipientsFragment.isSaveRecipientsAddress()){
                        order.saveReceiver = "1";
                    }else {
                        order.saveReceiver = "0";
                    }
                    // The order goes out as an intent extra, so ReqCreatOrder has to be
                    // Serializable or Parcelable. Request code 20004 must match the check in
                    // onActivityResult.
                    startActivityForResult(new Intent(DeliveryOrderActivity.this, DeliveryOrderSubmitActivity.class)
                            .putExtra("ClassType", "DeliveryOrder")
                            .putExtra("Order", order), 20004);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key reuses the back button's click handler, so both follow the same
        // page-by-page logic. super.onKeyDown is never called and false is returned for every key,
        // so the activity's default key handling does not start from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backIvBtn.performClick();
        }
        return false;
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // After the activity is recreated, the fragment manager already holds the restored
        // fragments. Reusing them avoids adding duplicates and keeps what the user entered. New
        // fragments are created only for the types that were not found.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliveryOrderSenderFragment)
                mSenderFragment = (DeliveryOrderSenderFragment) f;
            else if (f instanceof DeliveryOrderRecipientsFragment)
                mRecipientsFragment = (DeliveryOrderRecipientsFragment) f;
            else if (f instanceof DeliveryOrderPackageFragment)
                mPackageFragment = (DeliveryOrderPackageFragment) f;
        }
        if (mSenderFragment == null)
            mSenderFragment = new DeliveryOrderSenderFragment();
        if (mRecipientsFragment == null)
            mRecipientsFragment = new DeliveryOrderRecipientsFragment();
        if (mPackageFragment == null)
            mPackageFragment = new DeliveryOrderPackageFragment();

        // The list order fixes the page indexes: 0 is sender, 1 is recipient and 2 is package. The
        // button listeners depend on these indexes.
        fragmentList.add(mSenderFragment);
        fragmentList.add(mRecipientsFragment);
        fragmentList.add(mPackageFragment);

        // The three titles must stay in the same order as the fragments in fragmentList.
        mFragmentAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"Sender", "Recipient", "Item"});
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.setNoScroll(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Finishes only when the submit screen returns RESULT_OK for request 20004. Any other
        // result leaves the user on the package page with every field still filled in.
        if (requestCode == 20004 && resultCode == RESULT_OK){
            finish();
        }
    }

    public void queryExpAddress(){
        // Stores the parsed contacts only when onNext is delivered. If the request fails,
        // rspExpAddress stays null and the duplicate checks are skipped.
        SubscriberOnNextListener<Response<ResponseEntity>> Listener =new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseBody) {
                rspExpAddress = ResponseEntity.fromJson(responseBody, RspExpAddress.class);
            }
        };
        ReqQueryExpAddress queryExpAddress = new ReqQueryExpAddress();
        // The empty query object is wrapped into the JSON string that the request method expects.
        String jsonStr = new RequestDataEntity(queryExpAddress).toString();
        // request comes from BaseAppCompatActivity. Passing this activity to ProgressSubscriber
        // gives it a context for its progress display.
        request.queryExpAddress(jsonStr,new ProgressSubscriber<Response<ResponseEntity>>(Listener, this));
    }
}
