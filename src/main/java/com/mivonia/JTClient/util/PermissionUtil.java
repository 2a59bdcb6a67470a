/*
 * Shows the system permission request only after an explanatory dialog. If every permission is
 * already granted, the callback gets true at once and no dialog appears. Otherwise a
 * permissions_dialog appears, with its icon and text chosen from the first permission. Its next
 * button starts a PermissionX request, whose outcome reaches the CallBack and closes the dialog.
 * Cancel closes the dialog without calling back.
 */
package com.mivonia.JTClient.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mivonia.JTClient.R;
import com.permissionx.guolindev.PermissionX;

import java.util.Objects;

public class PermissionUtil {

    public static int PERMISSIONS_REQUEST_CALL_PHONE = 31001;
    public static int PERMISSIONS_REQUEST_CAMERA = 31011;
    public static int PERMISSIONS_REQUEST_READ_WRITE_EXTERNAL_STORAGE = 31010;
    public static int PERMISSIONS_REQUEST_READ_CONTACTS = 31100;
    public static int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 31101;

    /**
     * 权限申请
     * @param activity
     * @param permissions
     * @param callBack
     */
    public static void requestPermission(FragmentActivity activity, String[] permissions, CallBack callBack) {
        try {
            // A null activity or an empty array does nothing, and the callback is never called.
            if (activity != null && permissions.length > 0) {
                // Stays true only if every permission is granted. The loop does not stop early,
                // but any single denial makes the result false.
                boolean check = true;
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                        check = false;
                    }
                }
                if (check) {
                    // Reached only when nothing needs asking, so no dialog is created.
                    callBack.requestCallback(true);
                } else {
                final androidx.appcompat.app.AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                dialog.show();
                // Content is set after show() so the dialog's default content does not replace
                // permissions_dialog.
                dialog.getWindow().setContentView(R.layout.permissions_dialog);
                dialog.getWindow().setWindowAnimations(R.style.fade);

                ImageView icon = (ImageView) dialog.getWindow().findViewById(R.id.permission_image);
                TextView message = (TextView) dialog.getWindow().findViewById(R.id.permission_message);
                TextView okTv = (TextView) dialog.getWindow().findViewById(R.id.next_btn);
                TextView cancel = (TextView) dialog.getWindow().findViewById(R.id.cancel_btn);

                // Only permissions[0] picks the explanation. A first entry that matches none of
                // these branches leaves the layout's own icon and text.
                if (Objects.equals(Manifest.permission.CALL_PHONE, permissions[0])) {
                    icon.setImageResource(R.mipmap.permission_phone);
                    message.setText(activity.getString(R.string.permission_phone));
                } else if (Objects.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions[0])
                        || Objects.equals(Manifest.permission.READ_EXTERNAL_STORAGE, permissions[0])) {
                    icon.setImageResource(R.mipmap.permission_storage);
                    message.setText(activity.getString(R.string.permission_storage));
                } else if (Objects.equals(Manifest.permission.CAMERA, permissions[0])) {
                    icon.setImageResource(R.mipmap.permission_camera);
                    message.setText(activity.getString(R.string.permission_camera));
                } else if (Objects.equals(Manifest.permission.READ_CONTACTS, permissions[0])) {
                    icon.setImageResource(R.mipmap.permission_contact);
                    message.setText(activity.getString(R.string.permission_contact));
                } else if (Objects.equals(Manifest.permission.ACCESS_FINE_LOCATION, permissions[0])
                        || Objects.equals(Manifest.permission.ACCESS_COARSE_LOCATION, permissions[0])) {
                    icon.setImageResource(R.mipmap.permission_location);
                    message.setText(activity.getString(R.string.permission_location));
                }

                // The request starts only when the user taps next, and it passes the full
                // permissions array, not just the first entry.
                okTv.setOnClickListener(v -> PermissionX.init(activity)
                        .permissions(permissions)
                        .onForwardToSettings((scope, deniedList) -> {
                            // When PermissionX forwards to settings, the caller is notified
                            // through onForwardToSettings and the explanation dialog closes.
                            callBack.onForwardToSettings();
                            dialog.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // allGranted is true only if every requested permission was granted.
                            callBack.requestCallback(allGranted);
                            dialog.dismiss();
                        }));
                // Cancel closes the dialog without calling requestCallback, so the caller gets no
                // answer in that case.
                cancel.setOnClickListener(v -> dialog.dismiss());
            }
        }
        } catch (Exception e) {
        }
    }

    /**
     * onForwardToSettings has an empty default, leaving one abstract method, so a lambda can
     * implement CallBack.
     */
    public interface CallBack {

        /**
         * 返回去设置页
         */
        default void onForwardToSettings(){}

        /**
         * 权限回调函数
         * @param granted
         */
        void requestCallback(boolean granted);
    }
}
