/*
 * The OK button validates the package fragment's fields and copies the name, weight and service
 * into the ReqCreatOrder received as the "Order" extra. It then requests rates. If a rate matches
 * the chosen service, the updated order is returned to the caller with its fee and weight.
 * Otherwise a toast is shown and the page stays open. The pager has a single page and cannot
 * scroll; it only hosts the fragment.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityDeliveryOrderModifyBinding;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.model.Request.ReqFindRates;
import com.mivonia.JTClient.model.Response.RspFindRates;
import com.mivonia.JTClient.model.Response.RspRate;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 下单流程的包裹信息页：填写物品、重量和服务类型（DeliveryOrderPackageFragment），
 * 按寄收件城市查询该服务的运费后以 "Order"、"TotalFee"、"TotalWeight" 返回
 */
public class DeliveryOrderPackageActivity extends BaseAppCompatActivity<ActivityDeliveryOrderModifyBinding> {

    private DeliveryOrderPackageFragment mPackageFragment;

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.Item);
        // After recreation the fragment manager already holds the restored fragment. Reusing it
        // avoids creating a second instance alongside it.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliveryOrderPackageFragment)
                mPackageFragment = (DeliveryOrderPackageFragment) f;
        }
        if (mPackageFragment == null)
            mPackageFragment = new DeliveryOrderPackageFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mPackageFragment);
        binding.pager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"Item"}));
        // Swiping is turned off, since there is only one page.
        binding.pager.setNoScroll(true);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        binding.okBtn.setOnClickListener(v -> {
            // When validation fails, the order is left untouched and no request is sent.
            if (!ReqCreatOrder.validPackageValue(mPackageFragment, this)) {
                return;
            }
            // The caller must pass a ReqCreatOrder under "Order". It is modified here and sent
            // back whole in the result.
            ReqCreatOrder order = (ReqCreatOrder) getIntent().getSerializableExtra("Order");
            order.goodsName = mPackageFragment.getItemName();
            order.weight = mPackageFragment.getPackageWeight();
            order.productType = mPackageFragment.getPackageService();
            findRates(order);
        });
    }

    /**
     * 运费取所选服务类型的报价；该线路没有此服务时提示并留在本页
     */
    private void findRates(ReqCreatOrder order) {
        SubscriberOnNextListener<Response<ResponseEntity>> listener = response -> {
            RspFindRates rspFindRates = ResponseEntity.fromJson(response, RspFindRates.class);
            if (rspFindRates != null && rspFindRates.Rates != null) {
                for (RspRate rate : rspFindRates.Rates) {
                    // Rates are scanned in order, and the first one with the same product type as
                    // the order wins.
                    if (rate.productType.equals(order.productType)) {
                        order.productTypeName = rate.productTypeName;
                        Intent intent = new Intent();
                        intent.putExtra("Order", order);
                        // Fee and weight are boxed as Float extras, so the caller must read them
                        // back as floats.
                        intent.putExtra("TotalFee", Float.valueOf(rate.shippingRate));
                        intent.putExtra("TotalWeight", Float.valueOf(order.weight));
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
            }
            // Reached both when the response has no rates and when none match. XX in the tip text
            // is replaced by the requested product type.
            ToastUtils.ToastShortCenter(this, getString(R.string.Check_service_tips).replace("XX", order.productType));
        };
        ReqFindRates reqFindRates = new ReqFindRates();
        reqFindRates.senderAddr = CityNameUtils.getSimplyCity(1, order.senderArea);
        reqFindRates.receiverAddr = CityNameUtils.getSimplyCity(2, order.receiverArea);
        reqFindRates.weight = Float.valueOf(order.weight);
        // This two-argument ProgressSubscriber uses mode 0, so no progress dialog is shown while
        // rates load.
        request.findRates(new RequestDataEntity(reqFindRates).toString(), new ProgressSubscriber<>(listener, this));
    }
}
