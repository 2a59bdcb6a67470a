package com.zenvetix.android.update.http

import com.zenvetix.android.update.bean.AdsBean
import com.zenvetix.android.update.bean.AnnouncementBean
import com.zenvetix.android.update.bean.AppInfoListResult
import com.zenvetix.android.update.bean.ConsultativeBean
import com.zenvetix.android.update.bean.ConsultativeDetailBean
import com.zenvetix.android.update.bean.DocumentDetailBean
import com.zenvetix.android.update.bean.DocumentListBean
import com.zenvetix.android.update.bean.HistoryVersionBean
import com.zenvetix.android.update.bean.InterveneConfigBean
import com.zenvetix.android.update.bean.SplashPageBean
import com.zenvetix.android.update.bean.VersionBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 终端管理台 服务
 */
interface TerminalConsoleService {

    /**
     * 查询是否有新版本
     */
    @POST("applicationManagement/queryApplicationVersion")
    suspend fun versionCheck(@Body body: RequestBody): TerminalHttpResult<VersionBean>

    /**
     * 查询apk历史版本
     */
    @POST("versionManagement/history")
    suspend fun versionHistory(@Body body: RequestBody): TerminalHttpResult<TerminalHttpPageResult<HistoryVersionBean>>

    /**
     * 启动页
     */
    @POST("startPage/getStartPageInfo")
    suspend fun getStartPageInfo(@Body body: RequestBody): TerminalHttpResult<SplashPageBean>

    /**
     * 获取版本信息
     */
    @POST("applicationManagement/queryApplicationCodeVersion")
    suspend fun getNewestVersion(@Body body: RequestBody): TerminalHttpResult<VersionBean>


    /**
     * 根据code查询公告
     */
    @POST("announcement/getAnnouncementInfoByCode")
    suspend fun getAnnouncementInfoByCode(@Body body: RequestBody): TerminalHttpResult<List<AnnouncementBean>>


    /**
     * 根据code查询广告
     */
    @POST("advertising/getAdvertisingByCode")
    suspend fun getAdvertisingByCode(@Body body: RequestBody): TerminalHttpResult<AdsBean>

    /**
     * 根据productCode查询资讯列表
     */
    @POST("consultativeManagement/queryConsultativeByProductCode")
    suspend fun queryConsultativeByProductCode(@Body body: RequestBody): TerminalHttpResult<List<ConsultativeDetailBean>>

    /**
     * 根据code查询资讯
     */
    @POST("consultativeManagement/queryConsultativeByCode")
    suspend fun queryConsultativeByCode(@Body body: RequestBody): TerminalHttpResult<ConsultativeBean>

    /**
     * 使用产品code列表分页查询应用code及最新版本信息
     */
    @POST("applicationManagement/listApplicationVersionByProduct")
    suspend fun queryAppList(@Body body: RequestBody): TerminalHttpResult<AppInfoListResult>

    /**
    添加问题反馈
     */
    @POST("problemFeedback/saveProblemFeedback")
    suspend fun saveProblemFeedback(@Body body: RequestBody): TerminalHttpResult<Boolean>

    /**
     * 添加资讯操作记录
     */
    @POST("consultativeOperationRecord/saveConsultativeOperationRecord")
    suspend fun saveConsultativeOperationRecord(@Body body: RequestBody): TerminalHttpResult<Any>


    /**
     * 查询帮助文档列表
     */
    @POST("document/listForSDK")
    suspend fun queryDocumentList(@Body body: RequestBody): TerminalHttpResult<List<DocumentListBean>>

    /**
     * 查询帮助文档详情
     */
    @POST("document/queryDocumentForSDK")
    suspend fun queryDocumentDetail(@Body body: RequestBody): TerminalHttpResult<DocumentDetailBean>

    /**
     * 查询干预配置
     */
    @POST("tcsApplicationIntervene/list")
    suspend fun queryInterveneConfigList(@Body body: RequestBody): TerminalHttpResult<InterveneConfigBean>
}
