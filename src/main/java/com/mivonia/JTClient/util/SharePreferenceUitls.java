/*
 * Wraps SharedPreferences access. Most methods use the "share_data" file and choose the typed
 * getter or setter from a value's runtime type. Lists go through Gson as JSON, and images are
 * stored as Base64 PNG strings. save and load instead use Java serialization into a named file,
 * opened through the application context. Writes in share_data go through SharedPreferencesCompat,
 * which uses apply when it can be found by reflection and falls back to commit; save always
 * commits.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivonia.JTClient.application.JtApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * SharePreference工具类
 */
public class SharePreferenceUitls {

    /**
     * 保存在手机里面的数据名
     */
    public static final String FILE_NAME = "share_data";

    /**
     *  保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {

        // The runtime type of object picks the editor method. A null object fails every instanceof
        // test and throws NullPointerException at toString.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof List<?>) {
            // Any List is stored as a JSON string, so reading it back needs get with a List
            // default or getDataList.
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(object));
        } else {
            // Other types, for example a Double, are stored as their toString text and come back
            // as a String.
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The default's runtime type picks the getter. If the stored value has a different type,
        // SharedPreferences throws ClassCastException; for example, put("n", 5) followed by
        // get("n", "") fails.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof List<?>) {
            // 这里的是List类型的数据
            String defStr = sp.getString(key, null);
            Object listValue = null;
            if (defStr != null) {
                Gson gson = new Gson();
                try {
                    // Gson decodes into the default's runtime class, such as ArrayList, with no
                    // element type, so object elements come back as Gson's generic map type.
                    // Malformed JSON returns the default.
                    listValue = (List<?>) gson.fromJson(defStr,
                            defaultObject.getClass());
                    return listValue;
                } catch (Exception e) {
                    return defaultObject;
                }
            }
            return defaultObject;
        }
        // A null default or an unsupported default type, such as Double, returns null.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {

        // Prints the removed key to standard output.
        System.out.println("hgz_, 删除key：" + key);

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     * @param context
     */
    public static void clear(Context context) {

        System.out.println("hgz_, 清楚所有缓存");

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }

    private static class SharedPreferencesCompat {

        /**
         * Resolved once, when the nested class is first used.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        private static Method findApplyMethod() {
            try {
                Class<Editor> clz = Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            // Null makes apply() fall back to commit.
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates memory at once and writes to disk in the background, then
                    // returns so commit is skipped.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when the method was not found or the reflective call failed; commit writes
            // synchronously.
            editor.commit();
        }
    }

    /**
     * 图片格式存入SHareperference
     *
     * @param context
     * @param key
     * @param imgView
     */
    public static void putImage(Context context, String key, ImageView imgView) {
        // 第一步:将ImageView转换成bitmap
        Bitmap bitmap = ((BitmapDrawable) imgView.getDrawable()).getBitmap();

        // 第二步:bitmap转换成Byte数组
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The drawable must be a BitmapDrawable or the earlier cast throws. PNG is lossless, so
        // the quality value 80 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] bytes = baos.toByteArray();

        // 第三步:base64位编码 （注意：使用base64库时，用android.util.Base64;）
        String imgBase64 = new String(Base64.encodeToString(bytes, Base64.DEFAULT));
        // Stored as a plain string in share_data under key.
        put(context, key, imgBase64);
    }

    /**
     * 从SharePreference取出图片 -- bitmap
     *
     * @param context
     * @param key
     * @param imgView
     */
    public static Bitmap getImage(Context context, String key, ImageView imgView) {
        Bitmap bitmap = null;
        // The empty-string default means a missing key returns a null bitmap.
        String imgBase64 = (String) get(context, key, "");
        if (!imgBase64.equals("")) {
            // 将Base64位编码还原成Bitmap图片
            byte[] bytes = Base64.decode(imgBase64, Base64.DEFAULT);

            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            // BitmapFactory returns null if the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeStream(bais);
        }

        return bitmap;
    }

    /**
     * 将Base64字符串反序列化为对象
     */
    private static Object String2Object(String s) {
        // Reverses Object2String: Base64 text, then bytes, then a Java-deserialized object. Any
        // failure is printed and returns null.
        byte[] mobileBytes = Base64.decode(s.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bis);
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将对象序列化为Base64字符串
     */
    private static String Object2String(Object object) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Flag 0 is Base64.DEFAULT, the same flag String2Object decodes with.
            String string = new String(Base64.encode(bos.toByteArray(), 0));
            oos.close();
            return string;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将对象序列化后存入指定的SharedPreferences文件
     */
    public static void save(String tabledName, String name, Object object) {
        // Each tabledName is a separate preferences file, not share_data, and it is opened through
        // the application context, so no caller context is needed.
        Editor editor = JtApplication.getAppContext()
                .getSharedPreferences(tabledName, Context.MODE_PRIVATE).edit();
        // If serialization fails, Object2String returns null, and putString with null removes the
        // key.
        editor.putString(name, Object2String(object));
        // commit writes synchronously here, unlike the apply path used elsewhere.
        editor.commit();
    }

    /**
     * 从指定的SharedPreferences文件读取并反序列化对象
     */
    public static Object load(String tabledName, String name) {
        SharedPreferences share = JtApplication.getAppContext()
                .getSharedPreferences(tabledName, Context.MODE_PRIVATE);
        String valueMobileString = share.getString(name, null);
        Object valueMobile = null;
        if (valueMobileString != null) {
            // Null when deserialization fails, and the same as a missing key.
            valueMobile = String2Object(valueMobileString);
            return valueMobile;
        }
        return null;
    }

    public static <T> void setDataList(Context context, String tag, List<T> datalist) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // Same storage as put with a List: JSON text in share_data under tag.
        editor.putString(tag, strJson);
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * A missing tag gives an empty list.
     */
    public static <T> List<T> getDataList(Context context, String tag) {
        List<T> datalist = new ArrayList<T>();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // T is erased at runtime, so this TypeToken carries no element type; object elements come
        // back as Gson's generic map type, not as T.
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());
        return datalist;

    }

    /**
     * The explicit type keeps the element class. For example, MembershipUtil passes a TypeToken
     * for List<RspPointAndLevel>, so its entries come back as RspPointAndLevel.
     */
    public static <T> List<T> getDataList(Context context, String tag, Type type) {
        List<T> datalist = new ArrayList<T>();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            // A missing tag gives an empty list, not null.
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, type);
        return datalist;
    }


}
