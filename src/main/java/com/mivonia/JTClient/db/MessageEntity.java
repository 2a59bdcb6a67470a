/*
 * Holds one message record as 21 public mutable fields, covering display text, validity and
 * creation times, read, delete and show flags, rating details and delivery details. Values can be
 * set through the all-argument constructor, the setters or direct field access. All three write
 * the same fields without any checks, so every holder of the instance sees changes immediately.
 * The block comment sketches the JSON shape the fields line up with, and toString renders most of
 * the fields as text.
 */
package com.mivonia.JTClient.db;

/**
 * Has no equals or hashCode override, so two instances with identical field values compare unequal
 * and hash separately in collections.
 */
public class MessageEntity {
    /**
     * {
     *         "id": ,//广告ID
     *         "title": "",//广告标题
     *         "imageUrl": "",//广告图片地址
     *         "createAt": "",//创建时间
     *         "releaseBy":""//广告发布者，默认放：后台广告管理
     *         "content": "",//广告内容
     *         "validFrom": "",//广告有效期从
     *         "validTo": "",//广告有效期到
     *         "createDate": "",//广告入库时间
     *         "isRead": 0,//是否已读:0未读,1已读
     *         "isDelete":1//是否过期或被删除:0未删除,1已删除
     *         "isShow ":1//是否展示首页：0不展示，1展示,
     *         "rateOrderId":"",//评价订单ID
     *         "hasRate":true,//是否评价过：true，已评价，false 未评价
     *         "evaluateType":1,//评价类型，1 电话跟踪，2问卷调查
     *         "cusId":"",//客户ID
     *          "itemSource": 0,//判断是否是APP 需要展示的Regarding或者Mark As delivered
     *          "signTime":"",//签收时间
     *          "receiverName" : "",//接收人
     *          "loginRequired": "",//广告登录之后的类型，=Y，需要登录
     *          "advertUrl": "",//广告跳转类型，=SignIn(仅分享使用)，跳转到首页分享有礼页
     * }
     */

    //广告ID
    public String id;
    //广告标题
    public String title;
    //广告图片地址
    public String imageUrl;
    //创建时间
    public String createAt;
    //广告发布者，默认放：后台广告管理
    public String releaseBy;
    //广告内容
    public String content;
    //广告有效期从
    public double validFrom;
    //广告有效期到
    public double validTo;
    //广告入库时间
    public double createDate;
    //是否已读:0未读,1已读
    public int isRead;
    //是否过期或被删除:0未删除,1已删除
    public int isDelete;
    //是否展示首页：0不展示，1展示,
    public int isShow;
    //评价订单ID
    public String rateOrderId;
    //是否评价过：true，已评价，false 未评价
    public boolean hasRate;
    //评价类型，1 电话跟踪，2问卷调查
    public int evaluateType;
    //客户ID
    public String cusId;
    //判断是否是APP 需要展示的Regarding或者Mark As delivered
    public int itemSource;
    //签收时间
    public String signTime;
    //签收人
    public String receiverName;
    //广告登录之后的类型，=Y，需要登录
    public String loginRequired="";
    //广告跳转类型，=SignIn(仅分享使用)，跳转到首页分享有礼页
    public String advertUrl="";

    /**
     * Leaves every String null except loginRequired and advertUrl, which start as empty strings
     * from their initializers. Numbers start at 0 or 0.0 and hasRate at false, so an unset isRead
     * reads as 0.
     */
    public MessageEntity(){}

    /**
     * Copies its 21 arguments one-to-one in declaration order. The initializers for loginRequired
     * and advertUrl run first and are then overwritten, so passing null here leaves those fields
     * null.
     */
    public MessageEntity(String id, String title, String imageUrl, String createAt, String releaseBy, String content, double validFrom, double validTo, double createDate, int isRead, int isDelete, int isShow, String rateOrderId, boolean hasRate, int evaluateType, String cusId, int itemSource, String signTime,String receiverName,String loginRequired,String advertUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.createAt = createAt;
        this.releaseBy = releaseBy;
        this.content = content;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.createDate = createDate;
        this.isRead = isRead;
        this.isDelete = isDelete;
        this.isShow = isShow;
        this.rateOrderId = rateOrderId;
        this.hasRate = hasRate;
        this.evaluateType = evaluateType;
        this.cusId = cusId;
        this.itemSource = itemSource;
        this.signTime = signTime;
        this.receiverName = receiverName;
        this.loginRequired = loginRequired;
        this.advertUrl = advertUrl;
    }

    /**
     * The accessors read and write the public fields directly with no validation, so a setter call
     * and a direct field write are interchangeable.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getReleaseBy() {
        return releaseBy;
    }

    public void setReleaseBy(String releaseBy) {
        this.releaseBy = releaseBy;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * validFrom, validTo and createDate are doubles, and the class does no conversion, so their
     * unit and epoch depend on whatever fills them.
     */
    public double getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(double validFrom) {
        this.validFrom = validFrom;
    }

    public double getValidTo() {
        return validTo;
    }

    public void setValidTo(double validTo) {
        this.validTo = validTo;
    }

    public double getCreateDate() {
        return createDate;
    }

    public void setCreateDate(double createDate) {
        this.createDate = createDate;
    }

    /**
     * isRead, isDelete and isShow are plain ints, and the setters accept any value, not just 0 or
     * 1.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getRateOrderId() {
        return rateOrderId;
    }

    public void setRateOrderId(String rateOrderId) {
        this.rateOrderId = rateOrderId;
    }

    /**
     * Named getHasRate rather than isHasRate; it returns the primitive, so the result is false
     * until set.
     */
    public boolean getHasRate() {
        return hasRate;
    }

    public void setHasRate(boolean hasRate) {
        this.hasRate = hasRate;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public int getItemSource() {
        return itemSource;
    }

    public void setItemSource(int itemSource) {
        this.itemSource = itemSource;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Returns an empty string rather than null on a no-arg instance, unless it has since been set
     * to null.
     */
    public String getLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(String loginRequired) {
        this.loginRequired = loginRequired;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null Strings print as null inside the quotes; a
        // fresh instance shows id='null' and validFrom=0.0. loginRequired and advertUrl are not
        // included in the output.
        return "MessageEntity{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", createAt='" + createAt + '\'' +
                ", releaseBy='" + releaseBy + '\'' +
                ", content='" + content + '\'' +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", createDate=" + createDate +
                ", isRead=" + isRead +
                ", isDelete=" + isDelete +
                ", isShow=" + isShow +
                ", rateOrderId='" + rateOrderId + '\'' +
                ", hasRate=" + hasRate +
                ", evaluateType=" + evaluateType +
                ", cusId='" + cusId + '\'' +
                ", itemSource=" + itemSource +
                ", signTime='" + signTime + '\'' +
                ", receiverName='" + receiverName + '\'' +
                '}';
    }
}
