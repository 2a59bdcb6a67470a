/*
 * Sends every server call of the app through one OkHttp client and two ApiService instances built
 * on it, one per base URL. Each public method picks a service, a method name and, where needed,
 * the stored session, then passes the Observable to toSubscribe, so the request runs on an IO
 * thread and the Subscriber is called on the main thread. HeaderInterceptor reads the method name
 * back out of each outgoing body and adds a signed MD5 header with a timestamp, language, device
 * id and platform. The language field is shared: the interceptor refreshes it on every request,
 * and the methods that build their own payloads read it.
 */
package com.mivonia.JTClient.network;

import android.text.TextUtils;

import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.bean.ReqDictionaryDataBean;
import com.mivonia.JTClient.bean.ReqExpectPickupTimeBean;
import com.mivonia.JTClient.bean.ReqParamLangBean;
import com.mivonia.JTClient.bean.ReqQueryAddressBean;
import com.mivonia.JTClient.bean.ReqTopOrDefAddrBean;
import com.mivonia.JTClient.util.ConvertUtils;
import com.mivonia.JTClient.util.SSLContextUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.UUIDUtils;

import io.sentry.okhttp.SentryOkHttpEventListener;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description：Retrofit网络请求实体类
 */
public class RetrofitRequest {

    /**
     * Service bound to the "jt.api.url" base URL; most methods use it. It stays null if the
     * constructor's setup throws, and any request method then fails with a NullPointerException.
     */
    private ApiService apiService;
    /**
     * Service bound to the "jt.jms.url" base URL. It shares the same OkHttpClient, so its requests
     * get the same headers, timeouts and TLS setup as apiService.
     */
    private ApiService apiServiceJms;
    /**
     * Used in seconds for both the connect and read timeouts. Write timeout and call timeout are
     * not set here.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * Language code sent in the "lang" header and in the payloads built by getUrlList and
     * payPaymentMethod. It starts as "in", is overwritten from preferences in the constructor, and
     * is refreshed again on every intercepted request.
     */
    private String language = "in";

    /**
     * Builds all networking state once per instance. Creating a new RetrofitRequest therefore
     * means a new OkHttpClient with its own connection pool, rather than a shared one.
     */
    public RetrofitRequest() {
        // Read before the client is built so that getUrlList or payPaymentMethod, called before
        // any request has passed the interceptor, already use the stored language and not the
        // field default.
        this.language = (String) SharePreferenceUitls.get(JtApplication.getInstance(), "language", "in");
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // At Level.NONE the logging interceptor stays in the chain but writes nothing; raising
            // the level is the only change needed to see traffic.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            // Application interceptors run in the order they are added, so the signing interceptor
            // runs before Sentry's and Sentry records the request with the sign and time headers
            // already on it.
            httpClient.addInterceptor(new HeaderInterceptor());
            // As a network interceptor, logging sees the request as it goes onto the wire, after
            // all application interceptors, including redirects and retries.
            httpClient.addNetworkInterceptor(httpLoggingInterceptor);
            //sentry:拦截器
            httpClient.addInterceptor(new SentryOkHttpInterceptor());
            // The event listener reports per-call timing events such as DNS, connect and response
            // to Sentry, alongside the interceptor added above.
            httpClient.eventListener(new SentryOkHttpEventListener());
            // Example: a server that accepts the connection but sends no bytes for 30 seconds
            // fails the call with a timeout, and the Subscriber's onError receives it.
            httpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // 添加https证书
            SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
            // When SSLContextUtil returns no context, OkHttp keeps its platform-default socket
            // factory and trust manager, and only the hostname verifier below is replaced.
            if (sslContext != null) {
                httpClient.sslSocketFactory(sslContext.getSocketFactory(), SSLContextUtil.trustManager);
            }
            // This is applied whether or not a custom SSL context was found, so the verifier from
            // SSLContextUtil governs hostname checks for both services.
            httpClient.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);
            OkHttpClient okHttpClient = httpClient.build();

            // Retrofit asks converter factories in the order they are added and uses the first one
            // that returns a converter. NobodyConverterFactory therefore gets first say on each
            // response type, and Gson handles whatever it declines. The base URL comes from a
            // system property, with a built-in default when the property is absent.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("jt.api.url", "https://customerapp.example/app-web/"))
                    .addConverterFactory(NobodyConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // ApiService is a Retrofit interface. Its request and authRequest methods are used
            // below with method name, format "json", version "1.0", data and, for authRequest, the
            // session.
            apiService = retrofit.create(ApiService.class);

            //jms接口
            Retrofit retrofitJms = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("jt.jms.url", "https://customerapp.example/app-web/"))
                    .addConverterFactory(NobodyConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Same converters and call adapter as the first Retrofit instance; only the base URL
            // property differs. Methods that call apiServiceJms go to this host.
            apiServiceJms = retrofitJms.create(ApiService.class);

        } catch (Exception e) {
            // Any failure in setup, such as SSL context creation or an invalid base URL, is only
            // printed. The constructor still returns normally, so the object exists but apiService
            // or apiServiceJms may be null.
            e.printStackTrace();
        }
    }

    /**
     * Signs each request before it leaves. It derives the interface name from the body, builds a
     * string from that name and the current milliseconds, hashes it with ConvertUtils.get32MD5Str,
     * and replaces or adds the sign, time, lang, did, platform and versionCode headers. Requests
     * whose body gives no method name are sent on without any of these headers. Because it is an
     * inner class, it writes the outer language field, which is shared with the payload-building
     * methods.
     */
    private class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // One timestamp is both hashed into the sign and sent in the "time" header. Computing
            // it twice could make the two differ by a millisecond.
            String time = String.valueOf(System.currentTimeMillis());
            // Reading the body here writes it into a separate buffer; the original RequestBody is
            // still passed on to chain.proceed.
            String methodType = getMethodType(request);
            // Examples are a GET request, or a body with no key=value pair mentioning "method".
            // Such a request is rebuilt unchanged and carries none of the added headers, including
            // lang.
            if (TextUtils.isEmpty(methodType)) {
                Request newRequest = request.newBuilder().build();
                return chain.proceed(newRequest);
            }
            // Field order matters because the string is hashed as a whole. For method "cus.login"
            // at time 1000, the input starts "interface:cus.login,time:1000," followed by the
            // secretKey segment. Any change in spacing or order yields a different MD5.
            String signString = "interface:" + methodType + ",time:" + time + ",secretKey:YOUR_SECRET_KEY";

            String sign;
            // Only the exact name "order.massOrderTrack" takes this branch. Its hash input puts
            // billCodes between time and secretKey.
            if (methodType.equals("order.massOrderTrack")) {//如果是根据运单号查询物流信息，需要额外传递参数，参数顺序，interface、time、billCodes;
                // getBillCodes returns null when the data field cannot be decoded or parsed.
                // String concatenation then inserts the literal text "null", so the request is
                // still signed and sent rather than failing here.
                String billCodes = getBillCodes(request);
                String orderSurMd5Key = "interface:" + methodType + ",time:" + time + ",billCodes:" + billCodes + ",secretKey:YOUR_SECRET_KEY";
                sign = ConvertUtils.get32MD5Str(orderSurMd5Key);
            } else {
                sign = ConvertUtils.get32MD5Str(signString);
            }
            // Re-read on every request so a language change in preferences takes effect on the
            // next call without rebuilding the client. It also updates the field used by
            // getUrlList and payPaymentMethod.
            language = (String) SharePreferenceUitls.get(JtApplication.getInstance(), "language", "in");
            // header() replaces any existing value with the same name, so a header set by an
            // ApiService annotation under one of these names would be overwritten here.
            Request newRequest = request.newBuilder()
                    .header("sign", sign)
                    .header("time", time)
                    .header("lang", language)
                    .header("did", UUIDUtils.INSTANCE.getUniqueDeviceId(JtApplication.getAppContext()))
                    .header("platform", "Android")
                    .header("versionCode", "V3.27.0")
                    .build();
            // Both branches must call proceed exactly once; returning without it would end the
            // call with no response.
            return chain.proceed(newRequest);
        }
    }

    /**
     * Subscribes on Schedulers.io(), so the blocking HTTP work runs there, and moves every onNext,
     * onError and onCompleted to the Android main thread. Callers may update views directly from
     * their Subscriber. Unsubscribing is also done on an IO thread, which lets cancelling an
     * in-flight call stay off the main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Treats the body as key=value pairs joined by "&" and returns the trimmed value of the first
     * pair whose text contains both "=" and "method". For
     * "method=cus.login&format=json&v=1.0&data=%7B%7D" it returns "cus.login". It returns null for
     * a null body, an empty body, or no matching pair.
     */
    private String getMethodType(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // writeTo serialises the body into a new buffer. The body is produced once here and
            // again when getBillCodes or the network layer writes it.
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(charset) returns the content type's own charset parameter if present,
                // else the UTF-8 default passed in. A form body with no charset parameter is read
                // as UTF-8.
                charset = contentType.charset(charset);
            }
            String bodyString = buffer.readString(charset);
            // A body with no "=" anywhere, such as raw JSON, is skipped entirely and the method
            // returns null.
            if (!TextUtils.isEmpty(bodyString) && bodyString.contains("=")) {
                String[] urlParamsArray = bodyString.split("&");
                for (String urlParam : urlParamsArray) {
                    // "method" is matched anywhere in the pair, key or value. A pair such as
                    // "data=...method..." that comes before the real method pair would be picked,
                    // provided it splits into exactly two parts.
                    if (urlParam.contains("=") && urlParam.contains("method")) {
                        String[] params = urlParam.split("=");
                        // A value that itself contains "=" splits into more than two parts, and
                        // that pair is skipped. An empty value ("method=") gives a single part and
                        // is skipped as well.
                        if (params.length == 2) {
                            return params[1].trim();
                        }
                    }
                }
            }
        }
        // Null makes the interceptor forward the request unsigned.
        return null;
    }

    /**
     * Finds the first "&"-separated pair containing "=" and "data". It URL-decodes the value,
     * parses it as a JSON object, takes its "parameter" entry, parses that as JSON again, and
     * returns its "billCodes" string. Example: data decoding to
     * {"parameter":"{\"billCodes\":\"A1,B2\"}"} returns "A1,B2".
     */
    private String getBillCodes(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String bodyString = buffer.readString(charset);
            if (!TextUtils.isEmpty(bodyString) && bodyString.contains("=")) {
                String[] urlParamsArray = bodyString.split("&");
                for (String urlParam : urlParamsArray) {
                    // Like the method match, "data" can occur anywhere in the pair. A pair that
                    // matches but fails to parse is logged, and the loop then tries later pairs.
                    if (urlParam.contains("=") && urlParam.contains("data")) {
                        String[] params = urlParam.split("=");
                        if (params.length == 2) {
                            String param = params[1].trim();
                            try {
                                // The value is decoded as UTF-8 whatever charset the body was read
                                // with. A "+" in the value becomes a space, as URLDecoder treats
                                // form encoding.
                                String billCodeStr = URLDecoder.decode(param, "UTF-8");
                                JSONObject jsonObject = new JSONObject(billCodeStr);
                                // A missing "parameter" key throws JSONException, which the catch
                                // below absorbs; nothing is returned for that pair.
                                String parameterData = jsonObject.getString("parameter");

                                JSONObject orderJsonObject = new JSONObject(parameterData);
                                String billCodes = orderJsonObject.getString("billCodes");
                                return billCodes;
                            } catch (Exception e) {
                                // The exception is only printed. Parsing continues with the next
                                // pair and ends in null if none succeeds.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Null here reaches the sign string as the text "null" and does not stop the request.
        return null;
    }

    /**
     * Gives callers direct access to the main service for calls that have no wrapper here. Those
     * calls skip toSubscribe's thread setup but still pass through HeaderInterceptor.
     */
    public ApiService getApi() {
        return apiService;
    }

    /**
     * Raw access to the second service; the same rules as getApi apply.
     */
    public ApiService getJmsApi() {
        return apiServiceJms;
    }

    /**
     * Typical unauthenticated call: version "1.0", format "json", and the caller's already-encoded
     * reqParams as data. The interceptor signs it using the method name "securityCode.register".
     */
    public void sendRegisterCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        // An empty or null reqParams makes the method return without subscribing, so the
        // Subscriber never gets onError or onCompleted. Callers that show a loading state must
        // guard against this themselves. The same silent return applies to every method below that
        // checks its inputs.
        if (TextUtils.isEmpty(reqParams)) return;
        // Raw Observable is passed to the generic toSubscribe, which compiles with an unchecked
        // conversion; the element type is whatever ApiService.request declares.
        Observable o = apiService.request("securityCode.register", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void newRegisterCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("securityCode.newRegister", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void verifySecurityCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.verifySecurityCode", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void verifyUsername(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.verifyUserName", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void verifyRegister(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.verifyRegister", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * The captcha request is sent without a session, like the other pre-login calls in this group.
     */
    public void getCaptchaCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.captcha", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * The login-free registration call is chained: func turns the registration response into
     * another Observable, and the Subscriber receives what that one emits. For example, func can
     * return a second request when registration succeeds. Both stages run under toSubscribe's
     * schedulers.
     */
    public void register(String reqParams, Func1<Response<ResponseEntity>, Observable<Response<ResponseEntity>>> func, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        // flatMap runs func on the IO thread, so func itself must not touch views.
        Observable o = apiService.request("cus.register", "json", "1.0", reqParams).flatMap(func);
        toSubscribe(o, subscriber);
    }

    public void newRegister(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.newRegister", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * Unlike the Subscriber overload, this returns the Observable without schedulers, so the
     * caller decides threads and must subscribe for the request to be sent. Nothing is sent until
     * then.
     */
    public Observable<Response<ResponseEntity>> login(String reqParams) {
        // Returns null, not an empty or error Observable, for empty input, so callers must
        // null-check before chaining.
        if (TextUtils.isEmpty(reqParams)) return null;
        return apiService.request("cus.login", "json", "1.0", reqParams);
    }

    /**
     * Same "cus.login" call as the overload above, but subscribed immediately with IO and
     * main-thread scheduling.
     */
    public void login(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.login", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    //新的登录接口
    public void newLogin(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.newLogin", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    //新的登录接口
    public Observable<Response<ResponseEntity>> newLogin(String reqParams) {
        // Cold Observable for "cus.newLogin"; null on empty input, and no request is made until
        // the caller subscribes.
        if (TextUtils.isEmpty(reqParams)) return null;
        return apiService.request("cus.newLogin", "json", "1.0", reqParams);
    }

    /**
     * Uses the separate "cus.newPortLogin" method name; the signature and headers follow the same
     * rules as the other login calls.
     */
    public void newPortLogin(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.newPortLogin", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * Third-party login calls use the "third." method prefix and need no session. The sign covers
     * only the method name and time, not the token inside reqParams.
     */
    public void faceBookLogin(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("third.facebookLogin", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void googleLogin(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("third.googleLogin", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * The method name string is sent exactly as spelled here and enters the sign, so it cannot be
     * renamed on this side alone.
     */
    public void sendUpdatePasswordCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("securityCode.updtePassword", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void newUpdtePassword(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("securityCode.newUpdtePassword", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void changePasswordByMsg(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.changePasswordByMsg", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void newChangePasswordByMsg(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("cus.newChangePasswordByMsg", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }


    /**
     * Email calls here are unauthenticated; sendEmailToNewEmail further down is the session-bound
     * variant.
     */
    public void sendEmail(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("email.sendEmail", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void newSendEmail(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("email.newSendEmail", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * First authenticated call: the session id is read from JtApplication at call time and passed
     * to authRequest. If either the session or reqParams is empty, nothing is sent and the
     * Subscriber is not notified, for example when the user has logged out.
     */
    public void changePhoneNumberCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        // The session travels as an ApiService argument, not as a header added by the interceptor,
        // so it is not part of the MD5 sign.
        Observable o = apiService.authRequest("securityCode.changePhoneNumber", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void newChangePhoneNumberCode(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("securityCode.newChangePhoneNumber", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void changePhoneNumber(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.changePhoneNumber", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void newChangePassword(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.newChangePassword", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void changeAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.changeAddress", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void getUserPorfile(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getUserProfile", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Logging out also requires a live session. With no session stored, this returns silently and
     * the server is never told.
     */
    public void loginOut(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.loginOut", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }


    /**
     * Session is read but only reqParams is checked, so this authRequest may be sent with a null
     * or empty session, for example before login. findProCityArea, findBannerInfo,
     * findCommonRemarkList, getPickupAndDropoffService, getPointAndLevel, findExpressServiceDetail
     * and queryAdvertisingManagementInformation follow the same pattern.
     */
    public void findAreaVersion(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("other.findAreaVersion", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findProCityArea(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("other.findProCityArea", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Order calls in this block go to apiService unless written as apiServiceJms. Which host
     * serves a method is decided only by that choice in each wrapper.
     */
    public void cancelOrder(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.cancelOrder", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void orderRefund(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.orderRefund", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findOrderList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findOrderList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findOrderNewList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findOrderNewList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findOrderStatusSum(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findOrderStatusSum", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Sends "order.orderBillPaid" through apiServiceJms. orderBillPaid below sends the same method
     * name, arguments and service.
     */
    public void orderBillPaidNew(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.orderBillPaid", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Counterpart sent to the second host; its counting method name differs from the list call
     * above.
     */
    public void orderBillPaidCount(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.orderBillPaidCount", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findPayOrderList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findPayOrderList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Identical request to orderBillPaidNew: the same service, method name and checks.
     */
    public void orderBillPaid(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.orderBillPaid", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findOrderSourceSum(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findOrderSourceSum", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findOrderDetail(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findOrderDetail", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findOrderDetailNew(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.findOrderDetailNew", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Single-bill payment lookup, also on the second host with a required session.
     */
    public void orderBillPaidOne(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.orderBillPaidOne", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void orderComment(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.orderComment", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Tracking by order uses request(), so no session is sent and it works while logged out.
     */
    public void orderTrack(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("order.orderTrack", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * The only method whose name triggers the billCodes branch in HeaderInterceptor, so its
     * reqParams must carry a data pair whose JSON holds parameter then billCodes. Otherwise the
     * sign is computed with "billCodes:null". It goes to the second host without a session.
     */
    public void massOrderTrack(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiServiceJms.request("order.massOrderTrack", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findRates(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("order.findRates", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * The three site lookups differ only in method name and all run without a session; the search
     * criteria live entirely in reqParams.
     */
    public void findSitesByKeyword(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("site.findSitesByKeyword", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findSitesByGPS(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("site.findSitesByGPS", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findSitesByDistrict(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("site.findSitesByDistrict", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void changeRealName(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.changeRealName", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void changeRealUserName(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.changeRealUserName", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void sendEmailToNewEmail(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("email.sendEmailToNewEmail", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void addSugguestion(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.addSugguestion", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Banner info tolerates a missing session and is sent with whatever getSessionId returns.
     */
    public void findBannerInfo(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("other.findBannerInfo", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findQuestionTemplate(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("other.findQuestionTemplate", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findMaxVersion(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("other.findMaxVersion", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findHelp(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("other.findHelp", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void checkExpressService(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("other.checkExpressService", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findDropoffList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("order.findDropoffList", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }


    public void findCommonRemarkList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("order.findCommonRemarkList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Uses request() with "other.queryMyMessage". findMyMessage below uses authRequest with a
     * different method name and requires a session.
     */
    public void findMessage(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("other.queryMyMessage", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findMyMessage(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("other.queryMyDiscussMessage", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void getPickupAndDropoffService(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("other.getPickupAndDropoffService", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void getMessageOptions(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("other.getMessageOptions", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void setMessageOptions(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("other.setMessageOptions", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findEvaluateLabel(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("other.findEvaluateLabel", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void queryWidgetData(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.queryWidgetData", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //获取优惠券列表
    public void getCouponList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        // Only the session is checked. reqParams may be null or empty and is passed to authRequest
        // as is.
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getCouponList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    // 查询会员积分和会员等级
    public void getPointAndLevel(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        // Requires reqParams but not a session, so it can be sent logged out with a null session.
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("cus.getPointAndLevel", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //查询会员的积分历史
    public void getMembershipPointHistory(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getMembershipPointHistory", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //获取签到数据
    public void getUserSignData(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getUserSignData", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //签到
    public void userSigned(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.userSigned", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //兑换记录
    public void getExchangeRecords(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getExchangeRecords", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取帮助中心信息
     */
    public void getUrlList(Subscriber<Response<ResponseEntity>> subscriber) {
        // Builds its own payload from the shared language field, wrapped in RequestDataEntity and
        // serialised with toString. It has no session and no input checks, so it always sends.
        ReqParamLangBean reqParamLangBean = new ReqParamLangBean(language);
        RequestDataEntity dataEntity = new RequestDataEntity(reqParamLangBean);
        // The value produced by RequestDataEntity.toString becomes the data argument exactly as
        // the caller-supplied reqParams do elsewhere.
        String reqParams = dataEntity.toString();
        Observable o = apiService.request("other.findFaqList", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    //优惠券商城的礼物分类
    public void getGoodsCategoryList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getGoodsCategoryList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //查询指定分类的兑换礼品
    public void getGoodsList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getGoodsList", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //兑换礼品
    public void pointExchange(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.pointExchange", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //兑换礼品前检查
    public void exchangePreCheck(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.exchangePreCheck", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void findExpressServiceDetail(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("other.findExpressServiceDetail", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void queryCustomerAPPManagement(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("order.queryCustomerAPPManagement", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void queryAdvertisingManagementInformation(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.authRequest("other.queryAdvertisingManagementInformation", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Account deletion needs both a session and reqParams; otherwise it returns silently.
     */
    public void deleteUser(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.deleteUser", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void getCouponGenerate(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getCouponGenerate", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void insertReferralcedeDetail(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("referralCode.insertReferralCodeDetail", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }


    /**
     * Payment goes to the second host under the method name "order.JmsPaymentOrder", which differs
     * from this wrapper's name.
     */
    public void paymentOrder(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.JmsPaymentOrder", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //获取主页浮动按钮信息
    public void getHomeFloatingBtn(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        // No null or empty check and no session: this uses the four-argument authRequest overload.
        // An empty reqParams is still sent.
        Observable o = apiServiceJms.authRequest("order.getActivityInfo", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * reqParams is the address id here, not an encoded payload. The method wraps it with isDefault
     * and isTop in ReqTopOrDefAddrBean, serialises it through RequestDataEntity and sends it to
     * the second host. For example, id "12" with isDefault 1 and isTop 0 becomes a data string
     * carrying those three values.
     */
    public void topOrDefaultAddress(String reqParams, Integer isDefault, Integer isTop, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        ReqTopOrDefAddrBean reqBean = new ReqTopOrDefAddrBean();
        reqBean.setId(reqParams);
        // The Integer flags are passed straight to the bean; a null flag is not checked here.
        reqBean.setDefault(isDefault);
        reqBean.setTop(isTop);
        RequestDataEntity dataEntity = new RequestDataEntity(reqBean);
        String data = dataEntity.toString();
        // updateDefaultAddress sends the same method name but expects the caller to supply the
        // already-built data.
        Observable o = apiServiceJms.authRequest("cus.topOrDefaultAddress", "json", "1.0", data, session);
        toSubscribe(o, subscriber);
    }

    //获取数据字典
    public void getDataDictionary(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        // reqParams is the dictionary code, placed in ReqDictionaryDataBean, not a full payload.
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        ReqDictionaryDataBean reqBean = new ReqDictionaryDataBean();
        reqBean.setCode(reqParams);
        RequestDataEntity dataEntity = new RequestDataEntity(reqBean);
        String data = dataEntity.toString();
        Observable o = apiServiceJms.authRequest("order.getDataDictionary", "json", "1.0", data, session);
        toSubscribe(o, subscriber);
    }

    public void queryExpAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        // Only the session is checked. An empty or null reqParams becomes the query criteria as
        // is, which lets the call run with no filter.
        if (TextUtils.isEmpty(session)) return;
        ReqQueryAddressBean reqAddrBean = new ReqQueryAddressBean();
        // The bean wraps the search text; the result is serialised through RequestDataEntity like
        // the other built payloads.
        reqAddrBean.setQueryCriteria(reqParams);
        RequestDataEntity dataEntity = new RequestDataEntity(reqAddrBean);
        String data = dataEntity.toString();
        Observable o = apiServiceJms.authRequest("cus.queryExpAddress", "json", "1.0", data, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Adding and modifying addresses use apiService, while listing and default or top changes go
     * to apiServiceJms.
     */
    public void addExpAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.addExpAddress", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void modifyExpAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.modifyExpAddress", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void updateDefaultAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        // Same "cus.topOrDefaultAddress" call as topOrDefaultAddress, but reqParams must already
        // be the serialised data string.
        Observable o = apiServiceJms.authRequest("cus.topOrDefaultAddress", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void deleteExpAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.deleteExpAddress", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Needs only a session; the payload carries only the current language field, which reflects
     * the last request the interceptor handled.
     */
    public void payPaymentMethod(Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(session)) return;
        ReqParamLangBean reqParamLangBean = new ReqParamLangBean(language);
        RequestDataEntity dataEntity = new RequestDataEntity(reqParamLangBean);
        String reqParams = dataEntity.toString();
        Observable o = apiService.authRequest("order.payPaymentMethod", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Express service lookups and new-style rates need no session.
     */
    public void findExpressService(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("other.findExpressService", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    public void findRatesNew(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiService.request("order.findRatesNew", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * Needs only a session. The payload is fixed: a ReqExpectPickupTimeBean with code
     * "APP_CUS_PICKUP_TIME", sent to the second host.
     */
    public void getExpectedPickupTime(Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(session)) return;
        ReqExpectPickupTimeBean reqAddrBean = new ReqExpectPickupTimeBean();
        reqAddrBean.setCode("APP_CUS_PICKUP_TIME");
        RequestDataEntity dataEntity = new RequestDataEntity(reqAddrBean);
        String data = dataEntity.toString();
        Observable o = apiServiceJms.authRequest("order.getExpectedPickupTime", "json", "1.0", data, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Insurance query, single order creation and batch creation all go to the second host and
     * require a session.
     */
    public void queryInsurance(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.queryInsurance", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * The wrapper name differs from the method sent: "order.createOrder".
     */
    public void singleOrder(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.createOrder", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Sends "order.batchCreateOrder"; reqParams carries all orders in one data string.
     */
    public void batchOrder(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.batchCreateOrder", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Coupon fee is computed on apiService, while order creation goes to the second host.
     */
    public void getCouponFee(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("cus.getCouponFee", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void orderBillPaidOrderMessage(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.orderBillPaidOrderMessage", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void getSearchStaffByDept(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiService.authRequest("order.getSearchStaffByDept", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Sends "other.orderDecrypt" with the session; whatever is decoded comes back in the response,
     * not in this code.
     */
    public void orderDecrypt(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("other.orderDecrypt", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void advertisingPush(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("other.advertisingPush", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    //优惠券商城分类后的礼品
    public void getGoodsCategoryAndCount(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("cus.getGoodsCategoryAndCount", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void getGoodsCategoryListNew(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("cus.getGoodsCategoryListNew", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Unauthenticated lookup by waybill on the second host.
     */
    public void findPcdByWaybillId(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiServiceJms.request("order.findPcdByWaybillId", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * Work order calls use the "workOrder." prefix. Like every name, it is hashed into the sign
     * unchanged.
     */
    public void workOrderJudge(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("workOrder.judge", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    public void workOrderAdd(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("workOrder.add", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Arrival time query needs no session.
     */
    public void queryOrderArrivalTime(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        if (TextUtils.isEmpty(reqParams)) return;
        Observable o = apiServiceJms.request("order.queryOrderArrivalTime", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * The signature image request requires a session and goes to the second host.
     */
    public void getSignImage(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.getSignImage", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * No checks and no session: the four-argument authRequest is used, and the request is sent
     * even when reqParams is empty.
     */
    public void getWinList(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        Observable o = apiServiceJms.authRequest("draw.getWinList", "json", "1.0", reqParams);
        toSubscribe(o, subscriber);
    }

    /**
     * Sends "withDraw.access" with the session; it returns silently if either value is empty.
     */
    public void withDrawAccess(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("withDraw.access", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * The method name contains two dots. getMethodType returns everything after "=", so the sign
     * covers "order.updateOrderAddress.verify" whole.
     */
    public void updateOrderAddressVerify(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.updateOrderAddress.verify", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Sends "order.updateOrderAddress" to the second host with the session. It shares the prefix
     * with the call above but is a separate method name and signature.
     */
    public void updateOrderAddress(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("order.updateOrderAddress", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }

    /**
     * Method name "cus.captchaSwitch" goes to the second host and requires a session, unlike
     * getCaptchaCode, which is sent without one.
     */
    public void requestCaptchaSwitch(String reqParams, Subscriber<Response<ResponseEntity>> subscriber) {
        String session = JtApplication.getInstance().getSessionId();
        if (TextUtils.isEmpty(reqParams) || TextUtils.isEmpty(session)) return;
        Observable o = apiServiceJms.authRequest("cus.captchaSwitch", "json", "1.0", reqParams, session);
        toSubscribe(o, subscriber);
    }
}
