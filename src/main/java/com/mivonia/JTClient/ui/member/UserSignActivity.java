/*
 * Shows a seven-slot daily check-in reward screen. On creation it asks the server for the user's
 * sign-in state, fills one card per reward row, puts a blurred overlay on the days already claimed
 * and highlights the next claimable day. Tapping the sign button sends a claim request; on success
 * it plays a sliding success panel and reloads the state without touching the success text.
 * Leaving through the top-bar back button or the hardware back key writes a "don't show again"
 * preference keyed on session id plus today's date. That marker is stored when the box is ticked
 * or today is already claimed. The conditions link fetches a FAQ list and opens one entry's URL in
 * a web view, and finish applies the theme's close animations captured at start.
 */
package com.mivonia.JTClient.ui.member;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.model.Request.ReqUserSignData;
import com.mivonia.JTClient.model.Request.ReqUserSignDataRows;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui_new.MainActivity;
import com.mivonia.JTClient.util.BitmapUtil;
import com.mivonia.JTClient.util.BlurUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.widget.InitStatusBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import retrofit2.Response;

public class UserSignActivity extends BaseAppCompatActivity {

    private ImageView backBtn;
    private LinearLayout conditionsLl;
    private RecyclerView signDataRv;
    private TextView signTv;
    /**
     * Starts as an empty instance so the field is non-null before the first response arrives; each
     * successful load replaces it.
     */
    private ReqUserSignData mReqUserSignData = new ReqUserSignData();
    private CheckBox noShowCb;
    private String language;
    private RelativeLayout claimSuccessRl;
    private LinearLayout successLl;
    private TextView successTv;
    /**
     * Set from the last loaded state (currentDaySign non-zero means true); together with the
     * checkbox it decides whether leaving stores or clears the daily marker.
     */
    private boolean todaySign = false;

    /**
     * Per-day handles numbered 1 to 7, matching rows 0 to 6: rlD is the whole day card, rlSD the
     * overlay laid over a card once that day is claimed.
     */
    private RelativeLayout rlD1, rlD2, rlD3, rlD4, rlD5, rlD6, rlD7, rlSD1, rlSD2, rlSD3, rlSD4, rlSD5, rlSD6, rlSD7;
    /**
     * llD is the card's inner background, reset to grey or set to the highlight image; llSD is the
     * content shown inside a claimed day's overlay.
     */
    private LinearLayout llD1, llD2, llD3, llD4, llD5, llD6, llD7, llSD1, llSD2, llSD3, llSD4, llSD5, llSD6, llSD7;
    /**
     * tvD holds the day label produced by getDayStr, tvP the "+points" text for the same row.
     */
    private TextView tvD1, tvD2, tvD3, tvD4, tvD5, tvD6, tvD7, tvP1, tvP2, tvP3, tvP4, tvP5, tvP6, tvP7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标准语言代码
        language = getResources().getConfiguration().locale.getLanguage();

        // 获取当前选中的语言
        language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", language);
        setContentView(R.layout.activity_user_sign);
        InitStatusBar.initStatusBar(getColor(R.color.colorRed),this);
        // Captures the close animation ids before any finish call can run, so finish has them
        // ready.
        restoreAnim();

        backBtn = findViewById(R.id.back_iv);
        conditionsLl = findViewById(R.id.conditions_ll);
        conditionsLl.setOnClickListener(view -> {
            getUrl();
        });
        signDataRv = findViewById(R.id.sign_data_rv);
        signTv = findViewById(R.id.sign_tv);
        // initSignDataView toggles this view's clickability, so taps reach sign only while today
        // is unclaimed.
        signTv.setOnClickListener(view -> {
            sign();
        });
        noShowCb = findViewById(R.id.no_show_cb);
        claimSuccessRl = findViewById(R.id.claim_success_bg_rl);
        claimSuccessRl.setOnClickListener(view -> {
            // Tapping the dimmed background dismisses the success panel; successLl keeps its last
            // animated height for the next showing.
            claimSuccessRl.setVisibility(View.GONE);
        });
        // A missing key reads back as an empty string, which is then compared with today's marker.
        String showClaim = (String) SharePreferenceUitls.get(this, "showClaim", "");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Marker is the session id followed by the yyyy-MM-dd date, so it matches only within the
        // same session on the same calendar day.
        String showClaimStr = JtApplication.getInstance().getSessionId() + formatter.format(new Date());
        // A new day or a new session yields a different string, leaving the box unticked on entry.
        if (showClaimStr.equals(showClaim)) {
            noShowCb.setChecked(true);
        } else {
            noShowCb.setChecked(false);
        }

        // Uses showClaimStr computed in onCreate, so the date is the one from when the screen was
        // created. Clearing the preference when neither condition holds makes the next visit start
        // unticked.
        backBtn.setOnClickListener(view -> {
            if (noShowCb.isChecked() || todaySign) {
                SharePreferenceUitls.put(this, "showClaim", showClaimStr);
            } else {
                SharePreferenceUitls.put(this, "showClaim", "");
            }
            this.finish();
        });

        rlD1 = findViewById(R.id.rl_day_1);
        rlD2 = findViewById(R.id.rl_day_2);
        rlD3 = findViewById(R.id.rl_day_3);
        rlD4 = findViewById(R.id.rl_day_4);
        rlD5 = findViewById(R.id.rl_day_5);
        rlD6 = findViewById(R.id.rl_day_6);
        rlD7 = findViewById(R.id.rl_day_7);

        llD1 = findViewById(R.id.ll_day_1);
        llD2 = findViewById(R.id.ll_day_2);
        llD3 = findViewById(R.id.ll_day_3);
        llD4 = findViewById(R.id.ll_day_4);
        llD5 = findViewById(R.id.ll_day_5);
        llD6 = findViewById(R.id.ll_day_6);
        llD7 = findViewById(R.id.ll_day_7);

        tvD1 = findViewById(R.id.tv_day_1);
        tvD2 = findViewById(R.id.tv_day_2);
        tvD3 = findViewById(R.id.tv_day_3);
        tvD4 = findViewById(R.id.tv_day_4);
        tvD5 = findViewById(R.id.tv_day_5);
        tvD6 = findViewById(R.id.tv_day_6);
        tvD7 = findViewById(R.id.tv_day_7);

        tvP1 = findViewById(R.id.tv_p1);
        tvP2 = findViewById(R.id.tv_p2);
        tvP3 = findViewById(R.id.tv_p3);
        tvP4 = findViewById(R.id.tv_p4);
        tvP5 = findViewById(R.id.tv_p5);
        tvP6 = findViewById(R.id.tv_p6);
        tvP7 = findViewById(R.id.tv_p7);

        llSD1 = findViewById(R.id.ll_sign_day_1);
        llSD2 = findViewById(R.id.ll_sign_day_2);
        llSD3 = findViewById(R.id.ll_sign_day_3);
        llSD4 = findViewById(R.id.ll_sign_day_4);
        llSD5 = findViewById(R.id.ll_sign_day_5);
        llSD6 = findViewById(R.id.ll_sign_day_6);
        llSD7 = findViewById(R.id.ll_sign_day_7);

        rlSD1 = findViewById(R.id.rl_sign_day_1);
        rlSD2 = findViewById(R.id.rl_sign_day_2);
        rlSD3 = findViewById(R.id.rl_sign_day_3);
        rlSD4 = findViewById(R.id.rl_sign_day_4);
        rlSD5 = findViewById(R.id.rl_sign_day_5);
        rlSD6 = findViewById(R.id.rl_sign_day_6);
        rlSD7 = findViewById(R.id.rl_sign_day_7);

        // The first load passes true so the success text is prepared from the points of the next
        // claimable day, before any claim is made.
        getUserSignData(true);
        successLl = findViewById(R.id.success_ll);
        successTv = findViewById(R.id.success_tv);
    }

    /**
     * Reveals the overlay and grows successLl from 0 to 384 dp tall over 300 ms.
     */
    private void startAnim() {

        claimSuccessRl.setVisibility(View.VISIBLE);
        ValueAnimator va = ValueAnimator.ofInt(0, dp2px(384));
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                // Writing the height into the layout params alone does not remeasure the view; the
                // requestLayout below makes each frame's height take effect.
                successLl.getLayoutParams().height = value;
                //强制重新布局
                successLl.requestLayout();
                successLl.setVisibility(View.VISIBLE);
            }
        });
        va.start();
    }

    /**
     * Uses the system display metrics rather than this activity's resources. For example, at
     * density 2.0, 384 dp gives 768 px; the int cast drops any fraction.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Fetches the sign state and hands it to initSignDataView with isFirst passed through, then
     * syncs todaySign and the checkbox. Responses that fail validation, have a null body or carry
     * empty data are ignored. A runtime exception while parsing or binding is printed and dropped,
     * leaving the previous state on screen.
     */
    private void getUserSignData(boolean isFirst) {
        SubscriberOnNextListener<retrofit2.Response> getTopSubscription = res -> {
            try {
                if (!ResponseEntity.validateNotException(UserSignActivity.this, res) || res.body() == null
                        || TextUtils.isEmpty(((ResponseEntity) res.body()).data)) {
                    return;
                }
                ReqUserSignData reqUserSignData = ResponseEntity.fromJson(res, ReqUserSignData.class);
                if (reqUserSignData != null) {
                    mReqUserSignData = reqUserSignData;
                    initSignDataView(mReqUserSignData, isFirst);
                    if (reqUserSignData.currentDaySign == 0) {
                        todaySign = false;
                    } else {
                        todaySign = true;
                        // Once today is claimed the box is ticked, and todaySign by itself already
                        // makes leaving store the marker.
                        noShowCb.setChecked(true);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        RequestDataEntity requestDataEntity = new RequestDataEntity();
        // The request payload is the string form of a fresh RequestDataEntity; nothing is set on
        // it here.
        String reqData = requestDataEntity.toString();
        // The inherited request handle is fetched lazily from the application; if it is still null
        // the call is skipped with no message to the user.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUserSignData(reqData, new ProgressSubscriber<retrofit2.Response>(getTopSubscription, this));
        }
    }

    /**
     * Sends the claim. On a valid response it starts the success animation and then reloads with
     * isFirst false. successTv therefore keeps the text from the first load, which was computed
     * for the day now being claimed.
     */
    private void sign() {

        SubscriberOnNextListener<retrofit2.Response> getTopSubscription = res -> {
            try {
                if (!ResponseEntity.validateNotException(UserSignActivity.this, res)) {
                    return;
                }

                startAnim();
                getUserSignData(false);
                noShowCb.setChecked(true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        RequestDataEntity requestDataEntity = new RequestDataEntity();
        String reqData = requestDataEntity.toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.userSigned(reqData, new ProgressSubscriber<retrofit2.Response>(getTopSubscription, this));
        }
    }

    /**
     * Maps day numbers 1 to 7 to their string resources; any other value, such as 0 or 8, gives an
     * empty label.
     */
    private String getDayStr(int days) {
        if (days == 1) {
            return getString(R.string.day_1);
        } else if (days == 2) {
            return getString(R.string.day_2);
        } else if (days == 3) {
            return getString(R.string.day_3);
        } else if (days == 4) {
            return getString(R.string.day_4);
        } else if (days == 5) {
            return getString(R.string.day_5);
        } else if (days == 6) {
            return getString(R.string.day_6);
        } else if (days == 7) {
            return getString(R.string.day_7);
        }
        return "";
    }

    /**
     * Binds one state snapshot: fills the cards, sets the sign button's look and clickability,
     * resets every background, then picks one of three cases from signCount, rows.size and
     * currentDaySign. Those cases decide the highlighted day, the claimed overlays and the points
     * text. With an empty rows list nothing on screen changes.
     */
    private void initSignDataView(ReqUserSignData reqUserSignData, boolean isFirst) {


        if (reqUserSignData.rows.size() > 0) {
            int p = 0;
            // Only indices 0 to 6 have cards, so rows past the seventh are skipped here, though
            // rows.size still drives the completion checks below.
            for (int i = 0; i < reqUserSignData.rows.size(); i++) {
                ReqUserSignDataRows reqUserSignDataRows = reqUserSignData.rows.get(i);

                if (i == 0) {
                    rlD1.setVisibility(View.VISIBLE);
                    // For example, a bonusPoints of 5 shows as "+5".
                    tvP1.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD1.setText(getDayStr(reqUserSignDataRows.days));
                }

                if (i == 1) {
                    rlD2.setVisibility(View.VISIBLE);
                    tvP2.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD2.setText(getDayStr(reqUserSignDataRows.days));
                }
                if (i == 2) {
                    rlD3.setVisibility(View.VISIBLE);
                    tvP3.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD3.setText(getDayStr(reqUserSignDataRows.days));
                }
                if (i == 3) {
                    rlD4.setVisibility(View.VISIBLE);
                    tvP4.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD4.setText(getDayStr(reqUserSignDataRows.days));
                }
                if (i == 4) {
                    rlD5.setVisibility(View.VISIBLE);
                    tvP5.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD5.setText(getDayStr(reqUserSignDataRows.days));
                }
                if (i == 5) {
                    rlD6.setVisibility(View.VISIBLE);
                    tvP6.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD6.setText(getDayStr(reqUserSignDataRows.days));
                }
                if (i == 6) {
                    rlD7.setVisibility(View.VISIBLE);
                    tvP7.setText("+" + reqUserSignDataRows.bonusPoints);
                    tvD7.setText(getDayStr(reqUserSignDataRows.days));
                }
            }
            // currentDaySign of 0 means today is unclaimed: red and clickable; any other value
            // turns the button grey and disables it.
            if (reqUserSignData.currentDaySign == 0) {
                signTv.setBackground(getDrawable(R.drawable.button_radius_red_12));
                signTv.setClickable(true);
            } else {
                signTv.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
                signTv.setClickable(false);
            }


            // Every background is reset first so a reload after claiming drops the highlight from
            // the previous state.
            llD1.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));
            llD2.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));
            llD3.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));
            llD4.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));
            llD5.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));
            llD6.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));
            llD7.setBackground(getDrawable(R.drawable.boader_radius_bg_grey_10));

            // Cycle finished and today not yet claimed: the streak restarts at day one with every
            // overlay hidden. Example: 7 rows, signCount 7, currentDaySign 0 highlights llD1 and
            // prepares the text from rows[0].
            if (reqUserSignData.signCount >= reqUserSignData.rows.size() && reqUserSignData.currentDaySign == 0) {
                rlSD1.setVisibility(View.GONE);
                rlSD2.setVisibility(View.GONE);
                rlSD3.setVisibility(View.GONE);
                rlSD4.setVisibility(View.GONE);
                rlSD5.setVisibility(View.GONE);
                rlSD6.setVisibility(View.GONE);
                rlSD7.setVisibility(View.GONE);
                llD1.setBackgroundResource(R.mipmap.bg_poin_h7);
                int getPoint = reqUserSignData.rows.get(0).bonusPoints;
                if (isFirst) {
                    String getPointS = getString(R.string.got_x_point);
                    successTv.setText(String.format(getPointS, String.valueOf(getPoint)));
                }
            } else if (reqUserSignData.signCount > 0) {
                // Streak in progress, or finished and claimed today: the next slot's index equals
                // signCount. Example: signCount 3 of 7 rows, today unclaimed, highlights llD4,
                // takes rows.get(3) points and blurs days 1 to 3. After claiming, the reload sees
                // signCount 4 with today claimed, so no day is highlighted and days 1 to 4 are
                // blurred.
                int getPoint;
                // The inequality with rows.size keeps signCount short of the last row, so
                // rows.get(signCount) below points at the next unclaimed row.
                if (reqUserSignData.signCount == 1 && reqUserSignData.signCount != reqUserSignData.rows.size()) {
                    //1
                    if (reqUserSignData.currentDaySign == 0) {
                        llD2.setBackgroundResource(R.mipmap.bg_poin_h7);
                    }
                    getPoint = reqUserSignData.rows.get(1).bonusPoints;
                } else if (reqUserSignData.signCount == 2 && reqUserSignData.signCount != reqUserSignData.rows.size()) {
                    //2
                    if (reqUserSignData.currentDaySign == 0) {
                        llD3.setBackgroundResource(R.mipmap.bg_poin_h7);
                    }
                    getPoint = reqUserSignData.rows.get(2).bonusPoints;
                } else if (reqUserSignData.signCount == 3 && reqUserSignData.signCount != reqUserSignData.rows.size()) {
                    //3
                    if (reqUserSignData.currentDaySign == 0) {
                        llD4.setBackgroundResource(R.mipmap.bg_poin_h7);
                    }
                    getPoint = reqUserSignData.rows.get(3).bonusPoints;
                } else if (reqUserSignData.signCount == 4 && reqUserSignData.signCount != reqUserSignData.rows.size()) {
                    //4
                    if (reqUserSignData.currentDaySign == 0) {
                        llD5.setBackgroundResource(R.mipmap.bg_poin_h7);
                    }
                    getPoint = reqUserSignData.rows.get(4).bonusPoints;
                } else if (reqUserSignData.signCount == 5 && reqUserSignData.signCount != reqUserSignData.rows.size()) {
                    //5
                    if (reqUserSignData.currentDaySign == 0) {
                        llD6.setBackgroundResource(R.mipmap.bg_poin_h7);
                    }
                    getPoint = reqUserSignData.rows.get(5).bonusPoints;
                } else if (reqUserSignData.signCount == 6 && reqUserSignData.signCount != reqUserSignData.rows.size()) {
                    //6
                    if (reqUserSignData.currentDaySign == 0) {
                        llD7.setBackgroundResource(R.mipmap.bg_poin_h7);
                    }
                    getPoint = reqUserSignData.rows.get(6).bonusPoints;
                } else {
                    // Reached when signCount equals rows.size with today claimed, or is above 6;
                    // the text then shows 0 points, and only if isFirst.
                    getPoint = 0;
                }
                if (isFirst) {
                    String getPointS = getString(R.string.got_x_point);
                    successTv.setText(String.format(getPointS, String.valueOf(getPoint)));
                }
                // Runs from 1 to signCount, but only values 1 to 7 match a card, so higher counts
                // add nothing beyond day 7.
                for (int i = 1; i <= reqUserSignData.signCount; i++) {
                    if (i == 1) {
                        // The overlay stays hidden until its blurred background is ready; the
                        // posted runnable shows it again.
                        rlSD1.setVisibility(View.GONE);
                        // Deferred with post so the snapshot is taken on a later main-thread turn,
                        // after the text and visibility changes above have been applied to the
                        // card.
                        rlSD1.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD1);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD1.setBackgroundDrawable(bitmapDrawable);
                                llSD1.setVisibility(View.VISIBLE);
                                rlSD1.setVisibility(View.VISIBLE);
                            }
                        });


                    }

                    // Same snapshot, blur and overlay sequence for day 2, taken from rlD2.
                    if (i == 2) {
                        rlSD2.setVisibility(View.GONE);
                        rlSD2.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD2);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD2.setBackgroundDrawable(bitmapDrawable);
                                llSD2.setVisibility(View.VISIBLE);
                                rlSD2.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    // Same sequence for day 3, taken from rlD3.
                    if (i == 3) {
                        rlSD3.setVisibility(View.GONE);
                        rlSD3.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD3);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD3.setBackgroundDrawable(bitmapDrawable);
                                llSD3.setVisibility(View.VISIBLE);
                                rlSD3.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                    // Same sequence for day 4, taken from rlD4.
                    if (i == 4) {
                        rlSD4.setVisibility(View.GONE);
                        rlSD4.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD4);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD4.setBackgroundDrawable(bitmapDrawable);
                                llSD4.setVisibility(View.VISIBLE);
                                rlSD4.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    // Same sequence for day 5, taken from rlD5.
                    if (i == 5) {
                        rlSD5.setVisibility(View.GONE);
                        rlSD5.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD5);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD5.setBackgroundDrawable(bitmapDrawable);
                                llSD5.setVisibility(View.VISIBLE);
                                rlSD5.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                    // Same sequence for day 6, taken from rlD6.
                    if (i == 6) {
                        rlSD6.setVisibility(View.GONE);
                        rlSD6.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD6);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD6.setBackgroundDrawable(bitmapDrawable);
                                llSD6.setVisibility(View.VISIBLE);
                                rlSD6.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    // Same sequence for day 7, taken from rlD7.
                    if (i == 7) {
                        rlSD7.setVisibility(View.GONE);
                        rlSD7.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bt = BitmapUtil.loadBitmapFromView(rlD7);
                                //高斯模糊
                                Bitmap blur = BlurUtil.fastblur(UserSignActivity.this, bt, 18);
                                Drawable bitmapDrawable = BitmapUtil.getDrawable(UserSignActivity.this,blur);
                                rlSD7.setBackgroundDrawable(bitmapDrawable);
                                llSD7.setVisibility(View.VISIBLE);
                                rlSD7.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                }
            } else {
                // No day claimed yet (signCount 0 or below): every overlay is hidden and day one
                // is the next slot.
                rlSD1.setVisibility(View.GONE);
                rlSD2.setVisibility(View.GONE);
                rlSD3.setVisibility(View.GONE);
                rlSD4.setVisibility(View.GONE);
                rlSD5.setVisibility(View.GONE);
                rlSD6.setVisibility(View.GONE);
                rlSD7.setVisibility(View.GONE);

                // Day one is highlighted only while today is unclaimed; the success text still
                // comes from rows[0] on the first load.
                if (reqUserSignData.currentDaySign == 0) {
                    llD1.setBackgroundResource(R.mipmap.bg_poin_h7);
                }
                int getPoint = reqUserSignData.rows.get(0).bonusPoints;
                if (isFirst) {
                    String getPointS = getString(R.string.got_x_point);
                    successTv.setText(String.format(getPointS, String.valueOf(getPoint)));
                }
            }

        }
    }

    /**
     * Fetches the FAQ list and scans it in order for the first entry whose faqCode equals the
     * fixed code, then opens that entry's siteUrl in a web view under the "URL" extra and stops.
     * With no match, or a response that fails validation or has empty data, nothing opens.
     */
    private void getUrl() {
        SubscriberOnNextListener<Response> getTopSubscription = res -> {
            try {
                if (!ResponseEntity.validateNotException(UserSignActivity.this, res) || res.body() == null
                        || (TextUtils.isEmpty(((ResponseEntity) res.body()).data))) {
                    return;
                }
                RspFaqList rsp = ResponseEntity.fromJson(res, RspFaqList.class);
                if (rsp != null && rsp.faqList != null && !rsp.faqList.isEmpty()) {
                    for (int i = 0; i < rsp.faqList.size(); i++) {
                        if (Objects.equals("APCPANPAN004", rsp.faqList.get(i).faqCode)) {
                            String siteUrl = rsp.faqList.get(i).siteUrl;
                            Intent intent = new Intent(this, WebViewWithTopbarActivity.class);
                            intent.putExtra("URL", siteUrl);
                            startActivity(intent);
                            return;
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUrlList(new ProgressSubscriber<Response>(getTopSubscription, this, 1));
        }
    }


    /**
     * The back key stores or clears the marker by the same rule as the top-bar button, but it
     * recomputes the date at the moment of the press. It then brings MainActivity forward with
     * NEW_TASK and CLEAR_TOP. CLEAR_TOP closes the activities above an existing MainActivity in
     * the task. For the back key it returns false without calling super; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String showClaimStr = JtApplication.getInstance().getSessionId() + formatter.format(new Date());
            if (noShowCb.isChecked() || todaySign) {
                SharePreferenceUitls.put(this, "showClaim", showClaimStr);
            } else {
                SharePreferenceUitls.put(this, "showClaim", "");
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Two-step theme lookup. First it reads the resource id of the theme's windowAnimationStyle,
     * then the closing enter and exit animation ids from that style. A missing attribute yields 0,
     * which overridePendingTransition treats as no animation. Each TypedArray is recycled right
     * after reading, as the framework expects.
     */
    private void restoreAnim() {
        int[] mTempAttrs = new int[]{android.R.attr.windowAnimationStyle};
        TypedArray mTypedArray = this.getTheme().obtainStyledAttributes(mTempAttrs);
        int mWindowAnimationStyleResId = mTypedArray.getResourceId(0, 0);
        mTypedArray.recycle();
        mTypedArray = this.getTheme().obtainStyledAttributes(mWindowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = mTypedArray.getResourceId(0, 0);
        activityCloseExitAnimation = mTypedArray.getResourceId(1, 0);
        mTypedArray.recycle();

    }

    /**
     * Filled by restoreAnim during onCreate and read by finish.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    /**
     * The transition is set right after super.finish, so every finish call, including the top-bar
     * back button's, closes with the theme's close animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
