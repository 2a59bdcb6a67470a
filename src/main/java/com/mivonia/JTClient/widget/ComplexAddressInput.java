/*
 * Extends ComplexInput with a location control: it overrides getResource to supply its own layout
 * and overrides iniInputExtendControl to bind the location container and its image button. Clicks
 * on either of the two views go to one optional listener.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.mivonia.JTClient.R;

public class ComplexAddressInput extends ComplexInput {
    public static int PLACE_PICKER_REQUEST = 31001;
    protected RelativeLayout mLocation;
    protected ImageButton mLocationImageButton;
    protected OnLoactionClickListerner onLoactionClickListerner;

    public ComplexAddressInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoactionClickListerner(OnLoactionClickListerner onLoactionClickListerner) {
        this.onLoactionClickListerner = onLoactionClickListerner;
    }

    /**
     * Both location views forward to the same listener; with none set, clicks do nothing. The
     * layout must contain both ids, because a missing one makes the setOnClickListener call fail.
     */
    protected void iniInputExtendControl() {
        mLocation = (RelativeLayout) findViewById(R.id.location_rl);
        mLocationImageButton = (ImageButton) findViewById(R.id.location_ib);
        mLocation.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onLoactionClickListerner != null) {
                    onLoactionClickListerner.onClick(v);
                }
            }
        });
        mLocationImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoactionClickListerner != null) {
                    onLoactionClickListerner.onClick(v);
                }
            }
        });
    }

    @Override
    protected int getResource() {
        return R.layout.widget_complex_input_address;
    }

    public interface OnLoactionClickListerner {
        void onClick(View v);
    }

}
