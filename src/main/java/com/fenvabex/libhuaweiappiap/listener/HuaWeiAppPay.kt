/*
 * Callback contract for a purchase result and for the two order queries: paid-but-unconsumed
 * orders, consumed orders, or a failed query code.
 */
package com.fenvabex.libhuaweiappiap.listener

interface HuaWeiAppPay {

    /**
     * 支付成功
     */
    fun paySuccess(productId: String?)

    /**
     * 支付失败
     */
    fun payFailed(errorCode: Int)

    /**
     * 查询到已支付且未消耗的订单回调.
     */
    fun checkPaySuccess(productMsg: List<String>)

    /**
     * 查询订单失败回调.
     */
    fun checkPayFailed(errorCode: Int)

    /**
     * 已消耗的商品回调.
     */
    fun checkConsumableSuccess(productMsg: List<String>)

}
