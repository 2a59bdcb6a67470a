/*
 * Fragment counterpart of the activity base. It fetches the shared request object in onCreate,
 * inflates the binding named by the subclass's type argument in onCreateView and returns its root,
 * then runs initView, setListener and observer once the view exists. Subclasses override those
 * three hooks and read binding, which is replaced each time the view is created.
 */
package com.mivonia.JTClient.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.network.RetrofitRequest;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment基类
 */
public class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * 全局使用的网络请求框架
     */
    protected RetrofitRequest request;
    /**
     * Assigned by getContentView on every onCreateView, so it refers to the current view only.
     */
    protected VB binding;

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("hgz_, onCreate().");
        request = JtApplication.getInstance().getRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("hgz_, onCreateView().");
        // The view comes solely from the binding, so getContentView must return a non-null
        // binding. container is not used, so the root is inflated without a parent.
        return getContentView(inflater).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in this order after onCreateView has returned, so binding and request are
        // both set.
        initView();
        setListener();
        observer();
    }

    private ViewBinding getContentView(LayoutInflater inflater) {
        Type superType = getClass().getGenericSuperclass();  //通过子类类型生成父类类型
        if(superType instanceof ParameterizedType){  //参数化类型，即子类指定了泛型参数
            try {
                // Same rule as the activity base: from API 28, any type argument ending in Binding
                // is inflated through public inflate(LayoutInflater), and below it the first
                // argument is used without a check. Errors are printed and leave binding as it
                // was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    System.out.println("hgz_, api28及以上支持");
                    for(Type type : ((ParameterizedType) superType).getActualTypeArguments()){  //遍历泛型参数
                        String s = type.getTypeName();  //这里返回的是类型名
                        if(s.endsWith("Binding")){ //若有了Binding结尾
                            System.out.println("hgz_, 是Binding结尾");
                            Class clzz = (Class)type;   //拿一下他的class
                            //反射调用
                            Method method = clzz.getMethod("inflate",LayoutInflater.class);
                            binding = (VB)method.invoke(null,LayoutInflater.class.cast(inflater));   //给binding赋值
                        }
                    }
                } else {
                    System.out.println("hgz_, api28以下支持");
                    Class clz = (Class)(((ParameterizedType)superType).getActualTypeArguments()[0]);
                    Method method = clz.getDeclaredMethod("inflate",LayoutInflater.class);
                    binding = (VB) method.invoke(null,LayoutInflater.class.cast(inflater));   //给binding赋值
                }
            }catch (Exception e) {
                e.printStackTrace();
                System.out.println("hgz_, 创建binding失败：" + e);
            }
        }
        return binding;
    }

    public void initView() {

    }

    public void setListener() {

    }

    public void observer() {

    }
}
