/*
 * Drives the account tab: it shows profile, points level, coupon and order counts, cache size and
 * app version, and sends each row tap to another screen, to a tab switch plus broadcast, or to a
 * dialog. Login state is read fresh each time from the session id held by JtApplication; an empty
 * id means logged out, and most taps then go to verdictLogin instead of their target. initView
 * fills local values and wires the listeners, while onResume re-sends the profile, withdraw-access
 * and two order-count requests whenever a session exists. Each request lazily takes the inherited
 * request object from JtApplication and writes its result to the view binding from its callback.
 * The fetched profile is kept in userProfile and also handed to JtApplication, where
 * onActivityResult reads it back.
 */
package com.mivonia.JTClient.ui_new.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.facebook.FacebookSdk;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.zenvetix.android.log.JTrack;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.databinding.FragmentMeBinding;
import com.mivonia.JTClient.model.Request.ReqFindOrderStatusSum;
import com.mivonia.JTClient.model.Request.ReqUserInfo;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspOrderSign;
import com.mivonia.JTClient.model.Response.RspPointAndLevel;
import com.mivonia.JTClient.model.Response.RspStatusAmount;
import com.mivonia.JTClient.model.Response.RspStatusAmountList;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity;
import com.mivonia.JTClient.multipleflutters.ManageCoinActivity;
import com.mivonia.JTClient.multipleflutters.SafeSettingActivity;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui.coupon.MyCouponActivity;
import com.mivonia.JTClient.ui.me.ContactUsFormActivity;
import com.mivonia.JTClient.ui.me.LanguageSettingActivity;
import com.mivonia.JTClient.ui.me.MyProfileActivity;
import com.mivonia.JTClient.ui.me.MyReferalCodeActivity;
import com.mivonia.JTClient.ui.me.PushSettingActivity;
import com.mivonia.JTClient.ui.member.UserSignActivity;
import com.mivonia.JTClient.ui.orderpay.MyBillsActivity;
import com.mivonia.JTClient.ui_new.MainActivity;
import com.mivonia.JTClient.util.DataCleanManager;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.GlideUtils;
import com.mivonia.JTClient.util.MembershipUtil;
import com.mivonia.JTClient.util.PackageUtils;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.StringUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.version.ConsoleManager;
import com.mivonia.JTClient.widget.ShareImformationWindow;
import com.mivonia.JTClient.widget.floating_view.FloatingView;
import com.therouter.TheRouter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

public class MeFragment extends BaseFragment<FragmentMeBinding> {

    /**
     * 用户个人信息对象
     */
    private RspUserProfile userProfile;

    /**
     * Shared by the clear-cache, login-prompt and call dialogs; their click listeners read this
     * field at click time, so each dismisses whichever of these dialogs was created last. The
     * logout listener builds its own local dialog instead.
     */
    private AlertDialog dialog;

    /**
     * Kept as a field because the window's close listener must dismiss the same window that is
     * being built in one statement, and a local variable cannot be read inside its own
     * initializer.
     */
    private ShareImformationWindow shareImformationgWindow;

    /**
     * Fills only values that need no network (logout button, version, cache size) and wires
     * listeners; the profile-dependent views are filled later by reqUserInfo, which onResume
     * starts.
     */
    @Override
    public void initView() {
        //各个控件赋值 和 显示隐藏
        updateData();
        //初始化控件点击监听器
        setChildListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any floating view attached to the host activity is removed each time this tab resumes;
        // setUserVisibleHint does the same on visibility changes.
        FloatingView.get().detach(requireActivity());
        // Only the logged-in case is handled: the four requests run and the header switches to the
        // authenticated layout. With no session these views keep their current visibility.
        if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
            //请求用户个人信息
            reqUserInfo();
            withDrawAccess();
            //获取订单总数
            getOrderSum("fromMe");
            // The two order-count calls run independently; each callback writes its own counter,
            // so the responses may arrive in either order.
            getOrderSum("toMe");
            binding.rlNotLoginParent.setVisibility(View.GONE);
            binding.rlAuthenticatedHeadParent.setVisibility(View.VISIBLE);
            binding.tvQuit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Description: 重置各个部分数据
     */
    private void updateData() {
        //设置登录控件是否可见
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
            binding.tvQuit.setVisibility(View.GONE);
        } else {
            binding.tvQuit.setVisibility(View.VISIBLE);
        }
        //App version number
        binding.tvVersion.setText(
                StringUtils.INSTANCE.replaceAllStr(
                        //获取版本号
                        getString(R.string.jt_mine_version_number), PackageUtils.getVersion(requireActivity())));
        //清理缓存相关
        new Thread(() -> {
            // The size is computed on a worker thread and posted back with runOnUiThread, since
            // views may only be touched on the main thread. If the fragment detaches first,
            // requireActivity throws IllegalStateException, which lands in the catch below.
            try {
                String totalCacheSize = DataCleanManager.getCacheSize(FacebookSdk.getCacheDir());
                requireActivity().runOnUiThread(() -> {
                    // A formatted size of exactly "0.00MB" shows as a blank label rather than a
                    // zero figure; any other string, such as "1.25MB", is shown as returned.
                    if (Objects.equals("0.00MB", totalCacheSize)) {
                        binding.tvCacheSize.setText("");
                    } else {
                        binding.tvCacheSize.setText(totalCacheSize);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Posted back with runOnUiThread like the success path, if still attached.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> binding.tvCacheSize.setText(""));
                }
            }
        }).start();

    }

    /**
     * 各个控件监听
     */
    private void setChildListener() {
        //个人信息的点击事件
        binding.tvPersonalInfo.setOnClickListener(view -> {
            // When isFastClick returns true the tap is dropped; the same guard opens most
            // listeners below to ignore rapid repeat taps.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Logged in but profile not yet loaded: the tap only starts the fetch and returns, so
            // the user must tap again once it arrives. When logged out the profile screen still
            // opens, with a null userProfile extra.
            if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionId()) && userProfile == null) {
                reqUserInfo();
                return;
            }
            Intent intent = new Intent(requireActivity(), MyProfileActivity.class);
            intent.putExtra("userProfile", userProfile);
            // Request code 20000 is matched in onActivityResult, which refreshes name and phone
            // from the app-wide profile on RESULT_OK.
            startActivityForResult(intent, 20000);
        });
        //我的积分和会员
        binding.llIntegralsParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                // The tab switch and broadcast happen only when hosted by MainActivity; in any
                // other host a logged-in tap does nothing.
                if (requireActivity() instanceof MainActivity) {
                    //必须在当前节点切换tab再发送广播
                    ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationHelp);
                    // new Handler() binds to the main looper because click listeners run on the
                    // main thread; the broadcast goes out 50 ms after the tab switch rather than
                    // in the same call.
                    new Handler().postDelayed(() -> {
                        //进入积分与会员的界面
                        Intent intent = new Intent();
                        // goRedeem false is the only difference from the points-count tap below,
                        // which sends the same "ui.order.benefit" action with goRedeem true.
                        intent.putExtra("goRedeem", false);
                        intent.setAction("ui.order.benefit");
                        BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                    }, 50);
                }
            }
        });
        // Same flow as the points row above, differing only in the goRedeem extra.
        binding.tvIntegrals.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                if (requireActivity() instanceof MainActivity) {
                    //必须在当前节点切换tab再发送广播
                    ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationHelp);
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent();
                        //跳转并滑动到埋点位子
                        intent.putExtra("goRedeem", true);
                        intent.setAction("ui.order.benefit");
                        BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                    }, 50);
                }
            }
        });
        //我的账单
        binding.tvPendingBill.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                Intent intent = new Intent(requireActivity(), MyBillsActivity.class);
                startActivity(intent);
            }
        });
        //我的coupon
        binding.llCouponParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                Intent intent = new Intent(requireActivity(), MyCouponActivity.class);
                // Both extras are put as strings, so they must be read back with getStringExtra;
                // an int read of "Weight" would just get its default.
                intent.putExtra("Weight", "0");
                intent.putExtra("Type", "showMyVoucher");
                startActivity(intent);
            }
        });
        //我寄出的
        binding.clISentParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                if (requireActivity() instanceof MainActivity) {
                    //必须在当前节点切换tab再发送广播
                    ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationMyOrder);
                    new Handler().postDelayed(() -> {
                        //进入我的订单界面
                        Intent intent = new Intent();
                        // This listener sends type 1 and the received-orders listener sends type 2
                        // on the same action; that value is the only difference between the two
                        // broadcasts.
                        intent.putExtra("type", 1);
                        //区分是哪个页面跳转进入
                        intent.putExtra("isMePageEnter", true);
                        intent.setAction("ui.order.OrderFragment");
                        BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                    }, 50);
                }
            }
        });
        //我收到的
        binding.clIReceivedParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                if (requireActivity() instanceof MainActivity) {
                    //必须在当前节点切换tab再发送广播
                    ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationMyOrder);
                    new Handler().postDelayed(() -> {
                        //进入我的订单界面
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        //区分是哪个页面跳转进入
                        intent.putExtra("isMePageEnter", true);
                        intent.setAction("ui.order.OrderFragment");
                        BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                    }, 50);
                }
            }
        });
        //设置语言
        binding.rlLangParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), LanguageSettingActivity.class);
            startActivity(intent);
        });
        //清楚缓存
        binding.rlClearCacheParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            try {
                // The dialog is stored in the field so the OK listener can dismiss it; a
                // Resources.NotFoundException from the string lookups is caught, leaving the tap
                // without a dialog.
                dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Clear_cache_data), (String) getResources().getText(R.string.OK), view1 -> {
                    dialog.dismiss();
                    // Clears Glide's disk cache and the app's internal cache, then blanks the size
                    // label directly rather than recomputing the size.
                    GlideUtils.clearCacheDisk(getActivity());
                    DataCleanManager.cleanInternalCache(requireActivity());
                    binding.tvCacheSize.setText("");
                    ToastUtils.ToastShortCenter(requireActivity(), (String) getResources().getText(R.string.Clear_Cache_success));
                });
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        });
        //新闻推送
        binding.rlNewsPushParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                Intent intent = new Intent(requireActivity(), PushSettingActivity.class);
                startActivity(intent);
                // overridePendingTransition(0, 0) turns off the open animation for the
                // push-settings screen.
                requireActivity().overridePendingTransition(0, 0);
            }
        });
        //修改密码
        binding.rlChangePwdParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                Intent mIntent = new Intent(requireActivity(), SafeSettingActivity.class);
                // A session is already known to exist here, so only the userProfile test matters:
                // a missing profile starts a fetch and ends the tap, and the user taps again after
                // it loads.
                if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                    if (userProfile == null) {
                        reqUserInfo();
                        return;
                    }
                }
                if (userProfile != null) {
                    // The security screen receives only the profile's oldPwdFlag, under request
                    // code 20019.
                    mIntent.putExtra("oldPwdFlag", userProfile.oldPwdFlag);
                    startActivityForResult(mIntent, 20019);
                }
            }
        });
        //我的地址簿
        binding.tvAddressBook.setOnClickListener(view -> {
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                // Opens the address book by route string through TheRouter, with operationType 2,
                // instead of an explicit Intent.
                TheRouter.build("http://route/path/singleAddressBook")
                        .withInt("operationType", 2)
                        .navigation(requireActivity());
                requireActivity().overridePendingTransition(0, 0);
            }
        });
        //会员签到
        binding.tvSignIn.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                //跳转到会员签到界面
                startActivity(new Intent(requireActivity(), UserSignActivity.class));
            }
        });
        //邀请码
        binding.clInviteFriends.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
            } else {
                //跳转到我的邀请码
                startActivity(new Intent(requireActivity(), MyReferalCodeActivity.class));
            }
        });
        //隐私政策
        binding.tvPrivacyPolicy.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // The privacy page URL is not built into the app; getUrl looks it up from the server's
            // list on each tap.
            getUrl();
        });
        //分享
        binding.rlShareParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            showShare();
        });
        //检查app版本更新
        binding.rlUpdateVersionParent.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            //手动检查
            ConsoleManager.INSTANCE.updateAppCheck(requireActivity(), true);
        });
        //退出登录
        binding.tvQuit.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            //确认是否退出登录弹框
            AlertDialog dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
            DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Are_you_sure_logout_system), (String) getResources().getText(R.string.OK), view1 -> {
                // The logout listener is empty and the request is not awaited: the app restarts
                // right after the call is queued, so its response is never used here.
                SubscriberOnNextListener<Response> subscriberOnNextListener = response -> {
                };
                String requestEntity = new RequestDataEntity().toString();
                // Same lazy fetch of the inherited request object as in the request methods; with
                // none available the server logout is skipped, but local data is still cleared and
                // the app restarted.
                if (request == null) {
                    request = JtApplication.getInstance().getRequest();
                }
                if (request != null) {
                    request.loginOut(requestEntity, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
                }
                dialog.dismiss();
                //清除用户数据，保存登录前数据，重启app
                JtApplication.getInstance().restartAppAndClearData();
            });
        });
        //跳转登录
        binding.tvLoginBtn.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), FlutterLoginActivity.class);
            startActivity(intent);
        });

        //日志
        binding.tvVersion.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            try {
                // Tapping the version label uploads the logs through JTrack; any exception is
                // printed and the tap otherwise has no visible effect.
                JTrack.upload(requireActivity(), null, false, false, true);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("hgz_, 上传日志失败：" + e);
            }
        });

        binding.clWithdrawCoin.setOnClickListener(view -> {
            if (ViewClickUtils.isFastClick()){
                return;
            }
            // No login check here; this class makes the row visible only in withDrawAccess, which
            // onResume calls only when a session exists.
            Intent intent = new Intent(requireActivity(), ManageCoinActivity.class);
            startActivity(intent);
        });
    }

    /**
     * @Description: 请求用户信息
     */
    private void reqUserInfo() {
        // Responses that fail validateNotException or carry an empty data string leave the views
        // unchanged; a body that parses to null resets the coupon count to 0 and the level icon to
        // its default.
        SubscriberOnNextListener<Response> subscriberOnNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(requireActivity(), response)) {
                    if (response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data))
                        return;
                    RspUserProfile rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile.class);
                    if (rspUserProfile == null) {
                        String amount = String.format(getString(R.string.voucher_count), "0");
                        binding.tvCouponCount.setText(amount);
                        binding.ivIntegralsLevel.setImageResource(R.mipmap.icon_integrals_def);
                        return;
                    }
                    // Set before the view updates, so the personal-info and password taps stop
                    // refetching once this callback has run.
                    userProfile = rspUserProfile;
                    // Caches the profile app-wide, which onActivityResult later reads back through
                    // getUserProfile().
                    JtApplication.getInstance().setUser(userProfile);
                    // An empty name falls back to a placeholder string, and an empty phone number
                    // shows "-".
                    binding.tvUserName.setText(TextUtils.isEmpty(rspUserProfile.name) ? requireContext().getResources().getString(R.string.None_of_parameter) : rspUserProfile.name);
                    binding.tvPhoneNum.setText(!TextUtils.isEmpty(rspUserProfile.phoneNumber) ? StringFormatUtils.formatEmptyPhone(rspUserProfile.phoneNumber, "-") : "-");
                    if (!TextUtils.isEmpty(rspUserProfile.voucherQty)) {
                        String amount = String.format(getString(R.string.voucher_count), rspUserProfile.voucherQty);
                        binding.tvCouponCount.setText(amount);
                    } else {
                        String amount = String.format(getString(R.string.voucher_count), "0");
                        binding.tvCouponCount.setText(amount);
                    }
                    //设置用户级别
                    RspPointAndLevel rspPointAndLevel = MembershipUtil.memberLevel(getContext(), TextUtils.isEmpty(rspUserProfile.totalPoint) ? "0" : rspUserProfile.totalPoint);
                    if (rspPointAndLevel != null) {
                        binding.tvIntegralsLevel.setText(MembershipUtil.translateMember(getContext(), TextUtils.isEmpty(rspUserProfile.totalPoint) ? "0" : rspUserProfile.totalPoint));
                        // Level names are matched exactly; any other value, including null, gets
                        // the bronze emblem. When memberLevel returns null, the level label,
                        // emblem and points count all keep their previous values.
                        if (Objects.equals("Silver", rspPointAndLevel.memberLevel)) {
                            binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_silver);
                        } else if (Objects.equals("Gold", rspPointAndLevel.memberLevel)) {
                            binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_gold);
                        } else if (Objects.equals("Platinum", rspPointAndLevel.memberLevel)) {
                            binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_platinum);
                        } else if (Objects.equals("Diamond", rspPointAndLevel.memberLevel)) {
                            binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_diamond);
                        } else if (Objects.equals("SVIP", rspPointAndLevel.memberLevel)) {
                            binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_svip);
                        } else {
                            binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_bronze);
                        }
                        String currentPoint = !TextUtils.isEmpty(rspUserProfile.currentPoint) ? rspUserProfile.currentPoint : "0";
                        // Float.parseFloat throws NumberFormatException for a non-numeric
                        // currentPoint, which the catch below absorbs after name, phone, coupon
                        // and level are set. Any comma in the formatted value becomes a dot, so
                        // "1,250" displays as "1.250".
                        binding.tvIntegralsCount.setText(String.format(getString(R.string.jt_home_integrals), StringFormatUtils.formatNumberValueToFee(Float.parseFloat(currentPoint)).replaceAll(",", ".")));
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // withDrawAccess sends the same default ReqUserInfo body, serialised through
        // RequestDataEntity.toString.
        ReqUserInfo reqUserInfo = new ReqUserInfo();
        String requestEntity = new RequestDataEntity(reqUserInfo).toString();
        // request is inherited and may be null until first use; it is taken from JtApplication
        // once and then reused by every request method here. If it is still null, the call is
        // skipped silently.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUserPorfile(requestEntity, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
        }
    }

    /**
     * Any response that parses to a non-null RspOrderSign reveals the withdraw-coin row; nothing
     * in this class hides it again, so it stays shown for the life of the view.
     */
    private void withDrawAccess() {
        SubscriberOnNextListener<Response> subscriberOnNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(requireActivity(), response)) {
                    if (response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                        return;
                    }
                    RspOrderSign rspOrderSign = ResponseEntity.fromJson(response, RspOrderSign.class);
                    //根据接口结果判断是否显示
                    if (rspOrderSign != null) {
                        binding.clWithdrawCoin.setVisibility(View.VISIBLE);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqUserInfo reqUserInfo = new ReqUserInfo();
        String requestEntity = new RequestDataEntity(reqUserInfo).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.withDrawAccess(requestEntity, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the profile screen started with 20000; name and
        // phone come from JtApplication's cached profile, and the phone is formatted with
        // formatPhoneNumber here but formatEmptyPhone in reqUserInfo.
        if (requestCode == 20000 && resultCode == Activity.RESULT_OK) {
            binding.tvUserName.setText(JtApplication.getInstance().getUserProfile().name);
            //格式化手机号
            binding.tvPhoneNum.setText(TextUtils.isEmpty(JtApplication.getInstance().getUserProfile().phoneNumber) ? "-" : StringFormatUtils.formatPhoneNumber(JtApplication.getInstance().getUserProfile().phoneNumber));
            //是否修改了手机号，重启app
            boolean isEditNumber = data.getBooleanExtra("EditNumber", false);
            // A changed phone number restarts the app with its data cleared instead of refreshing
            // the views in place.
            if (isEditNumber) {
                JtApplication.getInstance().restartAppAndClearData();
            }
        }

        // Result codes -2 and -3 are custom values, distinct from RESULT_OK (-1) and
        // RESULT_CANCELED (0): -2 leads to the contact form, or to a login prompt when logged out,
        // and -3 to a call confirmation.
        if (requestCode == 20006) {
            if (resultCode == -2) {
                //这里需要先验证是否登录
                if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                    // Same prompt and login redirect as verdictLogin, built inline.
                    dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent theIntent = new Intent(requireActivity(), FlutterLoginActivity.class);
                            startActivity(theIntent);
                        }
                    });
                } else {
                    startActivity(new Intent(requireActivity(), ContactUsFormActivity.class));
                }
            }

            //调用电话
            if (resultCode == -3) {
                DialogUtils.showCustomOKCancelDialog(dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create(), "0212345678", (String) getResources().getText(R.string.Dial), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // ACTION_CALL places the call directly instead of opening the dialer;
                        // Android requires the CALL_PHONE permission for it.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0212345678"));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * 分享
     */
    public void showShare() {
        // Flags each share channel true or false for ShareImformationWindow; two of the seven are
        // set false.
        Map<String, Boolean> channelMap = new HashMap<String, Boolean>();
        channelMap.put("wxsession", false);// 微信好友
        channelMap.put("wxmoment", true);// 微信朋友圈
        channelMap.put("facebook", true);
        channelMap.put("twitter", true);
        channelMap.put("line", true);
        channelMap.put("whatsapp", true);
        channelMap.put("custom", false);//更多

        Map<String, String> infoMap = new HashMap<String, String>();
        // shareType "0" plus title, description and URL make up the shared content; title and
        // description come from resources, so they follow the app language.
        infoMap.put("shareType", "0");
        infoMap.put("shareTitle", getResources().getText(R.string.shareTitle).toString());
        infoMap.put("shareDescription", getResources().getText(R.string.shareDescription).toString());
        infoMap.put("shareUrl", "https://bit.ly/exampleapp");

        // Building the window is all this method does; it receives nsvMeParent as its parent view,
        // and its close listener dismisses it through the field.
        shareImformationgWindow = new ShareImformationWindow(requireActivity(), binding.nsvMeParent, channelMap, infoMap,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareImformationgWindow.dismiss();
                    }
                });
    }

    private String getJson(Context context, String fileName, String defaultName) throws IOException {
        File json = new File(fileName);
        if (json.exists()){
            fileName = defaultName;
        }
        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream inputStream = new FileInputStream(fileName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
        }
        return stringBuilder.toString();
    }

    /**
     * @Description: 未登录时提示先登录，确认后跳转登录界面
     */
    private void verdictLogin() {
        // Stores the prompt in the shared dialog field; OK dismisses it and opens the login
        // screen.
        dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
        DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Please_login_first), (String) getResources().getText(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent theIntent = new Intent(requireActivity(), FlutterLoginActivity.class);
                startActivity(theIntent);
            }
        });
    }

    private void getUrl() {
        SubscriberOnNextListener<Response> subscriberOnNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(requireActivity(), response)) {
                    if (null == response.body() || TextUtils.isEmpty(((ResponseEntity) response.body()).data))
                        return;
                    RspFaqList rspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                    // A null or empty list ends silently, with no message to the user.
                    if (rspFaqList == null || rspFaqList.faqList == null || rspFaqList.faqList.isEmpty())
                        return;
                    for (int i = 0; i < rspFaqList.faqList.size(); i++) {
                        // The first entry whose faqCode equals "TERMSAPPCUS" wins, and its siteUrl
                        // opens in a web view titled with the privacy string. If no entry matches,
                        // the tap has no visible result.
                        if (Objects.equals("TERMSAPPCUS", rspFaqList.faqList.get(i).faqCode)) {
                            String siteUrl = rspFaqList.faqList.get(i).siteUrl;
                            Intent intent = new Intent(requireActivity(), WebViewWithTopbarActivity.class);
                            intent.putExtra("URL", siteUrl);
                            intent.putExtra("shareTitle", getString(R.string.Privacy_and_policy));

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
            // This request sends no body, and its ProgressSubscriber gets an extra argument 1 that
            // the other requests here do not pass.
            request.getUrlList(new ProgressSubscriber<>(subscriberOnNextListener, requireActivity(), 1));
        }
    }

    /**
     * 获取订单总数
     */
    private void getOrderSum(String queryType) {
        SubscriberOnNextListener<Response> subscriberOnNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(requireActivity(), response)) {
                    if (null == response.body() || TextUtils.isEmpty(((ResponseEntity) response.body()).data))
                        return;
                    RspStatusAmountList rspStatusAmountList = ResponseEntity.fromJson(response, RspStatusAmountList.class);
                    RspStatusAmount rspStatusAmount;
                    // Only the first element of amounts is read; a missing or empty list leaves
                    // the counter unchanged.
                    if (rspStatusAmountList != null && rspStatusAmountList.amounts != null && rspStatusAmountList.amounts.size() > 0) {
                        rspStatusAmount = rspStatusAmountList.amounts.get(0);
                    } else {
                        return;
                    }
                    // "fromMe" writes the sent counter; any other queryType, which here can only
                    // be "toMe", writes the received counter.
                    if (Objects.equals("fromMe", queryType)) {
                        binding.tvISentCount.setText(rspStatusAmount.amount);
                    } else {
                        binding.tvIReceivedCount.setText(rspStatusAmount.amount);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        //请求参数在此修改
        ReqFindOrderStatusSum reqFindOrderStatusSum = new ReqFindOrderStatusSum();
        // Both bounds come from the current date, with offset -6 for the start and 0 for the end,
        // so the counted range moves each time onResume runs.
        reqFindOrderStatusSum.fromDate = StringFormatUtils.getDate(new Date(), -6); //开始时间
        reqFindOrderStatusSum.endDate = StringFormatUtils.getDate(new Date(), 0);//结束时间

        reqFindOrderStatusSum.queryType = queryType;//订单类型
        // Status "0", sources "1,2,3,4,5,6,7" and payment types 1 to 3 are the same for both
        // directions; only queryType differs between the two calls.
        reqFindOrderStatusSum.status = "0"; //订单状态
        //订单来源
        reqFindOrderStatusSum.source = "1,2,3,4,5,6,7";
        //添加查询支付类型
        reqFindOrderStatusSum.payPaymentTypeList.add(1);
        reqFindOrderStatusSum.payPaymentTypeList.add(2);
        reqFindOrderStatusSum.payPaymentTypeList.add(3);

        String requestEntity = new RequestDataEntity(reqFindOrderStatusSum).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.findOrderStatusSum(requestEntity, new ProgressSubscriber<>(subscriberOnNextListener, getActivity()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change, whether true or false, and detaches the floating view
        // either way; requireActivity throws IllegalStateException if this arrives before the
        // fragment is attached.
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("hgz1_, 我的 setUserVisibleHint：" + isVisibleToUser);
        //关闭浮窗
        FloatingView.get().detach(requireActivity());
    }
}
