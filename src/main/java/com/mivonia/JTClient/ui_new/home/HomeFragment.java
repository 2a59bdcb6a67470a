/*
 * Builds the home tab and keeps it in sync with the server, the local message database and the
 * login state. initView reads the saved language, sets up the notice flipper and starts one-shot
 * loads for the game entry, the service grid and the banner with its floating service button.
 * onResume refreshes the points block and the express-service tags, and setUserVisibleHint syncs
 * messages into the database, may pop one up, and reloads the notice ticker. Every request follows
 * one pattern: a SubscriberOnNextListener checks the response, parses the body, updates the
 * binding and catches any RuntimeException, using the request object fetched lazily from
 * JtApplication. The user profile is cached on JtApplication and read back by updateUnreadCount
 * and checkPhoneNumber, and many click handlers stop at verdictLogin when the session id is empty.
 */
package com.mivonia.JTClient.ui_new.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.BannerImageAdapter;
import com.mivonia.JTClient.adapter.LargeSizeBannerAdapter;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.bean.ReqParamLangBean;
import com.mivonia.JTClient.bean.RespFloatingBtnBean;
import com.mivonia.JTClient.bean.RespGameListBean;
import com.mivonia.JTClient.bean.RespNotifyBean;
import com.mivonia.JTClient.bean.RespSentServerBean;
import com.mivonia.JTClient.bean.Row;
import com.mivonia.JTClient.bean.Rows;
import com.mivonia.JTClient.databinding.FragmentHomeBinding;
import com.mivonia.JTClient.databinding.ItemCommonFunctionRvLayoutBinding;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.db.MessageEntity;
import com.mivonia.JTClient.greenDao.MessageEntityDao;
import com.mivonia.JTClient.model.Request.ReqDeliveryService;
import com.mivonia.JTClient.model.Request.ReqMyMessage;
import com.mivonia.JTClient.model.Request.ReqUserInfo;
import com.mivonia.JTClient.model.Response.RspBanner;
import com.mivonia.JTClient.model.Response.RspBannerInfo;
import com.mivonia.JTClient.model.Response.RspDeliveryService;
import com.mivonia.JTClient.model.Response.RspDeliveryServices;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspMessageList;
import com.mivonia.JTClient.model.Response.RspOnlineService;
import com.mivonia.JTClient.model.Response.RspPointAndLevel;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity;
import com.mivonia.JTClient.multipleflutters.HelpCenterActivity;
import com.mivonia.JTClient.multipleflutters.NearByActivity;
import com.mivonia.JTClient.multipleflutters.NearByHmsActivity;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForGameActivity;
import com.mivonia.JTClient.ui.coupon.MyCouponActivity;
import com.mivonia.JTClient.ui.home.CaptureActivity;
import com.mivonia.JTClient.ui.home.MessageImageActivity;
import com.mivonia.JTClient.ui.home.MessagesListActivity;
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity;
import com.mivonia.JTClient.ui.home.adapter.SentServerAdapter;
import com.mivonia.JTClient.ui.home.sweepstakes.WebviewCommonActivity;
import com.mivonia.JTClient.ui.member.UserSignActivity;
import com.mivonia.JTClient.ui.orderpay.MyBillsActivity;
import com.mivonia.JTClient.ui_new.MainActivity;
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.DisplayUtil;
import com.mivonia.JTClient.util.MembershipUtil;
import com.mivonia.JTClient.util.PackageUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.floating_view.FloatingMagnetView;
import com.mivonia.JTClient.widget.floating_view.FloatingView;
import com.therouter.TheRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * Lifecycle hooks drive the loads: initView sends the first-show requests, setListener wires the
 * static buttons, and onResume and setUserVisibleHint repeat the loads that must stay current.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private String TAG = "HomeFragment";
    private AlertDialog dialog;
    /**
     * Counts calls to iniMidBanner since the last initView. Only the call that raises it to 1
     * sends the banner request, and later calls return early until initView resets it to 0.
     */
    private int loadingCountBannerFirstShow = 0;               //轮播图
    /**
     * Last profile seen by this fragment, set from a profile response or copied from the
     * JtApplication cache before it is read.
     */
    private RspUserProfile userProfile;
    /**
     * Set once in initView from the saved "language" preference, falling back to the device locale
     * language. It is sent with the game, notice and service requests.
     */
    private String language;
    /**
     * One-shot gate for initServiceRv. initView sets it to true and the first initServiceRv call
     * clears it, so the service grid and its indicator dots are built once per view setup.
     */
    private Boolean isSentServerFirstShow = false;
    /**
     * Holds the title of the chosen online service so it can be written into the floating button's
     * label.
     */
    private String onLineServiceTitle = "";                             //客服标题
    /**
     * Express-service details from the last findExpressServiceDetail response; the same list is
     * also saved to preferences.
     */
    private ArrayList<RspDeliveryService> rspDeliveryServices;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. Only the mini game page is launched through it. A
     * RESULT_OK result with a non-null Intent whose "point" extra equals "1" switches the main
     * screen to its help tab and then asks for the redeem view.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        return;
                    }
                    // Any other "point" value, a missing extra or a non-MainActivity host leaves
                    // the screen as it is.
                    if (Objects.equals(data.getStringExtra("point"), "1")) {
                        if (requireActivity() instanceof MainActivity) {
                            ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationHelp);

                            // The broadcast is posted 50 ms after otherJumpEnter instead of being
                            // sent inline. goRedeem true here matches the integral exchange
                            // button, while the points button sends false.
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent();
                                intent.putExtra("goRedeem", true);
                                intent.setAction("ui.order.benefit");
                                BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                            }, 50);
                        }
                    }
                }
            });

    @Override
    public void initView() {
        // Runs once per view setup; the resets below are what allow the one-shot loaders to fire
        // again for a new view.
        super.initView();

        Context applicationContext = JtApplication.getInstance().getApplicationContext();
        // The preference value is cast to String, so the stored entry and the default must both be
        // strings.
        language = (String) SharePreferenceUitls.get(applicationContext, "language", getResources().getConfiguration().locale.getLanguage());

        // The notice flipper starts on its own and swaps messages every 7000 ms, so each notice
        // stays visible for seven seconds, with the pop animations between them.
        binding.tvNotifyContent.setAutoStart(true);
        binding.tvNotifyContent.setInAnimation(requireContext(), R.anim.pop_enter_anim);
        binding.tvNotifyContent.setOutAnimation(requireContext(), R.anim.pop_exit_anim);
        binding.tvNotifyContent.setFlipInterval(7000);
        // Reset the first-show gates before the loaders below run, so iniMidBanner raises the
        // counter to 1 and sends its request, and initServiceRv passes its flag check.
        loadingCountBannerFirstShow = 0;
        isSentServerFirstShow = true;
        // Shows the unread badge from whatever profile is already cached, before any network reply
        // arrives.
        updateUnreadCount();

        // The game entry, service grid and banner load in parallel; none of them depends on
        // another's response.
        getGameInfo();
        initServiceRv();
        iniMidBanner();
    }

    /**
     * Sets up the draggable customer-service button from one online-service entry. Nothing is
     * shown unless servicesUrl is non-empty. The image falls back to null when imageUrl is empty,
     * and the label is only set when a title exists and the floating view already has a view to
     * write into.
     */
    private void getFloatView(RspOnlineService rspOnlineService) {
        if (rspOnlineService == null) {
            return;
        }

        if (rspOnlineService.servicesUrl != null && !rspOnlineService.servicesUrl.equals("")) {
            //加载动图
            if (rspOnlineService.imageUrl != null && !rspOnlineService.imageUrl.equals("")) {
                // FloatingView is a singleton, so adding here affects every screen that later
                // attaches it. setUserVisibleHint attaches it to this activity.
                FloatingView.get().add(rspOnlineService.imageUrl);
            } else {
                FloatingView.get().add(null);
            }

            //客服标题
            if (rspOnlineService.title != null && !rspOnlineService.title.equals("")) {
                onLineServiceTitle = rspOnlineService.title;

                // getView can be null when the button has not been attached yet; in that case the
                // title is kept only in onLineServiceTitle.
                FloatingMagnetView floatView = FloatingView.get().getView();
                if (floatView != null) {
                    AppCompatTextView tvOnlineService = floatView.findViewById(R.id.tvOnlineService);
                    tvOnlineService.setText(onLineServiceTitle);
                }
            }

            //浮标点击事件
            FloatingView.get().listener(view -> {
                // Click handler of the floating button: drops rapid repeat taps, logs the click
                // event, then opens the service URL in the top-bar web view.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }

                BuriedPoint.INSTANCE.onEventClick("Home", "01000020", "Call Center Button", "02000005");

                // Login is enforced only when loginRequired is exactly "1"; any other value,
                // including null, lets a guest open the page.
                if (Objects.equals(rspOnlineService.loginRequired, "1")) {
                    if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                        verdictLogin();
                        return;
                    }
                }
                // goBackOnce and the optional shareTitle are passed through to
                // WebViewWithTopbarActivity unchanged.
                Intent webviewIntent = new Intent(requireActivity(), WebViewWithTopbarActivity.class);
                webviewIntent.putExtra("URL", rspOnlineService.servicesUrl);
                webviewIntent.putExtra("goBackOnce", true);
                if (rspOnlineService.title != null && !rspOnlineService.title.equals("")) {
                    webviewIntent.putExtra("shareTitle", rspOnlineService.title);
                }
                startActivity(webviewIntent);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile request runs only with a session; its reply also refreshes the unread badge.
        if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
            initLevel();
        }

        // Guests see the login prompt block and logged-in users see the points block; only one of
        // the two is visible at a time.
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
            binding.llLoginParent.setVisibility(View.VISIBLE);
            binding.llLoginAndIntegralsParent.setVisibility(View.GONE);
            binding.tvLoginBtn.setOnClickListener(v -> {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(requireActivity(), FlutterLoginActivity.class);
                startActivity(intent);
            });
        } else {
            binding.llLoginParent.setVisibility(View.GONE);
            binding.llLoginAndIntegralsParent.setVisibility(View.VISIBLE);
        }

        // Express-service details are fetched on every resume, whether or not a session exists.
        initServiceTypeDetailsRv();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("dbg1_, 首页 setUserVisibleHint：" + isVisibleToUser);
        // The hint can arrive while the fragment is not attached; requireActivity would throw
        // then, so the method stops first.
        if (!isAdded()) {
            return;
        }
        if (requireActivity() == null) {
            return;
        }

        // Hiding the tab does nothing here; the floating button stays attached until another
        // screen attaches it.
        if (isVisibleToUser) {
            getNews();
            getViewFlipperNews();
            // Re-attaching on each show moves the shared floating button onto this activity's
            // window.
            FloatingView.get().attach(requireActivity());
            iniMidBanner();
        }
    }

    /**
     * Loads the floating game entry. When the server marks it shown and gives a jump URL, it loads
     * the winner marquee, shows the animated logo and makes the card, marquee and logo open the
     * game page for logged-in users.
     */
    private void getGameInfo() {
        if (!isAdded() || getActivity() == null || requireActivity().isDestroyed()) {
            return;
        }
        // Runs when the reply arrives; every early return leaves the game card in its layout
        // default state.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                RespFloatingBtnBean respBean = ResponseEntity.fromJson(response, RespFloatingBtnBean.class);
                // Boolean.TRUE.equals treats a null isShow as false, so the entry stays hidden
                // unless the server sends true.
                if (respBean == null || !Boolean.TRUE.equals(respBean.isShow()) ||
                        respBean.getJumpUrl() == null || TextUtils.isEmpty(respBean.getJumpUrl())) {
                    return;
                }
                if (TextUtils.isEmpty(respBean.getJumpUrl())) {
                    ToastUtils.show(requireActivity(), getString(R.string.No_data));
                    return;
                }
                // The winner list is requested only after the entry is confirmed, so the marquee
                // never loads for a hidden game card.
                getGameText();
                // If the animation URL fails to load, the listener swaps in the bundled game.json
                // asset instead.
                binding.logoGame.setFailureListener(result -> binding.logoGame.setAnimation("game.json"));
                binding.logoGame.setAnimationFromUrl(respBean.getImgUrlBigBanner());
                binding.gameCard.setVisibility(View.VISIBLE);
                // The card passes the "Buka Paket" onEvent extra; the marquee and logo open the
                // same URL without it. activityCode is added only when the server sent one.
                binding.gameCard.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                        verdictLogin();
                        return;
                    }
                    Intent intent = new Intent(requireActivity(), WebviewCommonActivity.class);
                    intent.putExtra("dynamicUrl", respBean.getJumpUrl());
                    intent.putExtra("onEvent", "Buka Paket");
                    if (respBean.getActivityCode() != null) {
                        intent.putExtra("activityCode", respBean.getActivityCode());
                    }
                    startActivity(intent);
                });

                // Same navigation as the card, kept on the marquee text so tapping the scrolling
                // winner names also opens the game.
                binding.marqueeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                            verdictLogin();
                            return;
                        }
                        Intent intent = new Intent(requireActivity(), WebviewCommonActivity.class);
                        intent.putExtra("dynamicUrl", respBean.getJumpUrl());
                        if (respBean.getActivityCode() != null) {
                            intent.putExtra("activityCode", respBean.getActivityCode());
                        }
                        startActivity(intent);
                    }
                });

                binding.logoGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                            verdictLogin();
                            return;
                        }
                        Intent intent = new Intent(requireActivity(), WebviewCommonActivity.class);
                        intent.putExtra("dynamicUrl", respBean.getJumpUrl());
                        if (respBean.getActivityCode() != null) {
                            intent.putExtra("activityCode", respBean.getActivityCode());
                        }
                        startActivity(intent);
                    }
                });

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // The request body wraps only the language.
        ReqParamLangBean build = new ReqParamLangBean(language);
        String params = new RequestDataEntity(build).toString();
        // The request field is fetched lazily from the application; if it is still null the call
        // is skipped and nothing on screen changes.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        // ProgressSubscriber receives the activity, so the reply is delivered to the listener
        // above.
        request.getHomeFloatingBtn(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
    }

    /**
     * Fetches the recent winners and scrolls their award names in the marquee. An empty or missing
     * list hides both the marquee and its background.
     */
    private void getGameText() {
        if (!isAdded() || getActivity() == null || requireActivity().isDestroyed()) {
            return;
        }
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                List<RespGameListBean> respGameListBeans = ResponseEntity.fromJsonList(response, new TypeToken<List<RespGameListBean>>() {
                }.getType());

                // An empty list hides the marquee rather than leaving stale names from a previous
                // load.
                if (respGameListBeans == null || respGameListBeans.size() == 0) {
                    binding.gameTextBg.setVisibility(View.GONE);
                    binding.marqueeTv.setVisibility(View.GONE);
                    return;
                }

                // Names are joined with a trailing space each, so awards "A" and "B" become "A B
                // ". A null award name is appended as the text "null".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < respGameListBeans.size(); i++) {
                    stringBuilder.append(respGameListBeans.get(i).getAwardName()).append(" ");
                }
                binding.gameTextBg.setVisibility(View.VISIBLE);
                binding.marqueeTv.setVisibility(View.VISIBLE);
                binding.marqueeTv.setText(stringBuilder.toString());
                // start begins the scroll only after the text is set, so the marquee measures the
                // full string.
                binding.marqueeTv.start();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqParamLangBean build = new ReqParamLangBean(language);
        String params = new RequestDataEntity(build).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.getWinList(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
    }


    //获取滚动消息
    private void getViewFlipperNews() {
        // Loads the scrolling notice bar. Any failure, empty body, null parse or empty row list
        // hides the bar, so a failed refresh never leaves an empty bar on screen.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    binding.rlViewFlipperParent.setVisibility(View.GONE);
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    binding.rlViewFlipperParent.setVisibility(View.GONE);
                    return;
                }
                RespNotifyBean respNotifyBean = ResponseEntity.fromJson(response, RespNotifyBean.class);
                if (respNotifyBean == null) {
                    binding.rlViewFlipperParent.setVisibility(View.GONE);
                    return;
                }

                List<Row> rows = respNotifyBean.getRows();
                if (rows == null || rows.isEmpty()) {
                    binding.rlViewFlipperParent.setVisibility(View.GONE);
                    return;
                }
                initVF(rows);
            } catch (RuntimeException e) {
                e.printStackTrace();
                binding.rlViewFlipperParent.setVisibility(View.GONE);
            }
        };
        // The notice request reuses ReqDeliveryService only to carry the language.
        ReqDeliveryService reqQueryAdvertisingInformation = new ReqDeliveryService(language);
        String params = new RequestDataEntity(reqQueryAdvertisingInformation).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.queryAdvertisingManagementInformation(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));

    }

    /**
     * Rebuilds the flipper with one single-line TextView per notice row. A tap opens the row's
     * advertUrl in the top-bar web view, after the same login check used by the floating button.
     */
    private void initVF(List<Row> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // Flipping stops and old children are removed first; without this, each refresh on
        // becoming visible would append a duplicate set of notices.
        binding.tvNotifyContent.stopFlipping();
        binding.tvNotifyContent.removeAllViews();

        for (Row row : list) {
            TextView textView = new TextView(requireContext());
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_464646));
            // Html.fromHtml followed by toString keeps only the plain text, so tags and styling in
            // the notice content are dropped.
            textView.setText(Html.fromHtml(row.getAdvertisingContent()).toString());
            textView.setTextSize(14);
            textView.setMaxLines(1);
            textView.setPadding(4, 0, 0, 0);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Rows without an advertUrl still display but ignore taps.
            textView.setOnClickListener(v -> {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(row.getAdvertUrl())) {
                    return;
                }
                if (Objects.equals(row.getLoginRequired(), "1")) {
                    if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                        verdictLogin();
                        return;
                    }
                }

                Intent intent = new Intent(getContext(), WebViewWithTopbarActivity.class);
                intent.putExtra("URL", row.getAdvertUrl());
                startActivity(intent);
            });
            binding.tvNotifyContent.addView(textView);

        }

        //设置广告条可以显示了
        binding.rlViewFlipperParent.setVisibility(View.VISIBLE);
        // The bar is made visible before flipping starts; the 7000 ms interval comes from
        // initView.
        binding.tvNotifyContent.startFlipping();

    }

    //****************************************************************************************************************************//
    //******** ************ ************  常用功能Rv ************ ************ ************//
    //****************************************************************************************************************************//
    private int pageCount = 0;

    /**
     * Pager adapter over pages that are already built. It adds and removes the given views instead
     * of inflating them, and uses each view itself as the page key.
     */
    private class CommonFunctionPagerAdapter extends PagerAdapter {

        private List<View> list;

        /**
         * Must be called before the adapter is set on a pager, because getCount reads this list.
         * initServiceRv calls it just before setAdapter.
         */
        void data(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Page keys are the views themselves, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view object is added back each time the pager recreates the page, so the
            // container must have removed it first in destroyItem.
            View view = list.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // Removing the view on destroy keeps it free to be added again if the user returns to
            // that page.
            container.removeView((View) object);
        }
    }

    /**
     * Last parsed service-grid response, stored by initServiceRv.
     */
    private RespSentServerBean respSentServerBean = null;
    private CommonFunctionPagerAdapter commonFunctionPagerAdapter;

    //Service List
    private void initServiceRv() {
        // Runs once per view setup: the flag is cleared before the request, so a repeat call while
        // it is still in flight returns here.
        if (!isSentServerFirstShow) {
            return;
        }
        isSentServerFirstShow = false;
        // Every error branch hides the page indicator, so a failed load shows no dots.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    binding.llViewPagerIndicator.setVisibility(View.GONE);
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    binding.llViewPagerIndicator.setVisibility(View.GONE);
                    return;
                }
                RespSentServerBean respSentServerBean = ResponseEntity.fromJson(response, RespSentServerBean.class);
                if (respSentServerBean == null) {
                    binding.llViewPagerIndicator.setVisibility(View.GONE);
                    return;
                }
                // The parsed response is stored on the field only after it parses; an earlier
                // failure keeps the previous value.
                this.respSentServerBean = respSentServerBean;
                List<Rows> rows = respSentServerBean.getRows();
                List<SentServerAdapter> commonFunctionAdapters = new ArrayList<>();
                if (rows == null || rows.isEmpty()) {
                    binding.llViewPagerIndicator.setVisibility(View.GONE);
                    return;
                }


                // The adapter is reused across loads; only its page list is replaced.
                if (commonFunctionPagerAdapter == null) {
                    commonFunctionPagerAdapter = new CommonFunctionPagerAdapter();
                }


                // Eight services fit on a page, in four columns. The branches equal a ceiling
                // division: 8 rows give 1 page, 16 give 2 and 17 give 3. Empty lists already
                // returned, so the count is at least 1.
                if (rows.size() <= 8) {
                    pageCount = 1;
                } else if (rows.size() % 8 == 0) {
                    pageCount = rows.size() / 8;
                } else {
                    pageCount = (rows.size() / 8) + 1;
                }

                // Dots appear only when there is more than one page.
                if (pageCount > 1) {
                    binding.llViewPagerIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding.llViewPagerIndicator.setVisibility(View.GONE);
                }


                // Each page gets its own SentServerAdapter, its own inflated grid and one
                // indicator dot, added in page order so dot i matches page i.
                ArrayList<View> list = new ArrayList<>();
                for (int index = 0; index < pageCount; index++) {
                    SentServerAdapter commonFunctionAdapter = new SentServerAdapter();
                    commonFunctionAdapters.add(commonFunctionAdapter);
                    // Inflated without a parent because the pager adapter attaches the view later.
                    View view = getLayoutInflater().inflate(R.layout.item_common_function_rv_layout, null);
                    ItemCommonFunctionRvLayoutBinding itemCommonFunctionRvLayoutBinding = ItemCommonFunctionRvLayoutBinding.bind(view);
                    RecyclerView vRecyclerView = itemCommonFunctionRvLayoutBinding.rvCommonFunction;

                    // Four columns, so a full page of eight shows as two rows.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
                    vRecyclerView.setLayoutManager(gridLayoutManager);
                    vRecyclerView.setAdapter(commonFunctionAdapters.get(index));
                    list.add(view);

                    // The first dot starts selected to match page 0; later dots get a 2 dp left
                    // margin as spacing.
                    ImageFilterView imageFilterView = new ImageFilterView(requireActivity());
                    if (index == 0) {
                        imageFilterView.setImageResource(R.drawable.icon_banner_selected_dot);
                    } else {
                        imageFilterView.setImageResource(R.drawable.icon_banner_def_dot);
                        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        margin.leftMargin = DisplayUtil.dp2px(2);
                        imageFilterView.setLayoutParams(margin);
                    }
                    binding.llViewPagerIndicator.addView(imageFilterView);


                    // Page index selects rows [index*8, (index+1)*8), with the end clamped to the
                    // row count. With 17 rows page 2 gets subList(16, 17), one item. subList is a
                    // view onto the response list.
                    int dataIndex = index * 8;
                    int ddIndex = (index + 1) * 8;
                    if (ddIndex > rows.size()) {
                        ddIndex = rows.size();
                    }
                    commonFunctionAdapters.get(index).setList(rows.subList(dataIndex, ddIndex));
                }

                // data is set before setAdapter because getCount reads the list as soon as the
                // pager binds.
                commonFunctionPagerAdapter.data(list);
                binding.viewpager.setAdapter(commonFunctionPagerAdapter);
                // Only page selection matters: it moves the highlighted dot to the new page.
                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        commonFunctionSelectStatus(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            } catch (RuntimeException e) {
                e.printStackTrace();
                binding.llViewPagerIndicator.setVisibility(View.GONE);
            }
        };
        // The service grid request carries only the language.
        ReqDeliveryService reqDeliveryService = new ReqDeliveryService(language);
        String params = new RequestDataEntity(reqDeliveryService).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.queryCustomerAPPManagement(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
    }

    //Service types and their details
    private void initServiceTypeDetailsRv() {
        // Fetches express-service detail tags and keeps them both in memory and in preferences
        // under "ExpressServiceDetailTags". A null details list leaves both stores as they were.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                RspDeliveryServices rspDeliveryService = ResponseEntity.fromJson(response, RspDeliveryServices.class);
                if (rspDeliveryService == null) {
                    return;
                }
                if (rspDeliveryService.details == null) {
                    return;
                }
                // Field and preference are written together, so they hold the same list after a
                // successful reply.
                rspDeliveryServices = rspDeliveryService.details;
                SharePreferenceUitls.setDataList(requireActivity(), "ExpressServiceDetailTags", rspDeliveryServices);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqDeliveryService reqDeliveryService = new ReqDeliveryService(language);
        String params = new RequestDataEntity(reqDeliveryService).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.findExpressServiceDetail(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
    }

    /**
     * Highlights the dot for the selected page and resets the rest.
     */
    private void commonFunctionSelectStatus(int newPosition) {
        if (pageCount <= 0) {
            return;
        }

        for (int i = 0; i < pageCount; i++) {
            // Child i is taken as the dot for page i, which holds because initServiceRv adds
            // exactly one dot per page in order.
            ImageFilterView imageFilterView = (ImageFilterView) binding.llViewPagerIndicator.getChildAt(i);
            if (newPosition == i) {
                imageFilterView.setImageResource(R.drawable.icon_banner_selected_dot);
            } else {
                imageFilterView.setImageResource(R.drawable.icon_banner_def_dot);
            }
        }
    }

    @Override
    public void setListener() {
        // Fades the top bar from transparent to white as the page scrolls, switching icons and
        // search box style to the dark set once past 10 px.
        binding.nsvParent.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Between 11 and 255 px the scroll offset is the alpha: at scrollY 128 the bar is
            // white at alpha 128, roughly half opaque. The offset range matches argb's 0 to 255
            // alpha.
            if (10 < scrollY && scrollY <= 255) {
                binding.llTopTitleParent.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                binding.tvWaybillSearchDes.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_1F2021));
                binding.ivSearch.setImageResource(R.drawable.icon_search);
                binding.imgBtnScan.setImageResource(R.drawable.icon_san);
                binding.ivMsg.setImageResource(R.drawable.icon_notify);
                binding.rlWaybillSearchParent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_cir_8_f3f3f3_bor_e9e9e9_1));
                binding.rlMsgParent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_cir_8_f3f3f3_bor_e9e9e9_1));
            } else if (scrollY > 255) {
                // Past 255 px the alpha stays at full opacity, the same dark styling as the fading
                // band.
                binding.llTopTitleParent.setBackgroundColor(Color.argb(255, 255, 255, 255));
                binding.tvWaybillSearchDes.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_1F2021));
                binding.ivSearch.setImageResource(R.drawable.icon_search);
                binding.imgBtnScan.setImageResource(R.drawable.icon_san);
                binding.ivMsg.setImageResource(R.drawable.icon_notify);
                binding.rlWaybillSearchParent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_cir_8_f3f3f3_bor_e9e9e9_1));
                binding.rlMsgParent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_cir_8_f3f3f3_bor_e9e9e9_1));
            } else {
                // At 10 px or less the bar is fully transparent and the white icons and
                // translucent dark backgrounds are used over the header art.
                binding.llTopTitleParent.setBackgroundColor(Color.argb(0, 255, 255, 255));
                binding.tvWaybillSearchDes.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_FFFFFF));
                binding.ivSearch.setImageResource(R.drawable.icon_search_white);
                binding.imgBtnScan.setImageResource(R.drawable.icon_san_white);
                binding.ivMsg.setImageResource(R.drawable.icon_notify_white);
                binding.rlWaybillSearchParent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_cir_8_1f2021_40));
                binding.rlMsgParent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_cir_8_1f2021_40));
            }
        });

        //Tracking parcel
        binding.rlWaybillSearchParent.setOnClickListener(v -> {
            // Parcel tracking and scanning are open to guests; no session check is done for them.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), TrackingOrderFindActivity.class);
            startActivity(intent);
        });

        //Scan
        binding.imgBtnScan.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), CaptureActivity.class);
            startActivity(intent);
        });

        //Notification Message
        binding.rlMsgParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Messages need a session because the unread list is filtered by customer id.
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }
            Intent intent = new Intent(requireActivity(), MessagesListActivity.class);
            startActivity(intent);
        });

        //user point
        binding.llIntegralsParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }
            // Points switch to the help tab and then broadcast with goRedeem false, unlike
            // integral exchange which sends true. Outside MainActivity the tap does nothing.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationHelp);
                // Posted 50 ms after the tab switch, as in the other benefit jumps.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("goRedeem", false);
                    intent.setAction("ui.order.benefit");
                    BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                }, 50);
            }
        });

        //My Voucher
        binding.llCouponParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), MyCouponActivity.class);
            intent.putExtra("Weight", "0");
            intent.putExtra("Type", "showMyVoucher");
            startActivity(intent);

        });

        //Pick Up
        binding.llPickupParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }

            BuriedPoint.INSTANCE.onEventClick("Home", "01000020", "Pick Up", "02000001");

            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }
            // Pick Up passes operation type 0 and Drop Off passes 1; checkPhoneNumber forwards it
            // to the next screen.
            checkPhoneNumber(0);
        });

        //Drop Off
        binding.llDeliveryParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }

            BuriedPoint.INSTANCE.onEventClick("Home", "01000020", "Drop Off", "02000002");

            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }
            // Same flow as Pick Up with operation type 1.
            checkPhoneNumber(1);
        });


        //calculate shipping fee
        binding.llFreightParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Navigation is resolved by TheRouter from the route path, with this fragment as the
            // source.
            TheRouter.build("http://route/path/queryFreight")
                    .navigation(this);
        });

        //nearby location
        binding.llNearbySiteParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }

            // Both fine and coarse location are requested; the nearby screen opens only when the
            // callback reports they were granted.
            PermissionUtil.requestPermission(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtil.CallBack() {
                @Override
                public void requestCallback(boolean status) {
                    if (status) {
                        Intent intent;
                        // Devices with Google Play services use NearByActivity. Without them, HMS
                        // availability picks NearByHmsActivity, and if neither service is
                        // available NearByActivity is still used.
                        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity());
                        if (ConnectionResult.SUCCESS != result) {
                            // Google Play services unavailable: use the HMS page if HMS is available
                            int hmsResult = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(requireActivity());
                            if (ConnectionResult.SUCCESS == hmsResult) {
                                intent = new Intent(requireActivity(), NearByHmsActivity.class);
                            } else {
                                intent = new Intent(requireActivity(), NearByActivity.class);
                            }
                        } else {
                            intent = new Intent(requireActivity(), NearByActivity.class);
                        }
                        startActivity(intent);
                    }
                }

                @Override
                public void onForwardToSettings() {
                    // When the user must grant the permission in system settings, only a centred
                    // toast explains why.
                    ToastUtils.ToastShortCenter(requireActivity(), requireActivity().getResources().getString(R.string.permission_location));
                }
            });
        });

        //mini game
        binding.llMiniGameParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }
            // Uses the device locale language instead of the saved language field. The legacy "in"
            // code that Java reports for Indonesian becomes "id", and "zh" becomes "zh-Hans";
            // other codes pass through unchanged.
            String language = getResources().getConfiguration().locale.getLanguage();
            if (Objects.equals("in", language)) {
                language = "id";
            } else if (Objects.equals("zh", language)) {
                language = "zh-Hans";
            }
            // The session id and mapped language travel as query parameters of the game URL.
            String url = "https://minigame.example/?sessionid=" + JtApplication.getInstance().getSessionId() + "&language=" + language;
            Intent intent = new Intent(requireActivity(), WebViewWithTopbarForGameActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("shareTitle", getString(R.string.open_game));
            // Launched through activityResultLauncher so the game's "point" result can send the
            // user to the redeem view.
            activityResultLauncher.launch(intent);

        });

        //sign in
        binding.clSignInParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }

            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }
            Intent intent = new Intent(requireActivity(), UserSignActivity.class);
            startActivity(intent);
        });

        binding.llInternationalSearchParent.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Opens the FAQ entry whose code matches; guests may use it.
            getUrl("TRACKINTERAPPCUS");
        });

        //integral exchange
        binding.llIntegralExchange.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }

            // Integral exchange sends goRedeem true, the same jump the mini game result triggers.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).otherJumpEnter(R.id.navigationHelp);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("goRedeem", true);
                    intent.setAction("ui.order.benefit");
                    BroadCastManager.getInstance().sendBroadCast(requireActivity(), intent);
                }, 50);
            }

        });

        //pending bill
        binding.tvPendingBill.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                verdictLogin();
                return;
            }

            Intent intent = new Intent(requireActivity(), MyBillsActivity.class);
            startActivity(intent);
        });

        //help center
        binding.clHelpCenter.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), HelpCenterActivity.class);
            startActivity(intent);
        });


    }

    /**
     * Fetches the profile and fills the points block: voucher count, level name and emblem,
     * current points, then the unread badge. A null profile shows zero vouchers and the bronze
     * emblem.
     */
    private void initLevel() {
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                RspUserProfile rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile.class);
                // A null parse keeps the old cached profile and shows the fallback values.
                if (rspUserProfile == null) {
                    String amount = String.format(getString(R.string.voucher_count), "0");
                    binding.tvCouponCount.setText(amount);

                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_bronze);
                    return;
                }
                // The profile is also cached on the application. checkPhoneNumber and
                // updateUnreadCount read it back through getUserProfile.
                userProfile = rspUserProfile;
                JtApplication.getInstance().setUser(userProfile);
                //Voucher count
                if (!TextUtils.isEmpty(rspUserProfile.voucherQty)) {
                    String amount = String.format(getString(R.string.voucher_count), rspUserProfile.voucherQty);
                    binding.tvCouponCount.setText(amount);
                } else {
                    String amount = String.format(getString(R.string.voucher_count), "0");
                    binding.tvCouponCount.setText(amount);
                }

                //user point
                RspPointAndLevel pointAndLevel = MembershipUtil.memberLevel(getContext(), TextUtils.isEmpty(rspUserProfile.totalPoint) ? "0" : rspUserProfile.totalPoint);

                // If no level can be computed, voucher count is shown but level, points and badge
                // are left as they were.
                if (pointAndLevel == null) {
                    return;
                }

                //会员等级
                binding.tvIntegralsLevel.setText(MembershipUtil.translateMember(getContext(), TextUtils.isEmpty(rspUserProfile.totalPoint) ? "0" : rspUserProfile.totalPoint));
                // Level strings are matched exactly; an unknown or null level, including "Bronze",
                // gets the bronze emblem.
                if (Objects.equals("Silver", pointAndLevel.memberLevel)) {
                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_silver);
                } else if (Objects.equals("Gold", pointAndLevel.memberLevel)) {
                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_gold);
                } else if (Objects.equals("Platinum", pointAndLevel.memberLevel)) {
                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_platinum);
                } else if (Objects.equals("Diamond", pointAndLevel.memberLevel)) {
                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_diamond);
                } else if (Objects.equals("SVIP", pointAndLevel.memberLevel)) {
                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_svip);
                } else {
                    binding.ivIntegralsLevel.setImageResource(R.mipmap.emblem_bronze);
                }

                // An empty currentPoint counts as "0".
                String integralsCount = !TextUtils.isEmpty(rspUserProfile.currentPoint) ? rspUserProfile.currentPoint : "0";
                // The formatter's commas become dots, so a grouped value such as 1,234 displays as
                // 1.234. A non-numeric point string makes parseFloat throw, which the outer catch
                // absorbs after the level and vouchers are already shown.
                integralsCount = StringFormatUtils.formatNumberValueToFee(Float.parseFloat(integralsCount)).replaceAll(",", ".");
                binding.tvIntegralsCount.setText(String.format(getString(R.string.jt_home_integrals), integralsCount));

                //系统消息
                updateUnreadCount();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        // ReqUserInfo is sent with no fields set here.
        ReqUserInfo reqUserInfo = new ReqUserInfo();
        String params = new RequestDataEntity(reqUserInfo).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.getUserPorfile(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));
    }

    //****************************************************************************************************************************//
    //******** *********** ************  中部轮播图 ************  ************ ************//
    //****************************************************************************************************************************//
    private RspBannerInfo rspBannerInfo;
    /**
     * Copy of the last non-empty banner list handed to the banner view; it is cleared and refilled
     * on each successful banner load.
     */
    private ArrayList<RspBanner> bannerArr = new ArrayList<>();

    /**
     * Loads banners and online services from one request. The counter lets only the first call
     * after initView through; later calls from setUserVisibleHint return before any request.
     */
    private void iniMidBanner() {
        // Pre-increment then check: first call counts 1 and continues, the second counts 2 and
        // stops.
        ++loadingCountBannerFirstShow;
        if (loadingCountBannerFirstShow >= 2) {
            return;
        }
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                RspBannerInfo rspBannerInfo = ResponseEntity.fromJson(response, RspBannerInfo.class);
                if (rspBannerInfo == null) {
                    return;
                }
                //banner
                this.rspBannerInfo = rspBannerInfo;
                // An empty or missing banner list keeps the banners already shown.
                if (rspBannerInfo.banners != null && !rspBannerInfo.banners.isEmpty()) {
                    bannerArr.clear();
                    bannerArr.addAll(rspBannerInfo.banners);
                    initBanner(bannerArr);
                }


                //在线客服
                if (rspBannerInfo.onlineServices != null && !rspBannerInfo.onlineServices.isEmpty()) {
                    // Takes the first online service whose android flag is "1"; the return ends
                    // the loop, so later matches are ignored.
                    for (int i = 0; i < rspBannerInfo.onlineServices.size(); i++) {
                        RspOnlineService rspOnlineService = rspBannerInfo.onlineServices.get(i);

                        if (Objects.equals(rspOnlineService.android, "1")) {
                            getFloatView(rspOnlineService);
                            return;
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        String params = new RequestDataEntity().toString();
        // onError is overridden with an empty body, so a failed banner request produces no
        // reaction here.
        ProgressSubscriber<Response<ResponseEntity>> subscriber = new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, requireActivity()) {
            @Override
            public void onError(Throwable e) {

            }
        };
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.findBannerInfo(params, subscriber);
    }

    /**
     * Configures the auto-looping banner: starts at item 0, advances every 3000 ms and follows
     * this fragment's lifecycle, so looping pauses and resumes with it.
     */
    private void initBanner(ArrayList<RspBanner> bannerArr) {
        binding.banner.setStartPosition(0)
                .setAdapter(new BannerImageAdapter(bannerArr), true)
                .isAutoLoop(true)
                .setLoopTime(3000)
                .setIndicator(binding.indicator, false)
                .addBannerLifecycleObserver(HomeFragment.this)//添加生命周期观察者
                .setOnBannerListener((data, position) -> {
                    // Clicks look up rspBannerInfo.banners by position; that list holds the same
                    // entries as bannerArr because both are set from the same response. Banners
                    // without a URL ignore clicks.
                    if (!TextUtils.isEmpty(rspBannerInfo.banners.get(position).BannerURL)) {
                        if (Objects.equals(rspBannerInfo.banners.get(position).loginRequired, "1")) {
                            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                                verdictLogin();
                                return;
                            }
                        }


                        try {

                            // Store links carrying a package id open the app or its store page;
                            // other store links open in an external viewer.
                            if (rspBannerInfo.banners.get(position).BannerURL.contains("play.google")) {
                                if (rspBannerInfo.banners.get(position).BannerURL.contains("apps/details?id=")) {
                                    String packageName = rspBannerInfo.banners.get(position).BannerURL;
                                    // The prefix length equals the index where "apps/details?id="
                                    // starts, and 16 is that marker's length, so idStart points
                                    // just past it. With the marker at index 30, the id starts at
                                    // 46 and runs to the end of the URL.
                                    int idStart = packageName.substring(0, packageName.indexOf("apps/details?id=")).length() + 16;
                                    int idEnd = packageName.length();
                                    String item = packageName.substring(idStart, idEnd);
                                    launchapp(item);
                                } else {
                                    Uri uri = Uri.parse(rspBannerInfo.banners.get(position).BannerURL);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            } else if (rspBannerInfo.banners.get(position).BannerURL.contains("//wa.me/")) {
                                // Links containing "//wa.me/" are handed to the system viewer
                                // instead of the in-app web view.
                                Uri uri = Uri.parse(rspBannerInfo.banners.get(position).BannerURL);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } else {
                                // All other links open in the in-app web view, with the banner
                                // title as share title.
                                Intent bannerIntent = new Intent(requireActivity(), WebViewWithTopbarActivity.class);
                                bannerIntent.putExtra("URL", rspBannerInfo.banners.get(position).BannerURL);
                                bannerIntent.putExtra("shareTitle", rspBannerInfo.banners.get(position).Title);
                                startActivity(bannerIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
    }

    /**
     * True when the display is taller than wide, i.e. portrait.
     */
    private boolean getScreenDirection() {
        DisplayMetrics metric = requireActivity().getResources().getDisplayMetrics();
        return metric.heightPixels > metric.widthPixels;
    }

    //****************************************************************************************************************************//
    //******** ************ ************  轮播图Rv ************ ************ ************//
    //****************************************************************************************************************************//
    private LargeSizeBannerAdapter largeSizeBannerAdapter = null;

    /**
     * Sets up a horizontal list of large banners backed by bannerArr. The adapter is created once
     * and reused; with no banners it is attached empty.
     */
    private void initRv() {
        binding.rvBannerLargeSize.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        if (largeSizeBannerAdapter == null) {
            largeSizeBannerAdapter = new LargeSizeBannerAdapter();
        }
        binding.rvBannerLargeSize.setAdapter(largeSizeBannerAdapter);

        if (bannerArr == null || bannerArr.isEmpty()) {
            return;
        }
        largeSizeBannerAdapter.setList(bannerArr);
    }

    //获取系统消息未读数量
    public void updateUnreadCount() {
        // Counts unread, undeleted local messages for the cached profile's customer id and shows
        // the count on the badge. Without a cached profile the badge is hidden.
        if (JtApplication.getInstance().getUserProfile() == null) {
            binding.tvMsgCount.setVisibility(View.GONE);
            return;
        }
        userProfile = JtApplication.getInstance().getUserProfile();

        // The filter matches on isDelete 0, isRead 0 and the current user's cusId, so messages
        // stored for another account are not counted.
        List<MessageEntity> unreadList = DaoManager.getInstance().getDaoSession().getMessageEntityDao().queryBuilder().where(MessageEntityDao.Properties.IsDelete.eq(0)).where(MessageEntityDao.Properties.IsRead.eq(0)).where(MessageEntityDao.Properties.CusId.eq(userProfile.id)).list();
        if (unreadList == null || unreadList.isEmpty()) {
            binding.tvMsgCount.setVisibility(View.GONE);
            return;
        }
        binding.tvMsgCount.setVisibility(View.VISIBLE);

        // Counts over 99 display as "99+": 100 unread shows "99+", while 42 shows "42".
        if (unreadList.size() > 99) {
            binding.tvMsgCount.setText("99+");
            return;
        }
        binding.tvMsgCount.setText(String.valueOf(unreadList.size()));
    }


    //按faqCode查找url并打开
    private void getUrl(String faqCode) {
        // Fetches the FAQ list and opens the first entry whose faqCode equals the requested code.
        // A code with no match does nothing.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                RspFaqList rspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                if (rspFaqList == null) {
                    return;
                }
                if (rspFaqList.faqList == null) {
                    return;
                }
                for (int i = 0; i < rspFaqList.faqList.size(); i++) {
                    if (Objects.equals(faqCode, rspFaqList.faqList.get(i).faqCode)) {
                        final String url = rspFaqList.faqList.get(i).siteUrl;
                        //跳转到WebViewWithTopbarActivity，然后加载获取到的url
                        Intent intent = new Intent(getContext(), WebViewWithTopbarActivity.class);
                        intent.putExtra("URL", url);
                        // Only the "IMCJNTEXPRESS" entry gets a share title; the single caller
                        // here passes "TRACKINTERAPPCUS", so the page opens without one.
                        if (Objects.equals("IMCJNTEXPRESS", faqCode)) {
                            intent.putExtra("shareTitle", getString(R.string.ask_jeni_whatsapp));
                        }
                        startActivity(intent);
                        return;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        // This subscriber gets an extra argument of 1, unlike the others in this class.
        ProgressSubscriber<Response<ResponseEntity>> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, requireActivity(), 1);

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.getUrlList(subscriber);
    }

    /**
     * Starts the installed app by its launcher intent, or opens its store page when the package is
     * not installed.
     */
    private void launchapp(String item) {
        if (isAppInstalled(requireActivity(), item)) {
            startActivity(requireActivity().getPackageManager().getLaunchIntentForPackage(item));
        } else {
            goToMarket(requireActivity(), item);
        }
    }

    /**
     * Builds the store details link for the package and opens it; any failure to start the viewer
     * is ignored.
     */
    private void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * getPackageInfo throws when the package is not installed; the catch turns that into null and
     * thus false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the "please login first" dialog. OK dismisses it and opens the login screen.
     */
    private void verdictLogin() {
        // The dialog is kept in a field so the OK listener can dismiss it; onActivityResult reuses
        // the same field for its dialog.
        dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
        String mes = (String) getResources().getText(R.string.Please_login_first);

        String okStr = (String) getResources().getText(R.string.OK);
        DialogUtils.showCustomOKCancelDialog(dialog, mes, okStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(requireActivity(), FlutterLoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * On result code -3, shows a dialog with a fixed number and a Dial button that places a call
     * to it with ACTION_CALL.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are handled only by the superclass.
        if (resultCode == -3) {
            dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
            String mes = "02100000000";

            String okStr = (String) getResources().getText(R.string.Dial);
            DialogUtils.showCustomOKCancelDialog(dialog, mes, okStr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:02100000000"));
                    startActivity(intent);
                }
            });
        }
    }


    //消息页面自动弹窗
    private void getNews() {
        // Syncs the server's message list into the local database, then refreshes the unread
        // badge. Messages are matched by id: unknown ids are inserted as unread, unshown and
        // undeleted, while known ones only get hasRate, itemSource and cusId refreshed.
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }
                if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                    return;
                }
                RspMessageList rspMessageList = ResponseEntity.fromJson(response, RspMessageList.class);

                // Loads every stored message only to tell whether the table is empty; that choice
                // selects the per-row lookup or the plain insert loop.
                List<MessageEntity> messageEntityList = DaoManager.getInstance().getDaoSession().loadAll(MessageEntity.class);

                //服务端还是有数据的
                if (rspMessageList != null && rspMessageList.rows != null && rspMessageList.rows.size() > 0) {
                    //本地已有消息
                    if (messageEntityList != null && messageEntityList.size() > 0) {
                        for (int j = 0; j < rspMessageList.rows.size(); j++) {
                            // Per server row, the local table is queried by id to decide insert or
                            // update.
                            List<MessageEntity> messageList = DaoManager.getInstance().getDaoSession().queryBuilder(MessageEntity.class).where(MessageEntityDao.Properties.Id.eq(rspMessageList.rows.get(j).id)).list();
                            //有则更新，无则添加
                            if (messageList == null || messageList.size() == 0) {
                                // New rows start unread, undeleted and not yet popped up, which
                                // makes them candidates for the badge and for the popup chosen in
                                // onCompleted.
                                MessageEntity newMessage = new MessageEntity();
                                newMessage.isRead = 0;
                                newMessage.isDelete = 0;
                                newMessage.isShow = 0;
                                newMessage.id = rspMessageList.rows.get(j).id;
                                newMessage.imageUrl = rspMessageList.rows.get(j).imageUrl;
                                newMessage.loginRequired = rspMessageList.rows.get(j).loginRequired;
                                newMessage.advertUrl = rspMessageList.rows.get(j).advertUrl;
                                newMessage.receiverName = rspMessageList.rows.get(j).receiverName;
                                newMessage.signTime = rspMessageList.rows.get(j).signTime;
                                newMessage.createAt = rspMessageList.rows.get(j).createAt;
                                newMessage.releaseBy = rspMessageList.rows.get(j).releaseBy;
                                newMessage.content = rspMessageList.rows.get(j).content;
                                newMessage.rateOrderId = rspMessageList.rows.get(j).rateOrderId;
                                newMessage.hasRate = rspMessageList.rows.get(j).hasRate;
                                newMessage.evaluateType = rspMessageList.rows.get(j).evaluateType;
                                newMessage.itemSource = rspMessageList.rows.get(j).itemSource;

                                // Empty validFrom, validTo or createAt is stored as 0; otherwise
                                // formatDetailTime converts the string.
                                if (TextUtils.isEmpty(rspMessageList.rows.get(j).validFrom)) {
                                    newMessage.validFrom = 0;
                                } else {
                                    newMessage.validFrom = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(j).validFrom);
                                }

                                if (TextUtils.isEmpty(rspMessageList.rows.get(j).validTo)) {
                                    newMessage.validTo = 0;
                                } else {
                                    newMessage.validTo = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(j).validTo);
                                }


                                if (TextUtils.isEmpty(rspMessageList.rows.get(j).createAt)) {
                                    newMessage.createDate = 0;
                                } else {
                                    newMessage.createDate = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(j).createAt);
                                }
                                // An untitled message that carries a rateOrderId gets the
                                // localized "Rate Our Service" title.
                                if (TextUtils.isEmpty(rspMessageList.rows.get(j).title) && !TextUtils.isEmpty(rspMessageList.rows.get(j).rateOrderId)) {
                                    newMessage.title = getResources().getString(R.string.Rate_Our_Service);
                                } else {
                                    newMessage.title = rspMessageList.rows.get(j).title;
                                }
                                // cusId is set only when a profile with an id is cached; otherwise
                                // the message is saved without an owner and updateUnreadCount will
                                // not count it.
                                if (JtApplication.getInstance().getUserProfile() != null && JtApplication.getInstance().getUserProfile().id != null) {
                                    newMessage.cusId = JtApplication.getInstance().getUserProfile().id;
                                }
                                DaoManager.getInstance().getDaoSession().getMessageEntityDao().insert(newMessage);
                            } else {
                                // Existing rows keep their read, delete and show flags; only
                                // rating state, source and owner are refreshed from the server.
                                for (MessageEntity messageEntity : messageList) {
                                    if (messageEntity.id.equals(rspMessageList.rows.get(j).id)) {
                                        messageEntity.hasRate = rspMessageList.rows.get(j).hasRate;
                                        messageEntity.itemSource = rspMessageList.rows.get(j).itemSource;
                                        if (JtApplication.getInstance().getUserProfile() != null && JtApplication.getInstance().getUserProfile().id != null) {
                                            messageEntity.cusId = JtApplication.getInstance().getUserProfile().id;
                                        }
                                        DaoManager.getInstance().getDaoSession().update(messageEntity);
                                    }
                                }
                            }
                        }
                    } else {
                        // Empty local table: every server row is inserted directly, with the same
                        // defaults and conversions as the insert branch above.
                        for (int i = 0; i < rspMessageList.rows.size(); i++) {
                            MessageEntity newMessage = new MessageEntity();
                            newMessage.isRead = 0;
                            newMessage.isDelete = 0;
                            newMessage.isShow = 0;
                            newMessage.id = rspMessageList.rows.get(i).id;
                            newMessage.title = rspMessageList.rows.get(i).title;
                            newMessage.imageUrl = rspMessageList.rows.get(i).imageUrl;
                            newMessage.loginRequired = rspMessageList.rows.get(i).loginRequired;
                            newMessage.advertUrl = rspMessageList.rows.get(i).advertUrl;
                            newMessage.receiverName = rspMessageList.rows.get(i).receiverName;
                            newMessage.signTime = rspMessageList.rows.get(i).signTime;
                            newMessage.createAt = rspMessageList.rows.get(i).createAt;
                            newMessage.releaseBy = rspMessageList.rows.get(i).releaseBy;
                            newMessage.content = rspMessageList.rows.get(i).content;
                            newMessage.rateOrderId = rspMessageList.rows.get(i).rateOrderId;
                            newMessage.hasRate = rspMessageList.rows.get(i).hasRate;
                            newMessage.evaluateType = rspMessageList.rows.get(i).evaluateType;
                            newMessage.itemSource = rspMessageList.rows.get(i).itemSource;

                            if (TextUtils.isEmpty(rspMessageList.rows.get(i).validFrom)) {
                                newMessage.validFrom = 0;
                            } else {
                                newMessage.validFrom = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(i).validFrom);
                            }

                            if (TextUtils.isEmpty(rspMessageList.rows.get(i).validTo)) {
                                newMessage.validTo = 0;
                            } else {
                                newMessage.validTo = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(i).validTo);
                            }
                            if (TextUtils.isEmpty(rspMessageList.rows.get(i).createAt)) {
                                newMessage.createDate = 0;
                            } else {
                                newMessage.createDate = StringFormatUtils.formatDetailTime(rspMessageList.rows.get(i).createAt);
                            }
                            if (TextUtils.isEmpty(rspMessageList.rows.get(i).title) && !TextUtils.isEmpty(rspMessageList.rows.get(i).rateOrderId)) {
                                newMessage.title = getResources().getString(R.string.Rate_Our_Service);
                            } else {
                                newMessage.title = rspMessageList.rows.get(i).title;
                            }
                            if (JtApplication.getInstance().getUserProfile() != null && JtApplication.getInstance().getUserProfile().id != null) {
                                newMessage.cusId = JtApplication.getInstance().getUserProfile().id;
                            }
                            DaoManager.getInstance().getDaoSession().getMessageEntityDao().insert(newMessage);
                        }
                    }
                }

                //系统消息
                updateUnreadCount();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // The message request identifies the platform and the installed app version.
        ReqMyMessage reqMyMessage = new ReqMyMessage();
        reqMyMessage.system = "android";
        reqMyMessage.version = PackageUtils.getVersion(requireActivity());
        String params = new RequestDataEntity(reqMyMessage).toString();
        // After the request completes, picks at most one message to pop up automatically.
        ProgressSubscriber<Response<ResponseEntity>> subscriber = new ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, requireActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Current time as fourteen digits from year to second, read as a double; because
                // the digits run from largest unit to smallest, numeric order follows time order.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String dateTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                double newDateValue = Double.parseDouble(dateTime);
                // Candidates are unread, undeleted, never shown and valid until at least now. A
                // message stored with validTo 0 never qualifies.
                List<MessageEntity> messageList = DaoManager.getInstance().getDaoSession().getMessageEntityDao().queryBuilder().where(MessageEntityDao.Properties.ValidTo.ge(newDateValue)).where(MessageEntityDao.Properties.IsDelete.eq(0)).where(MessageEntityDao.Properties.IsRead.eq(0)).where(MessageEntityDao.Properties.IsShow.eq(0)).list();
                if (messageList == null || messageList.size() <= 0) return;
                // Only the first match is shown per completion, and it is marked shown before the
                // popup starts, so it will not pop up again.
                MessageEntity messageEntity = messageList.get(0);
                messageEntity.isShow = 1;
                DaoManager.getInstance().getDaoSession().update(messageEntity);
                Intent messageImageIntent = new Intent(requireActivity(), MessageImageActivity.class);
                messageImageIntent.putExtra("MessageId", messageEntity.id);
                startActivity(messageImageIntent);
            }

            // Errors are ignored, so onCompleted and the popup step do not run on failure.
            @Override
            public void onError(Throwable e) {
            }
        };

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request == null) {
            return;
        }
        request.findMyMessage(params, subscriber);
    }


    /**
     * Routes Pick Up (0) or Drop Off (1). Users without a phone number go to the phone tips screen
     * with the operation type; others open the express screen with that type preselected.
     */
    private void checkPhoneNumber(int operationType) {
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();
            // An empty phone number sends the user to add one before any order screen opens.
            if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                Intent intent = new Intent(requireActivity(), SetPhoneNumberTipsActivity.class);
                intent.putExtra("operationType", operationType);
                startActivity(intent);
                return;
            }

            // The operation type travels as tabOperationType to the express route.
            TheRouter.build("http://route/path/singleExpress")
                    .withInt("tabOperationType", operationType)
                    .navigation();
        } else {
            //用户还没有信息，获取一下用户个人信息
            SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
                // No cached profile: fetch it, cache it on JtApplication, then apply the same
                // phone check. A failed or empty reply leaves the tap with no effect.
                try {
                    if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                        return;
                    }
                    if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                        return;
                    }
                    RspUserProfile rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile.class);
                    if (rspUserProfile == null) {
                        return;
                    }
                    userProfile = rspUserProfile;
                    JtApplication.getInstance().setUser(userProfile);

                    if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                        Intent intent = new Intent(requireActivity(), SetPhoneNumberTipsActivity.class);
                        intent.putExtra("operationType", operationType);
                        startActivity(intent);
                        return;
                    }

                    TheRouter.build("http://route/path/singleExpress")
                            .withInt("tabOperationType", operationType)
                            .navigation();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            };

            // The profile request here is sent with an empty RequestDataEntity.
            String params = new RequestDataEntity().toString();
            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request == null) {
                return;
            }
            request.getUserPorfile(params, new ProgressSubscriber<>(subscriberOnNextListener, requireActivity()));

        }

    }

}
