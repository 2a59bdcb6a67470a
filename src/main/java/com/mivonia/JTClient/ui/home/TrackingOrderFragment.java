/*
 * mDetails is the one list the adapter holds, so every refresh changes it in place and calls
 * notifyDataSetChanged instead of replacing it. The first onCreateView seeds it from the
 * OrderTrack argument. The host may call initRecycleView before the view exists; the data is then
 * kept and shown once the adapter is created.
 */
package com.mivonia.JTClient.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivonia.JTClient.adapter.TrackingStatusListAdapter;
import com.mivonia.JTClient.databinding.FragmentTrackingOrderBinding;
import com.mivonia.JTClient.model.Response.RspBillDetailNew;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.widget.HeaderViewPagerFragment;

import java.util.ArrayList;

/**
 * 旧版运单跟踪页（TrackingOrderActivity）的"详情"页：列出运单的路由，最新的在最上面
 */
public class TrackingOrderFragment extends HeaderViewPagerFragment {

    private FragmentTrackingOrderBinding binding;
    /**
     * Final and handed to the adapter; assigning a new list would cut the adapter off from later
     * updates.
     */
    private final ArrayList<RspBillDetailNew> mDetails = new ArrayList<>();
    private TrackingStatusListAdapter mAdapter;

    /**
     * orderNumber 即 orderTrack 的单号，页面不再单独使用
     */
    public static TrackingOrderFragment newInstance(RspOrderTrack orderTrack, String orderNumber) {
        TrackingOrderFragment fragment = new TrackingOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("OrderTrack", orderTrack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrackingOrderBinding.inflate(inflater, container, false);
        mAdapter = new TrackingStatusListAdapter(requireContext(), mDetails);
        binding.trackingListRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.trackingListRv.setAdapter(mAdapter);
        // Skips the seed when rows already exist, for example after the view is recreated or after
        // an earlier initRecycleView call, so newer data is not replaced by the argument.
        if (mDetails.isEmpty()) {
            initRecycleView(((RspOrderTrack) requireArguments().getSerializable("OrderTrack")).details);
        }
        return binding.getRoot();
    }

    /**
     * 切换运单后刷新列表
     */
    public void initRecycleView(ArrayList<RspBillDetailNew> details) {
        mDetails.clear();
        if (details != null) {
            mDetails.addAll(details);
        }
        // Null before onCreateView; the list still updates and appears once the adapter is built.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        // Null until onCreateView has run.
        return binding == null ? null : binding.trackingListRv;
    }
}
