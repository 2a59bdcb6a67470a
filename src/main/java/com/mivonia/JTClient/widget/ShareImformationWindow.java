/*
 * Shows a share sheet at the bottom of an activity, hides the targets the caller turns off, and
 * sends the title, description and link to WeChat, Facebook, Twitter, Line, WhatsApp or the
 * clipboard once the user picks one. All the setup happens in the constructor: it reads the two
 * caller maps, inflates the layout, wires each button, dims the background and shows the popup. A
 * target click only records the choice in operationType and isConfirmDismiss, then dismisses. The
 * dismiss listener restores the background, and when that animation ends it calls the matching
 * share method. The installed-app checks scan the package list on each click, not when the window
 * opens.
 */
package com.mivonia.JTClient.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.WindowUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.ByteArrayOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Building an instance shows it at once; nothing else in the class opens it, so each instance
 * serves one share.
 */
public class ShareImformationWindow extends PopupWindow {

    //微信好友分享
    private int WXCHATSESSION = 0;
    //微信朋友圈分享
    private int WXCHATTIMELINE = 1;

    /**
     * Created and registered in the constructor; shareToWxChat sends its request through it.
     */
    private IWXAPI apiWX;

    //分享到信息的类型
    public static final String SHARETYPE_TEXT = "1";
    /**
     * shareType is compared as a string: "0" means a link share and "1" plain text. An empty or
     * missing type falls back to "1". Facebook and Twitter share only for "0".
     */
    public static final String SHARETYPE_URL = "0";

    /**
     * Only a target button sets this to true before it dismisses. The cancel button sets it to
     * false, and any other dismissal leaves it at its initial false, so the dismiss listener
     * shares nothing.
     */
    private Boolean isConfirmDismiss = false;
    private String shareType;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private Activity mActivity;
    private View mShareView;
    private TextView cancleTv;
    private ImageButton shareToSession;
    private LinearLayout shareToSessionLl;
    private ImageButton shareToMoment;
    private LinearLayout shareToMomentLl;
    private ImageButton shareToFaceBook;
    private LinearLayout shareToFaceBookLl;
    private ImageButton shareToTwitter;
    private LinearLayout shareToTwitterLl;
    private ImageButton shareToLine;
    private LinearLayout shareToLineLl;
    private ImageButton shareToWhatsapp;
    private LinearLayout shareToWhatsappLl;
    private ImageButton shareCustom;
    private LinearLayout shareCustomLl;
    private LinearLayout shareSpaceLl;
    /**
     * Holds one of the case labels in the dismiss listener's switch. Every click that sets
     * isConfirmDismiss to true also sets this first, so the switch never sees null.
     */
    private String operationType;
    private ImageView bg;

    /**
     * Read once in the constructor under the keys shareType, shareUrl, shareTitle and
     * shareDescription. A missing entry gives null, which the joining share methods turn into the
     * text "null".
     */
    private Map<String, String> shareInformation;
    /**
     * Must hold all seven keys: wxsession, wxmoment, facebook, twitter, line, whatsapp and custom.
     * Each value is unboxed in an if test, so a missing key throws NullPointerException in the
     * constructor; false hides that target's row.
     */
    private Map<String, Boolean> shareIconVisiblity;
    /**
     * Created in initFacebook and passed to the ShareDialog's registerCallback.
     */
    private CallbackManager callbackManager;
    /**
     * Built once in initFacebook for the activity; shareToFacebook uses it to show link content.
     */
    private ShareDialog shareDialog;

    /**
     * context is kept as mActivity for the package checks, toasts, intents and clipboard. parent
     * only anchors the popup at the bottom of its window in showAtLocation.
     */
    public ShareImformationWindow(Activity context, View parent, Map<String, Boolean> shareIconVisiblit, Map<String, String> shareInformatio, final View.OnClickListener shareMethod) {
        mActivity = context;
        shareInformation = shareInformatio;
        shareIconVisiblity = shareIconVisiblit;
        // A null or empty type becomes "1". For example, if the key is absent, a Facebook or
        // Twitter click still checks the install and closes the popup, but nothing opens
        // afterwards.
        shareType = shareInformation.get("shareType");
        if (TextUtils.isEmpty(shareType)) {
            shareType = SHARETYPE_TEXT;
        }
        shareUrl = shareInformation.get("shareUrl");
        shareTitle = shareInformation.get("shareTitle");
        shareDescription = shareInformation.get("shareDescription");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Registration happens once per window, before any button can trigger a send.
        apiWX = WXAPIFactory.createWXAPI(context, null);
        apiWX.registerApp("YOUR_WECHAT_APP_ID");

        // Inflated without a parent view, so the width and height set on the popup below decide
        // its size.
        mShareView = inflater.inflate(R.layout.common_share, null);
        cancleTv = (TextView) mShareView.findViewById(R.id.share_cancle_tv);


        shareToSession = (ImageButton) mShareView.findViewById(R.id.share_session_btn);
        shareToSessionLl = (LinearLayout) mShareView.findViewById(R.id.share_session_ll);

        shareToMoment = (ImageButton) mShareView.findViewById(R.id.share_moment_btn);
        shareToMomentLl = (LinearLayout) mShareView.findViewById(R.id.share_moment_ll);

        shareToFaceBook = (ImageButton) mShareView.findViewById(R.id.share_facebook_btn);
        shareToFaceBookLl = (LinearLayout) mShareView.findViewById(R.id.share_facebook_ll);

        shareToTwitter = (ImageButton) mShareView.findViewById(R.id.share_twitter_btn);
        shareToTwitterLl = (LinearLayout) mShareView.findViewById(R.id.share_twitter_ll);

        shareToLine = (ImageButton) mShareView.findViewById(R.id.share_line_btn);
        shareToLineLl = (LinearLayout) mShareView.findViewById(R.id.share_line_ll);

        shareToWhatsapp = (ImageButton) mShareView.findViewById(R.id.share_whatsapp_btn);
        shareToWhatsappLl = (LinearLayout) mShareView.findViewById(R.id.share_whatsapp_ll);

        shareCustom = (ImageButton) mShareView.findViewById(R.id.share_custom_btn);
        shareCustomLl = (LinearLayout) mShareView.findViewById(R.id.share_custom_ll);

        shareSpaceLl = (LinearLayout) mShareView.findViewById(R.id.share_space_ll);

        // Each check hides the LinearLayout row that holds the button, not the button alone.
        if (!shareIconVisiblity.get("wxsession")) {
            shareToSessionLl.setVisibility(View.GONE);
        }
        if (!shareIconVisiblity.get("wxmoment")) {
            shareToMomentLl.setVisibility(View.GONE);
        }
        if (!shareIconVisiblity.get("wxsession") && !shareIconVisiblity.get("wxmoment")) {
        }
        if (!shareIconVisiblity.get("facebook")) {
            shareToFaceBookLl.setVisibility(View.GONE);
        }
        if (!shareIconVisiblity.get("twitter")) {
            shareToTwitterLl.setVisibility(View.GONE);
        }
        if (!shareIconVisiblity.get("line")) {
            shareToLineLl.setVisibility(View.GONE);
        }
        if (!shareIconVisiblity.get("whatsapp")) {
            shareToWhatsappLl.setVisibility(View.GONE);
        }
        if (!shareIconVisiblity.get("custom")) {
            shareCustomLl.setVisibility(View.GONE);
        }


        /**
         * 关闭分享窗口
         */
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to false so the dismiss listener skips the share switch and only restores
                // the background.
                isConfirmDismiss = false;
                dismiss();
            }
        });

        /**
         * 分享信息
         */
        shareToSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install check runs on every click. If WeChat is missing, the popup stays
                // open and only a toast appears. The Facebook, Twitter and Line buttons below work
                // the same way with their own checks.
                if (isWeixinAvilible(mActivity)) {
                    operationType = "shareToSession";
                    isConfirmDismiss = true;
                    dismiss();
                } else {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_install_Wechat_first));
                }
            }
        });
        /**
         * 分享信息
         */
        shareToMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeixinAvilible(mActivity)) {
                    operationType = "shareToMoment";
                    isConfirmDismiss = true;
                    dismiss();
                } else {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_install_Wechat_first));
                }
            }
        });
        // Must run here so shareDialog exists before the dismiss listener can reach
        // shareToFacebook.
        initFacebook(mActivity);
        /**
         * 分享信息
         */
        shareToFaceBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFacebookAvilible(mActivity)) {
                    operationType = "shareToFaceBook";
                    isConfirmDismiss = true;
                    dismiss();
                } else {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_install_Facebook_first));
                }
            }
        });

        /**
         * 分享信息
         */
        shareToTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTwitterAvilible(mActivity)) {
                    operationType = "shareToTwitter";
                    isConfirmDismiss = true;
                    dismiss();
                } else {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_install_Twitter_first));
                }
            }
        });

        /**
         * 分享信息
         */
        shareToLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLineAvilible(mActivity)) {
                    operationType = "shareToLine";
                    isConfirmDismiss = true;
                    dismiss();
                } else {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_install_Line_first));
                }
            }
        });

        /**
         * 分享信息
         */
        shareToWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isWhatsAppAvilible may be called twice, and each call scans the full package
                // list. A result of 1 shares, 2 asks for an update, and 0 asks for an install. For
                // example, an installed versionCode of 1 returns 2 on both calls and shows the
                // update toast.
                if (isWhatsAppAvilible(mActivity) == 1) {
                    operationType = "shareToWhatsapp";
                    isConfirmDismiss = true;
                    dismiss();
                } else if (isWhatsAppAvilible(mActivity) == 2) {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_update_WhatsApp_first));
                } else {
                    ToastUtils.ToastShortCenter(mActivity, mActivity.getResources().getString(R.string.Please_install_WhatsApp_first));
                }
            }
        });

        /**
         * 分享信息
         */
        shareCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying to the clipboard needs no installed app, so this target skips any check.
                operationType = "shareCustom";
                isConfirmDismiss = true;
                dismiss();
            }
        });


        // A MATCH_PARENT width with a WRAP_CONTENT height gives a full-width sheet sized to its
        // visible rows. Making it focusable lets the popup take key input.
        this.setContentView(mShareView);

        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);

        this.setAnimationStyle(R.style.window_popup_anim);

        // Dims the activity behind the popup: each value AnimationUtil produces for the 1 to 0.55
        // range over 300 is applied as the window's background alpha. It starts before
        // showAtLocation at the end of the constructor.
        AnimationUtil.setValueAnimator(1, 0.55f, 300, (animation) -> {
            float value = (float) animation.getAnimatedValue();
            WindowUtils.INSTANCE.backgroundAlpha(context, value);
        }).start();

        // Runs on every dismissal, including cancel. The reverse 0.55 to 1 animation restores the
        // background first, and only its end callback performs the share, so the other app or
        // dialog opens after the screen is undimmed.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popupwindow消失的时候，背景屏幕参数复位
                AnimationUtil.setValueAnimator(0.55f, 1, 300, (animation) -> {
                    float value = (float) animation.getAnimatedValue();
                    WindowUtils.INSTANCE.backgroundAlpha(context, value);
                }, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Shares only when a target button caused the dismissal. operationType is
                        // non-null here because the two fields are always set together.
                        if (isConfirmDismiss) {
                            switch (operationType) {
                                case "shareToSession":
                                    //微信好友
                                    shareToWxChat(WXCHATSESSION);
                                    break;
                                case "shareToMoment":
                                    //微信朋友圈
                                    shareToWxChat(WXCHATTIMELINE);
                                    break;
                                case "shareToTwitter":
                                    //twitter
                                    shareToTwitter();
                                    break;
                                case "shareToLine":
                                    //Line
                                    shareLine();
                                    break;
                                case "shareToWhatsapp":
                                    //WhatsApp
                                    shareWhatsapp();
                                    break;
                                case "shareCustom"://剪切板
                                    shareCustom();
                                    break;
                                case "shareToFaceBook":

                                    //facebook
                                    shareToFacebook();

                                    break;
                            }

                        }
                    }
                }).start();
            }
        });

        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
   构造一个唯一标识
    */
    private String buildTransaction(final String type) {
        // A null type gives only the millisecond clock; otherwise the type is put in front. For
        // example, "text" at clock 123456 gives "text123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 into memory and returns the bytes. When
     * needRecycle is true, bmp is recycled after compression, so the caller must not use it
     * afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 分享微信聊天列表
     */
    private void shareToWxChat(int type) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareDescription + "\n" + shareUrl;
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.title = shareTitle;
        msg.description = shareDescription + "\n" + shareUrl;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // Timeline is the default, so any type other than WXCHATSESSION or WXCHATTIMELINE posts to
        // Moments.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        if (type == WXCHATSESSION) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享到聊天界面
        } else if (type == WXCHATTIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        }

        // The result of sendReq is not checked, so nothing here reports whether WeChat accepted
        // the request.
        apiWX.sendReq(req);
    }

    /**
     * The registered callbacks are empty, so success, cancel and errors from the dialog give no
     * feedback in this class.
     */
    private void initFacebook(Activity context) {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });
    }

    /**
     * facebook分享
     */
    private void shareToFacebook() {
        // Facebook gets only link shares, and only the URL is sent; the title and description are
        // dropped. With type "1", or when the dialog cannot show link content, nothing happens
        // after the popup closes.
        if (shareType.equals(SHARETYPE_URL)) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        //设置要分享的链接
                        .setContentUrl(Uri.parse(shareUrl))
                        .build();
                shareDialog.show(linkContent);
            }
        }

    }

    /**
     * twitter分享
     */
    private void shareToTwitter() {
        // Link shares only. The tweet text is the description alone, with the URL attached
        // separately. A malformed shareUrl is caught and printed, so the composer just does not
        // open.
        if (shareType.equals(SHARETYPE_URL)) {
            try {
                URL url = null;
                url = new URL(shareUrl);
                TweetComposer.Builder builder = null;

                builder = new TweetComposer.Builder(mActivity)
                        .url(url).text(shareDescription);
                builder.show();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Line分享
     */
    private void shareLine() {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        String text = shareDescription + shareUrl;
        Uri uri = Uri.parse("line://msg/text/" + text);
        // Starts a fresh ACTION_VIEW intent for the line URI. startActivity throws
        // ActivityNotFoundException if nothing handles that scheme.
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * WhatsApp分享
     */
    private void shareWhatsapp() {
        // Both branches send text/plain through ACTION_SEND to the WhatsApp package. A link share
        // sends the description then the URL; any other type sends the title then the description,
        // with each pair split by CRLF.
        if (shareType.equals(SHARETYPE_URL)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareDescription + "\r\n" + shareUrl);
            intent.setPackage("com.whatsapp");
            mActivity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\r\n" + shareDescription);
            intent.setPackage("com.whatsapp");
            mActivity.startActivity(intent);
        }

    }

    /**
     * 剪切板分享
     */
    private void shareCustom() {
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the title and description, but not the URL, under the label shareStatus, then
        // confirms with a toast.
        cmb.setPrimaryClip(ClipData.newPlainText("shareStatus",
                shareTitle + "\r\n" + shareDescription));
        ToastUtils.ToastShortCenter(mActivity, mActivity.getString(R.string.Status_Has_Been_Copied_To_Clipboard));
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWeixinAvilible(Context context) {
        // Loads every installed package and compares names one by one, returning true on the first
        // match; a null list counts as not installed. The Facebook, Twitter and Line checks below
        // do the same scan with their own package names.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断FACEBOOK是否安装
     */
    private boolean isFacebookAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.facebook.katana")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断TWITTER是否安装
     */
    private boolean isTwitterAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.twitter.android")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断Line是否安装
     */
    private boolean isLineAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("jp.naver.line.android")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断WhatsApp是否安装
     */
    private int isWhatsAppAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // The version is read for every package, but it only matters once the WhatsApp
                // name matches.
                int pv = pinfo.get(i).versionCode;
                if (pn.equals("com.whatsapp")) {
                    // A versionCode above 1 returns 1, and 1 or lower returns 2; for example,
                    // versionCode 5 gives 1 and versionCode 0 gives 2.
                    if (pv > 1) {
                        //正常版本
                        return 1;
                    } else {
                        //版本过低
                        return 2;
                    }
                }
            }
        }
        // Reached when the package is absent or the list is null, and the click handler then shows
        // the install toast.
        return 0;
    }

}
