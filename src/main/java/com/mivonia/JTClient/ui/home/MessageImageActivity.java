/*
 * Shows a stored message as a full-screen image overlay and routes a tap on the image or on the
 * read button to the message's target. onCreate looks up the MessageEntity by the "MessageId"
 * extra and loads its imageUrl with Glide. It also wires the background and cancel button to close
 * the overlay. clickAd chooses between a login prompt, the advert URL page and the message detail
 * page, and it marks the message read before leaving. finish plays the theme's close animations,
 * which restoreAnim reads once during onCreate.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.db.MessageEntity;
import com.mivonia.JTClient.greenDao.MessageEntityDao;
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity;
import com.mivonia.JTClient.ui.common.WebViewWithToMessageActivity;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;
import java.util.Objects;

public class MessageImageActivity extends BaseActivity {

    private ImageView cancelBtn;
    private Button readBtn;

    private ImageView messageIv;

    private MessageEntity mMessageEntity;

    private String messageId;

    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_image);

        QMUIStatusBarHelper.translucent(this);

        messageId = getIntent().getStringExtra("MessageId");
        if(!TextUtils.isEmpty(messageId)){
            List<MessageEntity> messageEntityList = DaoManager.getInstance().getDaoSession().getMessageEntityDao()
                    .queryBuilder()
                    .where(MessageEntityDao.Properties.Id.eq(messageId))
                    .list();
            if (null != messageEntityList && messageEntityList.size() > 0) {
                mMessageEntity = messageEntityList.get(0);
            }
        }

        LinearLayout messageImageLayout = findViewById(R.id.message_image_layout);
        cancelBtn = findViewById(R.id.cancel_btn);
        readBtn = findViewById(R.id.read_btn);

        messageIv = findViewById(R.id.message_iv);

        if (null != mMessageEntity) {
            // An empty imageUrl skips loading and leaves the image the layout defines.
            if (!mMessageEntity.imageUrl.isEmpty()) {
                Glide.with(this)
                        .load(mMessageEntity.imageUrl)
                        .placeholder(R.mipmap.placeholderforslider)
                        .into(messageIv);
            }
        }

        // Taps on the surrounding layout close the overlay, while taps on the image itself go to
        // clickAd.
        messageImageLayout.setOnClickListener(view -> finish());

        cancelBtn.setOnClickListener(view -> finish());

        readBtn.setOnClickListener(view -> clickAd());

        messageIv.setOnClickListener(view -> clickAd());

        restoreAnim();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    private void clickAd() {
            if(null != mMessageEntity) {
                // The advert page opens only when both loginRequired and advertUrl are non-empty;
                // otherwise the message opens in the generic message page by its ID.
                if (!mMessageEntity.loginRequired.isEmpty() && !mMessageEntity.advertUrl.isEmpty()) {

                    // When loginRequired is "1" and there is no session ID, the login prompt is
                    // shown and the message stays unread with the overlay open.
                    if(Objects.equals(mMessageEntity.loginRequired, "1") && TextUtils.isEmpty(JtApplication.getInstance().getSessionId())){
                        verdictLogin();
                        return;
                    }

                    if (null != mMessageEntity) {
                        mMessageEntity.isRead = 1;
                        DaoManager.getInstance().getDaoSession().update(mMessageEntity);
                    }

                    Intent intent = new Intent(MessageImageActivity.this, WebViewWithTopbarActivity.class);
                    intent.putExtra("URL", mMessageEntity.advertUrl);
                    // The title is passed as shareTitle only when it is non-empty.
                    if (null != mMessageEntity.title && !mMessageEntity.title.isEmpty()) {
                        intent.putExtra("shareTitle", mMessageEntity.title);
                    }
                    startActivity(intent);

                    // Closing right after the start plays the close animations read by
                    // restoreAnim.
                    finish();

                } else {
                    mMessageEntity.isRead = 1;
                    DaoManager.getInstance().getDaoSession().update(mMessageEntity);

                    Intent intent = new Intent(MessageImageActivity.this, WebViewWithToMessageActivity.class);
                    intent.putExtra("MessageId", messageId);
                    startActivity(intent);

                    finish();
                }
            }
    }

    /**
     * The dialog is kept in a field so that its OK listener can dismiss it. OK then opens the
     * login screen while this overlay stays open underneath.
     */
    private void verdictLogin() {
        dialog = new AlertDialog.Builder(MessageImageActivity.this,R.style.DialogStyle).create();
        DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(MessageImageActivity.this, FlutterLoginActivity.class);
                startActivity(intent);
            }
        });
    }

    private void restoreAnim() {
        // This takes two theme lookups: the first finds the window animation style resource, and
        // the second reads the close enter and exit animation IDs inside it. A missing attribute
        // falls back to 0. Each TypedArray is recycled before the variable is reused.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationId, new int[]{android.R.attr.activityCloseEnterAnimation,android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = a.getResourceId(0, 0);
        activityCloseExitAnimation = a.getResourceId(1, 0);
        a.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the close transition uses the theme's animations; if
        // restoreAnim found none, both IDs are 0, which means no animation.
        overridePendingTransition(activityCloseEnterAnimation,activityCloseExitAnimation);
    }
}
