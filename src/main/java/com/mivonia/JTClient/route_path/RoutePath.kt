package com.mivonia.JTClient.route_path

/**
 * As an object, RoutePath has a single instance, but its constants are read as RoutePath.NAME and
 * need no instance reference at all.
 */
object RoutePath {

    //跳转到收件人地址簿
    const val ROUTE_PATH_SINGLE_ADDRESS_BOOK = "http://route/path/singleAddressBook"

    //跳转到寄件人地址簿，收件人地址簿
    const val ROUTE_PATH_SENDER_OR_RECEIVER_ADDRESS_BOOK = "http://route/path/addressBookPage"

    //跳转到收件人地址编辑页面
    const val ROUTE_PATH_RECEIVER_EDIT = "http://route/path/receiverAddressEditPager"

    //跳转到收件人新增地址页或者选择地址页
    const val ROUTE_PATH_RECEIVER_SELECT_OR_ADD = "http://route/path/receiverAddressAddOrSelectPager"

    //跳转到寄件人新增地址页或者选择地址页
    const val ROUTE_PATH_SENDER_SELECT_OR_ADD = "http://route/path/senderAddressAddOrSelectPager"

    //跳转到运费查询
    const val ROUTE_PATH_QUERY_FREIGHT = "http://route/path/queryFreight"

    //跳转到发货物品信息包含海关申报
    const val ROUTE_PATH_SENDER_OR_RECEIVER_GOODS_INFO = "http://route/path/goodsInfoPage"

    //跳转到增值服务
    const val ROUTE_PATH_SENDER_OR_RECEIVER_OTHER_SERVER_BATCH = "http://route/path/otherServerBatchPage"

    //跳转到单件快递
    const val ROUTE_PATH_SINGLE_EXPRESS = "http://route/path/singleExpress"

    //跳转到一票多件
    const val ROUTE_PATH_BATCH_EXPRESS = "http://route/path/batchExpress"

    //跳转到订单详情页面
    const val ROUTE_PATH_ORDER_DETAILS = "http://route/path/orderDetails"

    //跳转到下单成功页面
    const val ROUTE_PATH_ORDER_SUCCESS = "http://route/path/orderSuccess"

    //跳转到优惠券列表页面
    const val ROUTE_PATH_COUPON_LIST_PAGE = "http://route/path/couponListPage"

    //跳转到我的订单列表页面
    const val ROUTE_PATH_MY_ORDER_LIST = "http://route/path/myOrderListPage"

    //跳转到编辑地址
    const val ROUTE_PATH_ADD_OR_EDIT_ADDRESS = "http://route/path/addOrEditAddressBook"

    //跳转到一票多件填表单
    const val ROUTE_PATH_BATCH_ADDRESS_BOOK = "http://route/path/batchAddressBook"
}
