/*
 * Lets the user edit one section of a delivery order (sender, recipient or item) and returns the
 * updated order to the caller. The "ModifyType" intent extra chooses the section. onCreate reuses
 * a matching fragment the fragment manager already holds, or else creates one, and makes it the
 * single page of a NoScrollViewPager. When OK is pressed, the order is read again from the "Order"
 * extra and the section is validated through ReqCreatOrder. The fragment's getters then overwrite
 * only that section's fields, and the order goes back with RESULT_OK under the same two extra
 * keys.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderModifyActivity extends BaseAppCompatActivity {

    /**
     * Only the fragment that matches modifyType is created and read. The other two stay null
     * unless the fragment manager already held them.
     */
    private DeliveryOrderSenderFragment mSenderFragment;
    private DeliveryOrderRecipientsFragment mRecipientsFragment;
    private DeliveryOrderPackageFragment mPackageFragment;

    private ImageButton backBtn;
    private TextView titleNameTv;
    private Button okBtn;
    private NoScrollViewPager viewPager;

    private CommonFragmentPagerAdapter mFragmentAdapter;
    /**
     * Expected to be "Sender", "Recipient" or "Item". Any other value, or a missing extra, leaves
     * the pager without an adapter and makes the OK button do nothing.
     */
    private String modifyType;
    /**
     * Assigned only when OK is pressed, from the launching intent, so each edit starts from the
     * order as it was passed in.
     */
    private ReqCreatOrder mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_modify);
        titleNameTv = findViewById(R.id.title_name_tv);
        backBtn = findViewById(R.id.back_btn);
        viewPager = findViewById(R.id.pager);
        okBtn = findViewById(R.id.ok_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        modifyType = getIntent().getStringExtra("ModifyType");
        List<Fragment> mFragments = new ArrayList<>();
        // After a configuration change the fragment manager restores the fragments it held.
        // Scanning them first lets the activity reuse the restored instance, with its typed input,
        // instead of creating a second copy.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliveryOrderSenderFragment)
                mSenderFragment = (DeliveryOrderSenderFragment) f;
            else if (f instanceof DeliveryOrderRecipientsFragment)
                mRecipientsFragment = (DeliveryOrderRecipientsFragment) f;
            else if (f instanceof DeliveryOrderPackageFragment)
                mPackageFragment = (DeliveryOrderPackageFragment) f;
        }
        if ("Sender".equals(modifyType)) {
            titleNameTv.setText(R.string.Sender);
            if (mSenderFragment == null)
                mSenderFragment = new DeliveryOrderSenderFragment();
            mFragments.add(mSenderFragment);
            // The adapter gets a one-item fragment list and a one-item title array, so the pager
            // holds exactly one page. setNoScroll(true) is then applied to the custom pager.
            mFragmentAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                    mFragments, new String[] { "Sender" });
            viewPager.setAdapter(mFragmentAdapter);
            viewPager.setNoScroll(true);
        } else if ("Recipient".equals(modifyType)) {
            titleNameTv.setText(R.string.Recipient);
            if (mRecipientsFragment == null)
                mRecipientsFragment = new DeliveryOrderRecipientsFragment();
            mFragments.add(mRecipientsFragment);
            mFragmentAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                    mFragments, new String[] { "Recipient" });
            viewPager.setAdapter(mFragmentAdapter);
            viewPager.setNoScroll(true);
        } else if ("Item".equals(modifyType)) {
            titleNameTv.setText(R.string.Item);
            if (mPackageFragment == null)
                mPackageFragment = new DeliveryOrderPackageFragment();
            mFragments.add(mPackageFragment);
            mFragmentAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                    mFragments, new String[] { "Item" });
            viewPager.setAdapter(mFragmentAdapter);
            viewPager.setNoScroll(true);
        }

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is read again on every click. The fragment prefilled its fields from
                // this same extra, so the fields the user did not touch come back unchanged.
                mOrder = (ReqCreatOrder)getIntent().getSerializableExtra("Order");
                if ("Sender".equals(modifyType)) {
                    // Validation runs before any field is copied. On failure the click returns
                    // early, so the order is not modified and the activity stays open.
                    if (!ReqCreatOrder.validSenderValue(mSenderFragment, DeliveryOrderModifyActivity.this))
                        return;
                    mOrder.sender = mSenderFragment.getSenderName();
                    mOrder.senderAreaCode = mSenderFragment.getSenderAreaCode();
                    mOrder.senderPhone = mSenderFragment.getSenderPhone();
                    mOrder.senderArea = mSenderFragment.getSenderCity();
                    mOrder.senderAddr = mSenderFragment.getSenderAddress();
                    mOrder.senderPostcode = mSenderFragment.getSenderPostcode();
                    // The save flag is stored as the string "1" or "0". The recipient fragment
                    // checks for the same "1" when it prefills its checkbox.
                    if (mSenderFragment.isSaveSenderAddress())
                        mOrder.saveSender = "1";
                    else
                        mOrder.saveSender = "0";

                    // The result echoes ModifyType so the caller can tell which section came back.
                    // The whole order is returned, with the other sections' fields as they
                    // arrived.
                    Intent intent = new Intent();
                    intent.putExtra("ModifyType", "Sender");
                    intent.putExtra("Order", mOrder);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("Recipient".equals(modifyType)) {
                    if (!ReqCreatOrder.validRecipientValue(mRecipientsFragment, DeliveryOrderModifyActivity.this))
                        return;
                    mOrder.receiver = mRecipientsFragment.getRecipientsName();
                    mOrder.receiverAreaCode = mRecipientsFragment.getRecipientsAreaCode();
                    mOrder.receiverPhone = mRecipientsFragment.getRecipientsPhone();
                    mOrder.receiverArea = mRecipientsFragment.getRecipientsCity();
                    mOrder.receiverAddr = mRecipientsFragment.getRecipientsAddress();
                    mOrder.receiverPostcode = mRecipientsFragment.getRecipientsPostCode();
                    if (mRecipientsFragment.isSaveRecipientsAddress())
                        mOrder.saveReceiver = "1";
                    else
                        mOrder.saveReceiver = "0";

                    Intent intent = new Intent();
                    intent.putExtra("ModifyType", "Recipient");
                    intent.putExtra("Order", mOrder);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("Item".equals(modifyType)) {
                    if (!ReqCreatOrder.validPackageValue(mPackageFragment, DeliveryOrderModifyActivity.this))
                        return;
                    mOrder.goodsName = mPackageFragment.getItemName();
                    // On this path only the name, weight, service and note fields are written. No
                    // other field of the order is changed.
                    mOrder.weight = mPackageFragment.getPackageWeight();
                    mOrder.productType = mPackageFragment.getPackageService();
                    mOrder.note = mPackageFragment.getPackageRemarks();

                    Intent intent = new Intent();
                    intent.putExtra("ModifyType", "Item");
                    intent.putExtra("Order", mOrder);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
