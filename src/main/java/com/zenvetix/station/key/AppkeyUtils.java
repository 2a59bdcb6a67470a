/*
 * Lazily creates one shared instance that fetches signing keys from a StationAppKey object, using
 * the context and the environment and app types stored statically by init. init must run before
 * any key getter, because the getters pass those static values straight through. The password,
 * HTTP and terminal keys are cached in instance fields after the first fetch. changeEnvironment
 * clears those caches and stores new types so the next calls fetch again, whereas init leaves any
 * cached keys untouched.
 */
package com.zenvetix.station.key;

import android.content.Context;

import com.jt.keyso.StationAppKey;

public class AppkeyUtils {

    /**
     * 双重校验锁  单例模式
     */
    //volatile禁止指令重排
    private volatile static AppkeyUtils instance;


    //SDK上下文
    private static  Context context;
    private static  int envType;
    private static  int appType;

    private  String pwdKey;
    private  String httpKey;
    private  String terminalHttpKey;
    //密钥库
    private StationAppKey keyJni = new StationAppKey();

    /**
     * 单例获取实例
     */
    public static AppkeyUtils getInstance(){

        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // each creating an instance.
        if(instance == null){
            synchronized (AppkeyUtils.class) {
                if (instance == null) {
                    instance = new AppkeyUtils();
                }
            }
        }
        return instance;

    }


    public static void init(Context context, int envType, int appType){

        AppkeyUtils.context = context;
        AppkeyUtils.envType = envType;
        AppkeyUtils.appType = appType;

    }

    public void changeEnvironment(int envType, int appType){

        pwdKey = null;
        httpKey = null;
        terminalHttpKey = null;
        AppkeyUtils.envType = envType;
        AppkeyUtils.appType = appType;

    }

    public String getPwdSignKey(){
        if(pwdKey!=null){
            return pwdKey;
        }
        // Recreates the key object if it is null, a check repeated in every getter.
        if(keyJni == null){
            keyJni = new StationAppKey();
        }
        pwdKey = keyJni.getPwdSignKey( context,  envType, appType);
        return pwdKey;

    };


    /**
     * 获取http签名密钥
     * @return key
     */
    public String getHttpSignKey(){
        if(httpKey!=null){
            return httpKey;
        }
        if(keyJni == null){
            keyJni = new StationAppKey();
        }
        httpKey = keyJni.getHttpSignKey( context,  envType, appType);
        return httpKey;

    };

    /**
     * 获取http签名密钥（不缓存）
     * @return key
     */
    public String getAppSignKey(){

        // Unlike getHttpSignKey, this makes the same fetch on every call and never reads or writes
        // httpKey.
        if(keyJni == null){
            keyJni = new StationAppKey();
        }
        return keyJni.getHttpSignKey( context,  envType, appType);
    };

    /**
     * 获取终端http签名密钥
     * @return key
     */
    public String getTerminalSignKey(){
        if(terminalHttpKey!=null){
            return terminalHttpKey;
        }
        if(keyJni == null){
            keyJni = new StationAppKey();
        }
        // Only envType is passed here, so neither appType nor context affects this key.
        terminalHttpKey = keyJni.getTerminalConsoleHttpSignKey( envType);
        return terminalHttpKey;
    }


}
