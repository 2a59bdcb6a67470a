/*
 * Entry screen with two rows that open the order list: "from me" opens it on tab 0 and "to me" on
 * tab 1, through the "OrderType" extra. The inflated view is kept in a field, so later
 * onCreateView calls return the same view without running setup again. That also means the
 * first-time guide check runs at most once per fragment instance.
 */
package com.mivonia.JTClient.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.util.SharePreferenceUitls;

public class OrderFragment extends BaseFragment {
    private View view;
    private FragmentActivity activity;
    private TextView titleTv;
    private RelativeLayout fromMeRl, toMeRl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only when no view is cached; a returned view keeps its listeners from the
        // first pass.
        if (view == null) {
            // Inflated without a parent, so layout params from the root of the XML are not applied
            // against the container.
            view = inflater.inflate(R.layout.fragment_order, null);
            // Click handlers use this stored activity as the Intent context.
            activity = getActivity();
            titleTv = (TextView) view.findViewById(R.id.title_name_tv);
            titleTv.setText(getResources().getText(R.string.My_Order));
            fromMeRl = (RelativeLayout) view.findViewById(R.id.from_me_rl);
            toMeRl = (RelativeLayout) view.findViewById(R.id.to_me_rl);
            fromMeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("OrderType", 0);
                    startActivity(intent);
                }
            });
            toMeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("OrderType", 1);
                    startActivity(intent);
                }
            });
            // Launches the select-order guide when the preference lacks the marker, then stores
            // the marker so it appears only once.
            if (!"FirstOrder".equals(SharePreferenceUitls.get(getContext(), "guideOrder", ""))) {
                Intent guideOrder = new Intent(getContext(), GuideSelectOrderActivity.class);
                startActivity(guideOrder);
                SharePreferenceUitls.put(getContext(), "guideOrder", "FirstOrder");
            }
        }
        return view;
    }
}
