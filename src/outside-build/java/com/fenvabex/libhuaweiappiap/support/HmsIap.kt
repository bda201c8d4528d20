/*
 * Holds the caller's HuaWeiAppPay listener and forwards purchase and order-query results from
 * IapRequestHelper to it. IapRequestHelper.initIap must run before pay or checkPayByOnCreate,
 * because the helper's lateinit activity is used by both. Each forwarding method does nothing
 * while no listener is set.
 */
package com.fenvabex.libhuaweiappiap.support

import com.huawei.hms.iap.IapClient
import com.fenvabex.libhuaweiappiap.listener.HuaWeiAppPay
import com.fenvabex.utils.LogUtils
import org.json.JSONException
import org.json.JSONObject

class HmsIap {
    private var payCallBack: HuaWeiAppPay? = null

    fun setPayCallBack(callBack: HuaWeiAppPay) {
        payCallBack = callBack
    }

    fun pay(map: MutableMap<String, Any>) {
        // Without a listener the result of the purchase would have nowhere to go, so no purchase
        // intent is created.
        if (payCallBack == null) {
            LogUtils.E("Pay Call Back Is Null.")
            return
        }

        IapRequestHelper.createPurchaseIntent(map)
    }

    /**
     * 从扩展字段JSON中解析productId.
     */
    fun parseJExtReservedJson(extStr: String): String? {
        var productId: String? = null
        try {
            val jsonObject = JSONObject(extStr)
            // A missing key yields optString's default instead of null; null is returned only when
            // extStr is not valid JSON.
            productId = jsonObject.optString("productId")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return productId
    }

    /**
     * 购买成功.
     */
    fun paySuccess(productId: String) {
        payCallBack?.paySuccess(productId)
    }

    /**
     * 购买失败.
     */
    fun payFailed(retCode: Int) {
        payCallBack?.payFailed(retCode)
    }

    /**
     * 查询到已支付且未消耗的订单回调.
     */
    fun checkPaySuccess(productMsg: List<String>) {
        payCallBack?.checkPaySuccess(productMsg)
    }

    /**
     * 查询订单失败回调.
     */
    fun checkPayFailed(retCode: Int) {
        payCallBack?.checkPayFailed(retCode)
    }

    /**
     * 已消耗的商品回调.
     */
    fun checkConsumableSuccess(productMsg: List<String>) {
        payCallBack?.checkConsumableSuccess(productMsg)
    }

    /**
     * 应用重新启动时处理有关订单.
     */
    fun checkPayByOnCreate() {
        // Starts from the first page of consumable purchases; any unconsumed ones reach
        // checkPaySuccess, and an empty result falls through to the consumed-record query.
        IapRequestHelper.queryPurchase(IapClient.PriceType.IN_APP_CONSUMABLE, null)
    }
}
