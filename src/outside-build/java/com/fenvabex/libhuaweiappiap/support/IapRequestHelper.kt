/*
 * Drives the HMS in-app purchase client for consumable products: environment check, purchase
 * creation, owned-purchase queries and consumption. initIap stores the activity and HmsIap in
 * companion state and then checks the environment, so every other call depends on it having run
 * first. A purchase goes through createPurchaseIntent, which records the order through PayApi and
 * launches the payment screen. queryPurchase looks for paid but unconsumed orders and, when none
 * come back, queries consumed records instead. Outcomes are passed to HmsIap, except consumption,
 * which is only logged.
 */
package com.fenvabex.libhuaweiappiap.support

import android.app.Activity
import android.content.IntentSender
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.fenvabex.channels.Channels
import com.fenvabex.utils.GameUtils
import com.fenvabex.utils.LogUtils
import com.fenvabex.utils.SPUtils
import com.longevitysoft.android.xml.plist.PListXMLHandler
import com.longevitysoft.android.xml.plist.PListXMLParser
import com.longevitysoft.android.xml.plist.domain.Array
import com.longevitysoft.android.xml.plist.domain.Dict
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException

class IapRequestHelper {

    /**
     * 查询并打印商品信息
     */
    private fun showAppGallery() {
        // The product ids come from the plist, and all of them are queried as consumables.
        val list = ArrayList<String>()
        getXmlPlistContent(list)

        val req = ProductInfoReq()
        req.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        req.productIds = list
        Iap.getIapClient(mActivity).obtainProductInfo(req).addOnSuccessListener { result ->
            val productList = result.productInfoList
            for (i in productList.indices) {
                LogUtils.D("Show App Gallery Goods :${productList[i].price}\n${productList[i].productDesc}")
            }
        }.addOnFailureListener { e ->
            if (e is IapApiException) {
                LogUtils.E("Show App Gallery Goods Failed :${e.statusCode}")
            }
        }
    }

    /**
     * 从productInfo.plist中读取商品id列表
     */
    private fun getXmlPlistContent(productList: MutableList<String>) {
        // The handler keeps the parsed tree, which is read back through parser.handler after
        // parsing.
        val parser = PListXMLParser()
        val handler = PListXMLHandler()
        parser.setHandler(handler)

        // Unity games keep the store plist in the app's external files dir, other games keep it in
        // the internal files dir.
        val fileUrl: String = if (GameUtils.isUnityGame()) {
            mActivity.getExternalFilesDir(null)?.absolutePath + "/store/productInfo.plist"
        } else {
            mActivity.filesDir.absolutePath + "/store/productInfo.plist"
        }

        val file = File(fileUrl)
        try {
            // A downloaded plist takes precedence; otherwise the copy bundled in assets is parsed.
            if (file.exists()) {
                parser.parse(FileInputStream(file))
            } else {
                parser.parse(mActivity.assets.open("store/productInfo.plist"))
            }

            // The root must be an array of dicts each holding a productID string; only IOException
            // is caught, so any other shape throws out of this method.
            val array = (parser.handler as PListXMLHandler).plist.rootElement as Array
            for (i in 0..array.size - 1) {
                val id = (array[i] as Dict).getConfiguration("productID").value!!
                productList.add(id)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by every companion method and set only in initIap; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mActivity: Activity
        private lateinit var hmsIAP: HmsIap
        fun initIap(hmsIap: HmsIap, activity: Activity) {
            this.hmsIAP = hmsIap
            this.mActivity = activity
            isEnvReady()
        }

        /**
         * 检查环境是否准备完成.
         */
        fun isEnvReady() {
            LogUtils.D("Check IsEnvReady")
            Iap.getIapClient(mActivity).isEnvReady()
                    .addOnSuccessListener {
                        LogUtils.D("Check IsEnvReadyResult Successful.")
                        // Only a ready environment leads on to product info sync through PayApi.
                        PayApi.syncProductInfo(mActivity)
                    }
                    .addOnFailureListener { e ->
                        if (e is IapApiException) {
                            val returnCode = e.statusCode
                            LogUtils.E("IsEnvReady Fail ReturnCode: $returnCode")
                            // On this channel, login is left to the game's own login flow, so no
                            // resolution is started.
                            if ("HUAWEI_GAME" == Channels.getCurrentChannel()) {
                                LogUtils.W("Because huawei game have game login")
                                return@addOnFailureListener
                            }
                            if (OrderStatusCode.ORDER_HWID_NOT_LOGIN == returnCode) {
                                val status = e.status
                                if (status.hasResolution()) {
                                    try {
                                        // Request code 1003 launches the login screen; its outcome
                                        // comes back through the activity's result handler.
                                        status.startResolutionForResult(mActivity, 1003)
                                    } catch (exp: IntentSender.SendIntentException) {
                                        exp.printStackTrace()
                                    }

                                }
                            } else if (OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED == returnCode) {
                                LogUtils.E("The Country Not Support HuaWei Iap Server.")
                            }
                        }
                    }
        }

        /**
         * 创建购买请求.
         * @param purchaseParams 支付参数，extReserved为商品id
         */
        private fun createPurchaseReq(purchaseParams: Map<String, Any>): PurchaseIntentReq {
            val req = PurchaseIntentReq()
            val format = SimpleDateFormat("yyyyMMddhhmmssSSS")
            val date = Date()
            // Math.random() is in [0,1), so this adds a six-digit number from 100000 to 199999
            // after the timestamp, e.g. 0.25 gives 125000.
            val payLoad = format.format(date) + ((1 + Math.random()) * 100000).toInt()
            // A missing extReserved gives a null product id; a non-String value throws
            // ClassCastException here.
            req.productId = purchaseParams["extReserved"] as String?
            req.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
            req.developerPayload = payLoad
            return req
        }

        /**
         * 创建订单
         */
        fun createPurchaseIntent(map: MutableMap<String, Any>) {
            val task = Iap.getIapClient(mActivity).createPurchaseIntent(createPurchaseReq(map))
            task.addOnSuccessListener { result ->
                LogUtils.D("Call CreatePurchaseIntent Successful.")
                // 记录订单信息
                PayApi.createOrderPayMsg(mActivity, map["extReserved"], "1", map["amount"].toString().toDouble().toInt(), map["productName"])

                if (result != null) {
                    val status = result.status
                    if (status != null && status.hasResolution()) {
                        // Request code 4001 opens the payment screen; the purchase result arrives
                        // in the activity's result handler, not in this listener.
                        status.startResolutionForResult(mActivity, 4001)
                    }
                }

            }.addOnFailureListener { e ->
                if (e is IapApiException) {
                    val returnCode = e.statusCode
                    val status = e.status
                    LogUtils.E("Call CreatePurchaseIntent Error:$returnCode")
                    // Both the not-logged-in and the agreement-not-accepted codes are handled with
                    // the same 1003 resolution.
                    if (OrderStatusCode.ORDER_HWID_NOT_LOGIN == returnCode || OrderStatusCode.ORDER_NOT_ACCEPT_AGREEMENT == returnCode) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(mActivity, 1003)
                            } catch (exp: IntentSender.SendIntentException) {
                                exp.printStackTrace()
                            }

                        }
                    }
                } else {
                    LogUtils.E(e.message)
                }
            }
        }

        /**
         * 检查订单是否完成.
         *
         * priceType = 0 （消耗性商品）
         * priceType = 1 （非消耗性商品）
         * priceType = 2 （自动订阅商品）
         */
        fun queryPurchase(type: Int, continuationToken: String?) {
            LogUtils.D("Check The Information Of All Ordered Items")
            val orderNo = SPUtils.getInstance().getString("orderNo")
            // PayApi.getOrderMsg is handed the saved order number before the owned-purchase query
            // is sent.
            PayApi.getOrderMsg(orderNo, "", "cp")
            val task = Iap.getIapClient(mActivity).obtainOwnedPurchases(createOwnedPurchasesReq(type, continuationToken))
            task.addOnSuccessListener { result ->
                LogUtils.D("Check The Information Of All Ordered Successful.")
                if (result != null) {
                    if (result.inAppPurchaseDataList != null) {
                        if (result.inAppPurchaseDataList.isNotEmpty()) {
                            val inAppPurchaseDataList = result.inAppPurchaseDataList
                            var inAppPurchaseData: InAppPurchaseData
                            LogUtils.D("InAppPurchaseDataList:$inAppPurchaseDataList")
                            for (i in inAppPurchaseDataList.indices) {
                                try {
                                    inAppPurchaseData = InAppPurchaseData(inAppPurchaseDataList[i])
                                    // State 0 for both means paid and not yet consumed. The whole
                                    // list, not the single entry, goes to the callback, once per
                                    // matching entry: three entries with two matches give two
                                    // calls, each with all three strings.
                                    if (inAppPurchaseData.purchaseState == 0 && inAppPurchaseData.consumptionState == 0) {
                                        hmsIAP.checkPaySuccess(inAppPurchaseDataList)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                        } else {
                            // An empty list means nothing is pending, so consumed records are
                            // checked instead; a null list ends the query silently.
                            obtainOwnedPurchaseRecord()
                        }
                    }
                }
            }.addOnFailureListener { e ->
                if (e is IapApiException) {
                    val returnCode = e.statusCode
                    LogUtils.E("Check The Information Of All Ordered Failed ReturnCode: $returnCode")
                    // Only IapApiException failures reach the listener; other exceptions are
                    // dropped.
                    hmsIAP.checkPayFailed(returnCode)
                }
            }
        }

        /**
         * 查询已消耗商品的购买记录.
         */
        private fun obtainOwnedPurchaseRecord() {
            // Always asks for the first page of consumable purchase records.
            val task = Iap.getIapClient(mActivity).obtainOwnedPurchaseRecord(createOwnedPurchasesReq(IapClient.PriceType.IN_APP_CONSUMABLE, null))
            task.addOnSuccessListener { result ->
                LogUtils.D("ObtainOwnedPurchaseRecord Successful.")
                if (result != null) {
                    if (result.inAppPurchaseDataList != null) {
                        val inAppPurchaseDataList = result.inAppPurchaseDataList
                        var inAppPurchaseData: InAppPurchaseData
                        LogUtils.D("InAppPurchaseRecordDataList:$inAppPurchaseDataList")
                        for (i in inAppPurchaseDataList.indices) {

                            try {
                                inAppPurchaseData = InAppPurchaseData(inAppPurchaseDataList[i])
                                // consumptionState 1 marks a consumed purchase; as in
                                // queryPurchase, the full list is passed once per matching entry.
                                if (inAppPurchaseData.purchaseState == 0 && inAppPurchaseData.consumptionState == 1) {
                                    hmsIAP.checkConsumableSuccess(inAppPurchaseDataList)
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }.addOnFailureListener { e ->
                if (e is IapApiException) {
                    LogUtils.E("ObtainOwnedPurchaseRecord Error.${e.statusCode}")
                }
            }

        }

        /**
         * 创建支付检查订单信息
         */
        private fun createOwnedPurchasesReq(type: Int, continuationToken: String?): OwnedPurchasesReq {
            val req = OwnedPurchasesReq()
            req.priceType = type
            // A null token asks for the first page of results.
            req.continuationToken = continuationToken
            return req
        }

        /**
         * 创建消耗掉的订单请求
         */
        private fun createConsumeOwnedPurchaseReq(purchaseToken: String): ConsumeOwnedPurchaseReq {
            val req = ConsumeOwnedPurchaseReq()
            req.purchaseToken = purchaseToken
            return req
        }

        /**
         * 消耗商品
         */
        fun consumePurchase(inAppPurchaseData: String) {
            LogUtils.D("Call ConsumePurchase")
            try {
                // The purchase JSON supplies the token that the consume request needs; invalid
                // JSON is caught below and nothing is sent.
                val purchaseData = InAppPurchaseData(inAppPurchaseData)
                val purchaseToken = purchaseData.purchaseToken
                val task = Iap.getIapClient(mActivity).consumeOwnedPurchase(createConsumeOwnedPurchaseReq(purchaseToken))

                task.addOnSuccessListener {
                    // Success and failure are only logged; HmsIap is not told about consumption.
                    LogUtils.D("ConsumePurchase Success")
                }.addOnFailureListener { e ->
                    if (e is IapApiException) {
                        LogUtils.E("ConsumePurchase Fail,ReturnCode: ${e.statusCode}")
                    } else {
                        LogUtils.E(e.message)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                LogUtils.E(e.message)
            }
        }
    }
}
