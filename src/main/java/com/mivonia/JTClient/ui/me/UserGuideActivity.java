/*
 * Shows the user guide screen: it loads its layout, sets the header title from the User_guide
 * string resource and wires the back button to close the screen.
 */
package com.mivonia.JTClient.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public class UserGuideActivity extends BaseAppCompatActivity {

    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;

    private Button place_order_btn;
    private Button tracking_order_btn;
    private Button shipping_rates_btn;
    private Button near_by_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_guide);

        // back_btn and title_name_tv are the header views this layout shares with the other
        // screens here, and are looked up by the same ids.
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);

        place_order_btn = findViewById(R.id.place_order_btn);
        tracking_order_btn = findViewById(R.id.tracking_order_btn);
        shipping_rates_btn = findViewById(R.id.shipping_rates_btn);
        near_by_btn = findViewById(R.id.near_by_btn);

        backIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title comes from a string resource, so it follows the device locale.
        titleTv.setText(getResources().getText(R.string.User_guide));

        place_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tracking_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        shipping_rates_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        near_by_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
