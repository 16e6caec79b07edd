/*
 * Holds the server endpoint addresses, each built by appending a route to the single PATH prefix.
 * Changing PATH therefore moves every request that uses these constants.
 */
package com.velnemex.index.port;

public class PortIndex {

    /**
     * Shared prefix for every endpoint below. It already ends with a slash, so routes are appended
     * without a leading one.
     */
    private static final String PATH = "http://mall.example/Api/";

    public static final String INDEX = PATH + "Mall/index";//首页
    /**
     * Used by MallGoodsActivity for its filtered list. Route casing differs between entries (INDEX
     * uses "Mall", this one "mall"), and each string is sent exactly as written.
     */
    public static final String INDEX_RECOMMEND = PATH + "mall/index_goods";//首页 - 推荐 - 商品列表
    public static final String DAXUEC = PATH + "specialView/dxcidx";//大学城首页
    public static final String DAXUEC_LIST = PATH + "specialView/dxclist";//大学城列表
    /**
     * Build routes create an order and the matching confirm routes pay for it, so they are used as
     * pairs.
     */
    public static final String DAXUEC_DETAILS_WRITE = PATH + "order/build_dxcdj";//大学城商品订单 创建
    public static final String DAXUEC_DETAILS_WRITE_ORDER = PATH + "order/confirm";//大学城商品订单 支付


    public static final String JIASUDU_INDEX = PATH + "jsdjy/index";//加速度首页
    public static final String JIASUDU_DETAILS = PATH + "jsdjy/detail";//进度计划 详情
    public static final String JIASUDU_DETAILS_WRITE = PATH + "jsdjy/build";//进度计划 创建订单
    public static final String JIASUDU_DETAILS_WRITE_ORDER = PATH + "jsdjy/confirm";//创建订单  支付
    public static final String JIASUDU_ORDER = PATH + "jsdjy/order";//进度计划订单 列表
    public static final String JIASUDU_ORDER_PAY = PATH + "jsdjy/pay";//重新支付订单（付款）
    public static final String JIASUDU_ORDER_CANCEL = PATH + "jsdjy/cancel";//进度计划 申请取消（退款）
    public static final String JIASUDU_ORDER_DELETE = PATH + "jsdjy/delete";//进度计划 删除
    public static final String JIASUDU_ORDER_PAYWAY = PATH + "jsdjy/getpayway";//进度计划 获取支付方式

    public static final String TRAVEL_DETAILS = PATH + "Project/detail";//旅游活动 详情
    public static final String TRAVEL_WRITE = PATH + "project/book";//旅游项目 创建

    public static final String CUSTOM_DETAILS = PATH + "goods/detail";//定制商品 - 详情页
    public static final String CUSTOM_WRITE = PATH + "order/mkapp";//定制商品 - 创建订单

    public static final String NewIndex=PATH+"Project/index";//活动首页
}
