/*
 * Declares the Retrofit calls of the client. Every call is a form-encoded POST to router.do: the
 * method field picks the operation, and format and v travel with it. Each returns an RxJava
 * Observable of the full Retrofit Response wrapping ResponseEntity, so callers can read the HTTP
 * status as well as the body.
 */
package com.mivonia.JTClient.network;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("router.do")
    public Observable<Response<ResponseEntity>> authRequest(@Field("method") String method, @Field("format") String format,
                                                            @Field("v") String v,
                                                            @Field("data") String data,
                                                            @Field("sessionid") String sessionid);

    /**
     * Same as the call above but sends no data field, for operations that need only the session.
     */
    @FormUrlEncoded
    @POST("router.do")
    public Observable<Response<ResponseEntity>> authRequest(@Field("method") String method, @Field("format") String format,
                                                            @Field("v") String v,
                                                            @Field("sessionid") String sessionid);

    /**
     * Sends no sessionid, for calls made without a session.
     */
    @FormUrlEncoded
    @POST("router.do")
    public Observable<Response<ResponseEntity>> request(@Field("method") String method, @Field("format") String format,
                                                        @Field("v") String v,
                                                        @Field("data") String data);
}
