/*
 * onCreate first restores the saved session id, user profile and popover flag from the JTUserInfo
 * preferences. It then initializes the database, version console, logging and analytics in that
 * order, and marks initialization finished. Other code reaches the object through the static
 * getInstance, which stays null until onCreate runs. The login setters write through to the same
 * preferences, while the province/city/area data lives only in memory. Activity tracking uses the
 * shared ActivityManager.activities collection, which restart and exit depend on.
 */
package com.mivonia.JTClient.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.model.AppConfig;
import com.mivonia.JTClient.model.Request.ReqWidgetDate;
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.RetrofitRequest;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.UUIDUtils;
import com.mivonia.JTClient.version.ConsoleManager;
import com.zenvetix.android.log.JTLog;
import com.zenvetix.android.log.LogConfig;
import com.zenvetix.android.log.LogPublicField;
import com.zenvetix.android.log.env.CountryHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineGroup;

/**
 * 应用入口：保存登录信息（sessionid、用户，重启后从 JTUserInfo 恢复）、省市区缓存、Activity 栈，
 * 并初始化数据库、版本更新、日志、埋点模块
 */
public class JtApplication extends Application {

    /**
     * 登录信息保存的 SharedPreferences 文件
     */
    private static final String USER_TABLE = "JTUserInfo";

    /**
     * Set in onCreate. getAppContext dereferences it, so it throws NullPointerException if called
     * before onCreate.
     */
    private static JtApplication instance;

    private RetrofitRequest request;
    private String sessionId;
    private RspUserProfile user;
    private String whetherPopover;
    private RspProCityAreas proCityAreas;
    /**
     * Starts as an empty map. setProCityAreasMap replaces the reference rather than copying
     * entries.
     */
    private Map<String, String> proCityAreasMap = new HashMap<>();
    private final AppConfig config = new AppConfig();
    private FlutterEngineGroup engines;
    /**
     * Becomes true once the init calls in onCreate have finished. initDone sets it as well.
     */
    private boolean finishInited = false;

    public static JtApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The login fields are restored before any module init, so the getters already return the
        // saved values while the init calls below run.
        sessionId = (String) SharePreferenceUitls.load(USER_TABLE, "sessionid");
        user = (RspUserProfile) SharePreferenceUitls.load(USER_TABLE, "user");
        whetherPopover = (String) SharePreferenceUitls.load(USER_TABLE, "whetherPopover");
        DaoManager.getInstance().init(this);
        ConsoleManager.INSTANCE.initTerminal(this);
        // The public log fields include the package name, a device id from UUIDUtils, the device
        // model and brand, and the first supported ABI, falling back to CPU_ABI when
        // SUPPORTED_ABIS is empty.
        JTLog.init(this, new LogConfig(), new LogPublicField(getPackageName(),
                        UUIDUtils.INSTANCE.getUniqueDeviceId(this), "V3.27.0", Build.MODEL, Build.BRAND,
                        Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI, "Android", Build.VERSION.SDK_INT, null),
                2, CountryHost.IDN, false);
        AppLog.init(this, new InitConfig(BuriedPoint.INSTANCE.appId(), "Android"));
        finishInited = true;
    }

    /**
     * Created lazily on the first call and reused after that.
     */
    public RetrofitRequest getRequest() {
        if (request == null) {
            request = new RetrofitRequest();
        }
        return request;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Writes through to the JTUserInfo preferences under "sessionid", so onCreate can restore the
     * value after a restart.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        SharePreferenceUitls.save(USER_TABLE, "sessionid", sessionId);
    }

    /**
     * Lower-case alias of getSessionId. Both name pairs share one field and one preference key.
     */
    public String getSessionid() {
        return getSessionId();
    }

    public void setSessionid(String sessionid) {
        setSessionId(sessionid);
    }

    /**
     * 没有 getUser()：ContextWrapper 已有同名方法（返回 UserHandle），读取用户用 getUserProfile()
     */
    public void setUser(RspUserProfile user) {
        this.user = user;
        SharePreferenceUitls.save(USER_TABLE, "user", user);
    }

    public RspUserProfile getUserProfile() {
        return user;
    }

    public String getWhetherPopover() {
        return whetherPopover;
    }

    public void setWhetherPopover(String whetherPopover) {
        this.whetherPopover = whetherPopover;
        SharePreferenceUitls.save(USER_TABLE, "whetherPopover", whetherPopover);
    }

    public RspProCityAreas getProCityAreas() {
        return proCityAreas;
    }

    public void setProCityAreas(RspProCityAreas proCityAreas) {
        this.proCityAreas = proCityAreas;
    }

    public Map<String, String> getProCityAreasMap() {
        return proCityAreasMap;
    }

    public void setProCityAreasMap(Map<String, String> proCityAreasMap) {
        this.proCityAreasMap = proCityAreasMap;
    }

    public AppConfig getConfig() {
        return config;
    }

    /**
     * 小组件查询参数，取自当前用户
     */
    public ReqWidgetDate getReqWidgetDate() {
        // With no logged-in user, an empty request is returned. Otherwise the request carries the
        // user's id, area code and phone number.
        return user == null ? new ReqWidgetDate() : new ReqWidgetDate(user.id, user.areaCode, user.phoneNumber);
    }

    /**
     * The Flutter engine group is created on the first call and kept for the application's
     * lifetime.
     */
    public FlutterEngineGroup getEngines() {
        if (engines == null) {
            engines = new FlutterEngineGroup(this);
        }
        return engines;
    }

    /**
     * Activities must call createActivity and destroyActivity in pairs, because isActivityStarted,
     * isAppExist and exitApp all read this shared collection.
     */
    public void createActivity(Activity activity) {
        ActivityManager.activities.add(activity);
    }

    public void destroyActivity(Activity activity) {
        ActivityManager.activities.remove(activity);
    }

    public boolean isActivityStarted(Class<?> cls) {
        for (Activity activity : ActivityManager.activities) {
            // An exact class match is required, so a subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public boolean isAppExist() {
        // Accurate only if every live activity registered itself through createActivity.
        return !ActivityManager.activities.isEmpty();
    }

    public boolean isFinishInited() {
        return finishInited;
    }

    public void initDone() {
        finishInited = true;
    }

    /**
     * 关闭所有页面，从启动页重新进入
     */
    public void restartApp() {
        // The intent is fetched before exitApp finishes the activities. If it is null, the app is
        // closed and not reopened.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        exitApp();
        if (intent != null) {
            // NEW_TASK is required when starting from the Application context. CLEAR_TASK removes
            // any remaining task, so the launch activity starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * 清除用户数据（保留语言等登录前数据），重启app
     */
    public void restartAppAndClearData() {
        sessionId = null;
        user = null;
        whetherPopover = null;
        // The fields are nulled first so no getter returns the old login meanwhile. commit, unlike
        // apply, completes the write before restartApp runs.
        getSharedPreferences(USER_TABLE, MODE_PRIVATE).edit().clear().commit();
        restartApp();
    }

    public void exitApp() {
        // A copy is iterated so the loop is unaffected if entries leave the shared collection
        // while activities finish.
        for (Activity activity : new ArrayList<>(ActivityManager.activities)) {
            activity.finish();
        }
    }
}
