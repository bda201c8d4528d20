/*
 * Connects the game's purchase requests to Huawei in-app payments and reports the outcome to the
 * native game layer and the shared purchase rule. onActivityCreate must run first: it sets the
 * lateinit activity and builds the HmsIap helper with this module as its callback, but only when
 * the app id is valid. If it is not valid, hmsIap stays null and every later hmsIap call does
 * nothing. doPurchase looks up the product's price and starts payment. The payment screen's result
 * comes back through onActivityResult, which forwards it to hmsIap, consumes successful orders and
 * reports the order status. The HuaWeiAppPay callbacks show dialogs, send message 11 with the
 * product id to native code and mark the rule purchased.
 */
package com.fenvabex.huaweigame

import android.app.Activity
import android.content.Intent

import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.fenvabex.dialog.XDialog
import com.fenvabex.iap.AbstractGameIapModule
import com.fenvabex.libhuaweiappiap.HuaWeiAppIdIsValid
import com.fenvabex.libhuaweiappiap.HuaWeiAppIds
import com.fenvabex.libhuaweiappiap.listener.HuaWeiAppPay
import com.fenvabex.libhuaweiappiap.support.HmsIap
import com.fenvabex.libhuaweiappiap.support.IapRequestHelper
import com.fenvabex.libhuaweiappiap.support.PayApi
import com.fenvabex.modules.MainModule
import com.fenvabex.modules.ModuleProvider
import com.fenvabex.utils.LogUtils
import com.fenvabex.utils.NetworkUtils
import com.fenvabex.utils.SPUtils

import wj.utils.WJUtils
import wj.utils.XmlUtils

class HWGameIapModule : AbstractGameIapModule(), HuaWeiAppPay {

    private var hmsIap: HmsIap? = null
    private var mProductInfo: String? = null
    /**
     * Any method that reads it before onActivityCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity

    init {
        LogUtils.D("WelCome To HWGameIapModule")
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        mActivity = ModuleProvider.get().activity
        ModuleProvider.get().getGameModule(MainModule::class.java)
            .setUseCustomExitWindow(false)
        registerIap()
    }

    private fun registerIap() {
        // On an invalid id, registration stops here and hmsIap stays null.
        if (!HuaWeiAppIdIsValid.isAllowCreate(HuaWeiAppIds.HW_APP_ID)) {
            LogUtils.E("Please Checking Your Manifest Ids.")
            return
        }
        hmsIap = HmsIap().also {
            it.setPayCallBack(this)
            IapRequestHelper.initIap(it, mActivity)
        }
    }

    override fun doPurchase(productInfo: String?) {
        super.doPurchase(productInfo)
        mProductInfo = productInfo

        //Check Network Is Open Or Not.
        if (!NetworkUtils.isInternetConnected()) {
            // With no connection, the purchase ends here with a dialog, and nothing is sent to
            // hmsIap.
            XDialog.newBuilder(mActivity).setCancelable(false)
                .setMessage("支付失败，网络连接错误!")
                .setPositiveButton("确定", null)
                .show()
            return
        }

        // Only the part before the first comma is the product id.
        if (mProductInfo != null && mProductInfo!!.contains(",")) {
            // For example, "gold_100,extra" becomes "gold_100". A value without a comma is used
            // unchanged.
            mProductInfo = mProductInfo!!.split(",").toTypedArray()[0]
        }
        // Price and product id come from the local IAP configuration, keyed by the trimmed product
        // id. The id is sent as extReserved so the success callback can recover it.
        val iapInfoByPID =
            XmlUtils.getInstance(mActivity).getIapInfoByPID(mProductInfo)
        val args: MutableMap<String, Any> = HashMap()
        args["extReserved"] = iapInfoByPID.productID
        args["amount"] = iapInfoByPID.productPrice
        args["applicationID"] = HuaWeiAppIds.HW_APP_ID
        hmsIap?.pay(args)
    }

    override fun paySuccess(productId: String?) {
        LogUtils.D("Check pay success.$productId")
        XDialog.newBuilder(mActivity).setCancelable(false)
            .setTitle("购买成功")
            .setMessage("您已经成功购买此产品")
            .setPositiveButton("确定", null)
            .show()
        // The !! throws if the callback supplies a null productId. The id sent to native code is
        // whatever hmsIap extracts from that reserved JSON.
        val idStr = hmsIap?.parseJExtReservedJson(productId!!)
        WJUtils.sendMessageToCpp(
            11, idStr
        )
        // All three ad types are re-enabled and the purchase is committed as true.
        getRule().setPurchased(true)
            .setDisableBanner(false)
            .setDisableInterstitial(false)
            .setDisableSplashAd(false).commit()
    }

    override fun payFailed(errorCode: Int) {
        LogUtils.E("Pay failed. $errorCode")
        XDialog.newBuilder(mActivity).setCancelable(false)
            .setTitle("购买失败")
            .setMessage("请稍后重试")
            .setPositiveButton("确定", null)
            .show()
    }

    //Check Purchase Status
    override fun checkPaySuccess(productMsg: List<String>) {
        LogUtils.D("Check pay success.$productMsg")
        var i = 0
        // Each stored purchase is parsed, consumed and reported separately. A parse or consume
        // exception is only logged, and the loop continues with the next entry.
        while (i < productMsg.size) {
            try {
                val purchaseData = InAppPurchaseData(productMsg[i])
                //Consume Pay Order.
                IapRequestHelper.consumePurchase(productMsg[i])
                WJUtils.sendMessageToCpp(
                    11,
                    purchaseData.productId
                )
            } catch (e: Exception) {
                LogUtils.E("Check pay success exception:$e")
            }
            i++
        }
        // Runs after the loop whatever happened to each entry, including when the list is empty.
        getRule().setPurchased(true)
            .setDisableBanner(false)
            .setDisableInterstitial(false)
            .setDisableSplashAd(false).commit()
    }

    override fun checkPayFailed(errorCode: Int) {
        LogUtils.E("Check pay failed. $errorCode")
    }

    override fun checkConsumableSuccess(productMsg: List<String>) {
        LogUtils.D("Check consumable success:$productMsg")
        var i = 0
        while (i < productMsg.size) {
            try {
                // Unlike checkPaySuccess, these entries are reported to native code without being
                // consumed here.
                val purchaseData = InAppPurchaseData(productMsg[i])
                WJUtils.sendMessageToCpp(
                    11,
                    purchaseData.productId
                )
            } catch (e: Exception) {
                LogUtils.E("Check consumable success exception:$e")
            }
            i++
        }
        // As in checkPaySuccess, this runs after the loop even when the list is empty or every
        // entry failed to parse.
        getRule().setPurchased(true)
            .setDisableBanner(false)
            .setDisableInterstitial(false)
            .setDisableSplashAd(false).commit()
    }

    /**
     * When Start App , Checking Unfinish Purchase Order.
     */
    override fun checkUnFinishOrder() {
        super.checkUnFinishOrder()
        LogUtils.D("Check Iap Purchase Finish.")
        // Does nothing when registration skipped creating hmsIap.
        hmsIap?.checkPayByOnCreate()
    }

    /**
     * 处理华为支付界面返回的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both default to empty strings, so the report still goes out when the purchase data
        // cannot be parsed.
        var orderId = ""
        var token = ""
        // Only results for request code 4001 are handled; a missing Intent skips both the
        // callbacks and the report.
        if (requestCode == 4001) {
            if (null == data) return
            val payResult = Iap.getIapClient(mActivity)
                .parsePurchaseResultInfoFromIntent(data)
            try {
                val inAppPurchaseDataBean =
                    InAppPurchaseData(
                        payResult.inAppPurchaseData
                    )

                orderId = inAppPurchaseDataBean.orderID
                // A failure reading the token alone keeps the order id already read.
                try {
                    token = inAppPurchaseDataBean.purchaseToken
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                // If parsing the purchase data fails, the order id is cleared and the token stays
                // empty.
                orderId = ""
                e.printStackTrace()
            }
            var result = "1"
            // Maps the return code to a reported status: 0 gives "2", 60000 gives "1", and 60051
            // or any other code gives "9". The initial "1" is always overwritten.
            when (payResult.returnCode) {
                0 -> {
                    val data1 = payResult.inAppPurchaseData
                    hmsIap?.paySuccess(data1)
                    // A successful order is consumed right after the success callback, using the
                    // same purchase data.
                    IapRequestHelper.consumePurchase(payResult.inAppPurchaseData)
                    result = "2"
                }
                60000 -> {
                    hmsIap?.payFailed(payResult.returnCode)
                    result = "1"
                }
                60051 -> {
                    hmsIap?.payFailed(payResult.returnCode)
                    result = "9"
                }
                else -> {
                    hmsIap?.payFailed(payResult.returnCode)
                    result = "9"
                }
            }
            //Order Report To Backstage
            orderReport(orderId, result, token)
        }
    }

    /**
     * 支付订单结果上报
     */
    private fun orderReport(orderId: String, status: String, Token: String) {
        var orderNo: String = SPUtils.getInstance().getString("orderNo")
        // The order number is the value last stored under orderNo, paired with the payment order
        // id and token from this result.
        PayApi.orderResultReport(orderNo, orderId, status, Token)
    }


}
