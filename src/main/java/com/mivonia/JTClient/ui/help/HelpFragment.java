/*
 * Builds a help-centre screen whose rows each open a contact channel or a web page. Every click
 * handler first checks ViewClickUtils.isFastClick and returns on true, so a double tap runs its
 * action once. The phone row asks for CALL_PHONE, then shows a confirm dialog whose OK button
 * places the call. The email row hands a send intent to a system chooser. The FAQ and chat rows
 * both go through getUrl, which fetches a server list of codes and URLs and opens the matching
 * entry in an in-app web view.
 */
package com.mivonia.JTClient.ui.help;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.FragmentHelpBinding;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.ToastUtils;

import java.util.Objects;

import retrofit2.Response;

public class HelpFragment extends BaseAppCompatActivity<FragmentHelpBinding> {

    private String language;
    /**
     * Kept as a field so the OK callback, built before the dialog is shown, can dismiss this same
     * instance before starting the call.
     */
    private AlertDialog dialog;

    @Override
    public void initOperation() {
        language = getResources().getConfiguration().locale.getLanguage();
        binding.titleBar.titleNameTv.setText(getString(R.string.help_center));

        // The same address is hard-coded again below as the only recipient of the send intent, so
        // both must change together.
        binding.tvEmail.setText("care@helpdesk.example");
    }

    @Override
    public void setListener() {
        binding.titleBar.backBtn.setOnClickListener(v -> {
            // 防止快速点击两次
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            finish();
        });
        binding.llTelephone.setOnClickListener(v -> {
            // 防止快速点击两次
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // The dialog and call happen only in the callback with granted true; on denial a toast
            // asks for the phone permission and nothing else happens.
            PermissionUtil.requestPermission(HelpFragment.this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    granted -> {
                        if (granted) {
                            dialog = new AlertDialog.Builder(HelpFragment.this, R.style.DialogStyle).create();
                            DialogUtils.showCustomOKCancelDialog(dialog, "0215550123", (String) getResources().getText(R.string.Dial),
                                    OKButton -> {
                                        dialog.dismiss();
                                        // ACTION_CALL dials at once without the dialer's own
                                        // confirm step, which is why the permission is requested
                                        // first and the custom dialog asks before this line.
                                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:0215550123")));
                                    }
                            );
                        } else {
                            ToastUtils.ToastShortCenter(HelpFragment.this, getString(R.string.permission_phone));
                        }
                    });

        });
        binding.llEmailParent.setOnClickListener(v -> {
            // 防止快速点击两次
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            String[] email = {"care@helpdesk.example"};
            Intent intent = new Intent(Intent.ACTION_SEND);   //打开邮件
            // The message/rfc822 type narrows the chooser toward mail apps; the chooser itself
            // gets an empty title.
            intent.setType("message/rfc822"); // 设置邮件格式
            intent.putExtra(Intent.EXTRA_EMAIL, email); // 接收人
            startActivity(Intent.createChooser(intent, ""));
        });
        // faq
        binding.llFaqParent.setOnClickListener(v -> {
            // 防止快速点击两次
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // This code is matched against each faqCode of the server list inside getUrl.
            getUrl("APCWDTWDT002");
        });
        // whatsapp
        binding.llWhatsappParent.setOnClickListener(v -> {
            // 防止快速点击两次
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            getUrl("IMCJNTEXPRESS");
        });
        // work order
        binding.llWorkOrderParent.setOnClickListener(v -> {
            // 防止快速点击两次
            if (ViewClickUtils.isFastClick()) {
                return;
            }
        });
    }


    /**
     * Looks up faqCode in the server's FAQ list and opens its siteUrl; the request is asynchronous
     * and the listener runs when the response arrives. On an invalid response, empty data, a null
     * parse result or an empty list it returns without any message, and if no entry matches
     * nothing opens. A RuntimeException inside the listener is printed rather than thrown.
     */
    private void getUrl(final String faqCode) {
        SubscriberOnNextListener<Response> onNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(this, response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    return;
                }
                RspFaqList rsp = ResponseEntity.fromJson(response, RspFaqList.class);
                if (rsp == null) {
                    return;
                }
                if (rsp.faqList == null || rsp.faqList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < rsp.faqList.size(); i++) {
                    // Only the first matching entry is used; the return ends the loop, so later
                    // duplicates of the code are ignored.
                    if (Objects.equals(faqCode, rsp.faqList.get(i).faqCode)) {
                        String url = rsp.faqList.get(i).siteUrl;
                        Intent intent = new Intent(HelpFragment.this, WebViewWithTopbarActivity.class);
                        // Only the IMCJNTEXPRESS entry gets a shareTitle extra; other codes open
                        // with the URL alone.
                        if (Objects.equals("IMCJNTEXPRESS", faqCode)) {
                            intent.putExtra("shareTitle", getString(R.string.ask_jeni_whatsapp));
                        }
                        intent.putExtra("URL", url);
                        startActivity(intent);
                        return;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        // request is fetched from the application only on first use; if that also gives null, the
        // lookup is skipped without notice.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUrlList(new ProgressSubscriber<>(onNextListener, this, 4));
        }
    }

}
