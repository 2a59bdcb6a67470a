/*
 * Builds styled dialogs on one shared layout, common_dialog. Each method shows an AlertDialog,
 * then replaces its window content and sets the fade animation. Message-only variants hide the
 * button row, OK variants hide the cancel button and its divider, and OK/cancel variants keep both
 * buttons and attach the caller's listeners. The showCustom methods take a dialog the caller
 * created, so the caller keeps the reference it needs to dismiss that dialog from its own
 * listeners. Views are looked up by id on the window, so common_dialog must contain every id used
 * here.
 */
package com.mivonia.JTClient.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.IOSLoadingDialog;

public class DialogUtils {

    /**
     * Only IOS_STYLE is handled by createProgressDialog; MD_STYLE and any other value give null.
     */
    public static final int IOS_STYLE = 1;
    public static final int MD_STYLE = 2;

    public static ProgressDialog createProgressDialog(Context context, int type) {
        if (type == IOS_STYLE) {
            ProgressDialog dialog = new IOSLoadingDialog(context);
            // A transparent window background means only what the loading view draws itself is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        } else return null;
    }

    public static void showDialog(Context context, String message) {
        AlertDialog commonDialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        // show() comes first because AlertDialog installs its default content when it is first
        // shown, which would replace content set earlier; setting the window content afterwards
        // swaps in common_dialog.
        commonDialog.show();
        commonDialog.getWindow().setContentView(R.layout.common_dialog);
        commonDialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) commonDialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        ((LinearLayout) commonDialog.getWindow().findViewById(R.id.buttons_ll)).setVisibility(View.GONE);
    }

    /**
     * Same as the String overload, but for formatted text.
     */
    public static void showDialog(Context context, Spanned message) {
        AlertDialog commonDialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        commonDialog.show();
        commonDialog.getWindow().setContentView(R.layout.common_dialog);
        commonDialog.getWindow().setWindowAnimations(R.style.fade);
        TextView messageTv = commonDialog.getWindow().findViewById(R.id.dialog_message);
        // Clears whatever gravity the layout gives the message view, so multi-line formatted text
        // lays out from the start edge.
        messageTv.setGravity(Gravity.NO_GRAVITY);
        messageTv.setText(message);
        ((LinearLayout) commonDialog.getWindow().findViewById(R.id.buttons_ll)).setVisibility(View.GONE);
    }

    /**
     * Shows any layout resource in the styled dialog. The dialog is not returned, so views in that
     * layout get no listeners here.
     */
    public static void showDialog(Context context, int view) {
        AlertDialog commonDialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        commonDialog.show();
        commonDialog.getWindow().setContentView(view);
        commonDialog.getWindow().setWindowAnimations(R.style.fade);
    }

    /**
     * Dialog show.
     * @param context
     */
    public static void showOKDialog(Context context, String message) {
        AlertDialog commonDialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        commonDialog.show();
        commonDialog.getWindow().setContentView(R.layout.common_dialog);
        commonDialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) commonDialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        // Hiding both the cancel button and the vertical divider leaves OK alone in the button
        // row.
        commonDialog.getWindow().findViewById(R.id.dialog_cancel_tv).setVisibility(View.GONE);
        commonDialog.getWindow().findViewById(R.id.vertical_line).setVisibility(View.GONE);
        commonDialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK only closes the dialog; the anonymous listener can use commonDialog because
                // that local is effectively final.
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Custom Dialog show.
     * @param dialog
     * @param message
     */
    public static void showCustomOKDialog(AlertDialog dialog, String message, View.OnClickListener listener) {
        // The caller's listener fully replaces any closing behaviour on OK, so it must call
        // dialog.dismiss() itself if the dialog should close.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.common_dialog);
        dialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_ok_tv)).setText(R.string.OK);
        dialog.getWindow().findViewById(R.id.dialog_cancel_tv).setVisibility(View.GONE);
        dialog.getWindow().findViewById(R.id.vertical_line).setVisibility(View.GONE);
        dialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(listener);
    }

    public static void showCustomOKDialog(AlertDialog dialog, String title, String message, View.OnClickListener listener) {
        dialog.show();
        dialog.getWindow().setContentView(R.layout.common_dialog);
        dialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        // Unlike the two-argument overload, this one makes the title view visible and fills it.
        TextView dialogTitle = dialog.getWindow().findViewById(R.id.dialog_title);
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(title);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_ok_tv)).setText(R.string.OK);
        dialog.getWindow().findViewById(R.id.dialog_cancel_tv).setVisibility(View.GONE);
        dialog.getWindow().findViewById(R.id.vertical_line).setVisibility(View.GONE);
        dialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(listener);
    }

    /**
     * Custom Dialog show.
     * @param dialog
     * @param message
     * @param okMessage
     * @param listener
     */
    public static void showCustomOKCancelDialog(AlertDialog dialog, String message,
                                                String okMessage, View.OnClickListener listener) {
        dialog.show();
        dialog.getWindow().setContentView(R.layout.common_dialog);
        dialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_ok_tv)).setText(okMessage);
        // Cancel simply closes the dialog, while OK runs the caller's listener, which has to
        // dismiss the dialog itself.
        dialog.getWindow().findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(listener);
    }

    /**
     * Custom Dialog show.
     * @param dialog
     * @param message
     * @param okMessage
     * @param listener
     */
    public static void showCustomOKCancelDialog(AlertDialog dialog, String message,
                                                String okMessage, View.OnClickListener listener, View.OnClickListener cancelListener) {
        dialog.show();
        dialog.getWindow().setContentView(R.layout.common_dialog);
        dialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_ok_tv)).setText(okMessage);
        // Unlike the four-argument overload, cancel gets the caller's listener, so neither button
        // closes the dialog unless its listener does.
        dialog.getWindow().findViewById(R.id.dialog_cancel_tv).setOnClickListener(cancelListener);
        dialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(listener);
    }

    /**
     * Adds a custom cancel label; both labels and both listeners come from the caller.
     */
    public static void showCustomOKCancelDialog(AlertDialog dialog, String message,
                                                String okMessage, String cancelMessage, View.OnClickListener listener, View.OnClickListener cancelListener) {
        dialog.show();
        dialog.getWindow().setContentView(R.layout.common_dialog);
        dialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_ok_tv)).setText(okMessage);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_cancel_tv)).setText(cancelMessage);
        dialog.getWindow().findViewById(R.id.dialog_cancel_tv).setOnClickListener(cancelListener);
        dialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(listener);
    }
}
