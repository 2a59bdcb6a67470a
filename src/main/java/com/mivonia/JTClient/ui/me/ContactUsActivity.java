/*
 * Offers a choice between a contact form and a phone call and reports the choice back to the
 * launching activity through its result. Tapping the form icon returns result code -2. The phone
 * icon returns -3 with a Dial extra set to true, but only once CALL_PHONE is granted, either
 * already or through the permission callback. Tapping the surrounding layout closes without
 * setting a result. Every close goes through the overridden finish, which plays the close
 * animations that restoreAnim read from the theme in onCreate.
 */
package com.mivonia.JTClient.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.util.PermissionUtil;

public class ContactUsActivity extends Activity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contact_us_way);

        LinearLayout contactUsWayLayout = (LinearLayout) findViewById(R.id.contact_us_way_layout);
        ImageView contactUsFormIv = (ImageView) findViewById(R.id.contact_us_form_iv);
        ImageView contactUsPhoneIv = (ImageView) findViewById(R.id.contact_us_phone_iv);

        contactUsWayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set here, so the caller receives the default canceled result.
                finish();
            }
        });

        contactUsFormIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(-2, intent);
                finish();
            }
        });

        contactUsPhoneIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Without the permission, the request is made and the screen stays open;
                // onRequestPermissionsResult finishes it once the permission is granted.
                if (ActivityCompat.checkSelfPermission(ContactUsActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // request permissions
                    ActivityCompat.requestPermissions(ContactUsActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, PermissionUtil.PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Dial", true);
                    setResult(-3, intent);
                    finish();
                }
            }
        });

        // Fills the two animation fields that finish reads; before this call both are 0.
        restoreAnim();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty results array from an interrupted request, leaves the screen open
        // with no result set.
        if (requestCode == PermissionUtil.PERMISSIONS_REQUEST_CALL_PHONE) {
            //判断请求的结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay!
                Intent intent = new Intent();
                intent.putExtra("Dial", true);
                setResult(-3, intent);
                finish();
            }
            return;
        }
    }


    /**
     * 读取主题中的关闭动画, 在 finish 时手动应用
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private void restoreAnim() {
        // Two-step lookup: first the theme's window animation style resource, then the close enter
        // and exit animations inside that style; a missing attribute yields 0.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        // Each TypedArray is recycled before the next one is obtained.
        activityStyle.recycle();
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation
                });
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // A 0 id for either animation, as when the theme defines none, means no animation on that
        // side.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

}
