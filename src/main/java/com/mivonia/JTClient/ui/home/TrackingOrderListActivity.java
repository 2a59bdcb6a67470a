/*
 * Reads an array of RspOrderTrack from the OrderTrackList extra, lists only their bill codes, and
 * returns the tapped code. Both the item tap and the background click close through the overridden
 * finish, so the fade transition is applied.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.OrderListAdapter;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityTrackingOrderListBinding;
import com.mivonia.JTClient.model.Response.RspOrderTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个运单时选择要查看的运单，选中的运单号以billNumber返回
 */
public class TrackingOrderListActivity extends BaseAppCompatActivity<ActivityTrackingOrderListBinding> {

    private final List<String> mBillCodes = new ArrayList<>();

    @Override
    public void initView() {
        // Each element is cast to RspOrderTrack; a missing extra leaves the list empty.
        Object[] objectArray = (Object[]) getIntent().getSerializableExtra("OrderTrackList");
        if (objectArray != null) {
            for (Object object : objectArray) {
                mBillCodes.add(((RspOrderTrack) object).billCode);
            }
        }
        OrderListAdapter adapter = new OrderListAdapter(this, mBillCodes);
        binding.trackOrderListRv.setLayoutManager(new LinearLayoutManager(this));
        binding.trackOrderListRv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A negative position, for example -1, is ignored instead of indexing the list.
            if (position < 0) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("billNumber", mBillCodes.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        // 点击空白处关闭
        binding.trackingOrderListLayout.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the fade and hide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.fade, R.anim.hide);
    }
}
