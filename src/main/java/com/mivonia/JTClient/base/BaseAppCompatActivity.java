/*
 * Gives the app's view-binding activities a shared setup: it routes the base context through
 * SetLanguageUtil, draws edge to edge and spaces content for the system bars, registers with the
 * application object and inflates the binding named by the subclass's type argument. onCreate then
 * calls initOperation, initView, initData, observe and setListener in that order, so subclasses
 * override those hooks, not onCreate. onDestroy unregisters the activity.
 */
package com.mivonia.JTClient.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.network.RetrofitRequest;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.SetLanguageUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseAppCompatActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Inflated by reflection from the type argument the subclass gives directly. If that fails it
     * stays null and no content view is set.
     */
    public VB binding;

    /**
     * 全局使用的网络请求框架
     */
    protected RetrofitRequest request;

    /**
     * 主题颜色，为-1时使用透明状态栏
     */
    public int themeColor = R.color.color_FFFFFF;
    // 沉浸式状态栏
    private ImmersionBar bar;

    /**
     * Attaches the context returned by SetLanguageUtil.checkLanguage, so resource lookups in this
     * activity go through it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(SetLanguageUtil.checkLanguage(newBase));
    }

    /**
     * 是否设置状态栏的padding值
     */
    public boolean setStatusBarPadding() {
        return true;
    }

    /**
     * 初始始化完成Activity才允许进入程序，如果因为某些情况没有完成整个Application就彻底杀了app再进来
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is cleared before super.onCreate because Android 8.0 rejects a fixed
        // orientation on translucent or floating activities during creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Log.i("BaseActivity：", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // Draws behind the system bars, so the listener below must supply the spacing the window
        // no longer adds.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewGroup group = (ViewGroup) this.findViewById(
                Window.ID_ANDROID_CONTENT);
        group.setBackgroundColor(getColor(R.color.white)); //设置内容区背景色
        ViewCompat.setOnApplyWindowInsetsListener(group, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Example: a 24 px status bar and a 48 px navigation bar give top padding 24 and
            // bottom padding 48, or top 0 when setStatusBarPadding returns false.
            v.setPadding(systemBars.left, setStatusBarPadding() ? systemBars.top : 0, systemBars.right, systemBars.bottom);
            // In that case the title bar's top margin takes the inset instead, but only in layouts
            // that contain title_bar_ll.
            if (!setStatusBarPadding()) {
                View titleBarView = findViewById(R.id.title_bar_ll);
                if (titleBarView != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleBarView.getLayoutParams();
                    params.topMargin = systemBars.top;
                    titleBarView.setLayoutParams(params);
                }
            }
            return insets;
        });
        // Only an initialized application registers the activity and supplies request. Otherwise
        // the app is restarted, request stays null and onCreate carries on.
        if (JtApplication.getInstance().isFinishInited()) {
            JtApplication.getInstance().createActivity(this);
            request = JtApplication.getInstance().getRequest();
        } else {
            // 重启app
            System.out.println("hgz_, BaseAppCompatActivity - onCreate() isFinishInited == false");
            JtApplication.getInstance().restartApp();
        }
        if (this.bar == null) {
            this.bar = ImmersionBar.with(this);
        }
        // 处理返回键
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    // The default back action finishes. A callback added later, as in the main
                    // activity, runs instead, since the dispatcher uses the most recently added
                    // enabled one.
                    @Override
                    public void handleOnBackPressed() {
                        backPressed();
                    }
                });
        // Inflation comes first so binding is ready in every hook, and bar already exists here for
        // initOperation.
        setContentView();
        initOperation();
        initView();
        initData();
        observe();
        setListener();
    }

    /**
     * 初始化操作
     */
    public void initOperation() {
        super.invalidateOptionsMenu();
        System.out.println("hgz_, initOperation() themeColor：" + themeColor);
        // themeColor is read during onCreate, so subclasses must set it in a field initializer or
        // constructor. A value of -1 selects the transparent status bar.
        if (themeColor == -1) {
            initStatusBar();
        } else {
            initStatusBarColor(themeColor);
        }
    }

    /**
     * 处理系统的返回键
     */
    public void backPressed(){
        finish();
    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化视图
     */
    public void initView() {
    }

    /**
     * 观察数据变化
     */
    public void observe() {
    }

    /**
     * 设置监听
     */
    public void setListener() {
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    public void initStatusBar() {
        // Each status bar method queues settings that take effect only at init, and it does
        // nothing until onCreate has created bar.
        if (bar != null) {
            bar.transparentStatusBar();//透明状态栏
            bar.statusBarDarkFont(true);
            bar.navigationBarColor(R.color.color_FFFFFF);
            bar.navigationBarDarkIcon(true);
            bar.init();
        }
    }

    /**
     * 初始化状态栏颜色
     */
    public void initStatusBarColor(int themeColor) {
        if (bar != null) {
            // themeColor is handed over as is, so it holds a color resource id, like the default,
            // not a resolved color.
            bar.statusBarColor(themeColor);
            bar.statusBarDarkFont(true);
            bar.navigationBarColor(R.color.color_FFFFFF);
            bar.navigationBarDarkIcon(true);
            bar.init();
        }
    }

    /**
     * 设置标题到顶
     */
    public static void setTitleBar(Activity activity, View titleBar) {
        // Top padding becomes the status bar height and bottom padding becomes 0, so a title bar
        // under a transparent status bar starts below it.
        titleBar.setPadding(titleBar.getPaddingLeft(), AnimationUtil.getStatusBarHeight(activity),titleBar.getPaddingRight(),0);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // For the same Android 8.0 case the request is dropped, leaving the orientation as
        // fixOrientation left it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Log.i("BaseActivity：", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    //      [---------------透明主题TransLucent主题 兼容问题---------------]

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // The internal window styleable array and ActivityInfo.isTranslucentOrFloating are
            // both reached by reflection. Any failure is printed and the answer is false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Writes into Activity's private mActivityInfo field and returns true only if that write
     * succeeded.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // The unspecified orientation removes the fixed orientation from the manifest.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("PrivateApi")
    private void setContentView() {
        // 创建UI
        Type superType = getClass().getGenericSuperclass();  //通过子类类型生成父类类型
        // Without a type argument on the direct superclass, no binding or content view is created.
        if(superType instanceof ParameterizedType){  //参数化类型，即子类指定了泛型参数
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    System.out.println("hgz_, api28及以上支持");
                    // From API 28, each argument whose name ends in Binding is inflated through
                    // its public static inflate(LayoutInflater). With several such arguments, the
                    // last one's root stays as the content.
                    for(Type type : ((ParameterizedType) superType).getActualTypeArguments()){  //遍历泛型参数
                        String s = type.getTypeName();  //这里返回的是类型名
                        if(s.endsWith("Binding")){ //若有了Binding结尾
                            System.out.println("hgz_, 是Binding结尾");
                            Class clzz = (Class)type;   //拿一下他的class
                            //反射调用
                            Method method = clzz.getMethod("inflate",LayoutInflater.class);
                            method.setAccessible(true);
                            binding = (VB)method.invoke(null,LayoutInflater.class.cast(getLayoutInflater()));   //给binding赋值
                            setContentView(binding.getRoot());
                        }
                    }
                } else {
                    System.out.println("hgz_, api28以下支持");
                    // Below API 28 the first type argument is taken as the binding class, without
                    // the name check.
                    Class clz = (Class)(((ParameterizedType)superType).getActualTypeArguments()[0]);
                    Method method = clz.getDeclaredMethod("inflate",LayoutInflater.class);
                    method.setAccessible(true);
                    binding = (VB) method.invoke(null,LayoutInflater.class.cast(getLayoutInflater()));   //给binding赋值
                    setContentView(binding.getRoot());
                }
            }catch (Exception e) {
                e.printStackTrace();
                System.out.println("hgz_, 创建binding失败：" + e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with createActivity in onCreate, which ran only if the application was
        // initialized.
        JtApplication.getInstance().destroyActivity(this);
    }
}
