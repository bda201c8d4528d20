/*
 * Talks to a payment backend over HTTP. syncProductInfo posts app identifiers, turns the returned
 * JSON product array into property-list XML and writes it to a store folder on a background
 * thread. The other three public methods create an order, confirm its result and query its status.
 * Each request is built as a JSON body or as URL parameters through HttpRequest.ClientBuilder and
 * is sent with the HttpUtils singleton. Replies arrive in callbacks that only log, except order
 * creation, which keeps the returned order number in SPUtils under the key orderNo. All members
 * live in the companion object, so no instance is needed.
 */
package com.fenvabex.libhuaweiappiap.support

import android.content.Context
import android.text.TextUtils
import com.fenvabex.network.callback.Callback
import com.fenvabex.network.callback.StringCallback
import com.fenvabex.network.http.HttpRequest
import com.fenvabex.network.http.HttpUtils
import com.fenvabex.utils.DeviceUtils
import com.fenvabex.utils.GameUtils
import com.fenvabex.utils.LogUtils
import com.fenvabex.utils.MetaDataUtils
import com.fenvabex.utils.SPUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PayApi {
    companion object {
        /**
         * Base address for the syncorder generate, confirm and queryStatus endpoints; the product
         * request uses its own full address instead.
         */
        private const val httpUrlHost = "https://pay.example"

        /**
         * Sends channel, device identifier and package name, and on a reply rewrites the product
         * list file; nothing is returned to the caller, so the file on disk is the only result.
         */
        fun syncProductInfo(context: Context) {
            try {
                val bodyJson = JSONObject().apply {
                    put("channel", MetaDataUtils.getStringValue("FENVABEX_CHANNEL"))
                    put("device_id", DeviceUtils.getDeviceIdentifiers())
                    put("bundle_id", context.packageName)
                }
                val request = HttpRequest.ClientBuilder().addBodyParams(bodyJson.toString()).build()
                HttpUtils.getInstance().post("",
                    "https://purchase.example/get_product",
                    request,
                    object : Callback {
                        override fun onFailure(throwable: Throwable?) {
                            throwable?.let {
                                LogUtils.E("Sync product info failed: ${it.message}")
                            }
                        }

                        // The reply must be a JSON array of product objects; toPlistXml converts
                        // it before updatePlistFile hands the text to a worker thread.
                        override fun onSuccess(s: String) {
                            LogUtils.D("Sync product info success: $s")
                            //这里发送过去的是json格式，也需要解析为Plist再输出，输出格式按照Apple的规范，也就是xml格式
                            updatePlistFile(context, toPlistXml(JSONArray(s)))
                        }
                    })
            } catch (e: JSONException) {
                // Only JSONException is caught here, from building the request body.
                e.printStackTrace()
                LogUtils.W("sync product info failed.see log. ")
            }
        }

        /**
         * Starts a new thread for each call, so the caller never blocks on disk I/O.
         */
        private fun updatePlistFile(context: Context, content: String) {
            Thread(Runnable {
                try {
                    val path: String =
                        when {
                            // Unity games get the app's external files directory named store, and
                            // others get a store folder under internal files storage; both end in
                            // productInfo.plist.
                            GameUtils.isUnityGame() -> {
                                // getExternalFilesDir can return null when external storage is
                                // unavailable; the !! then throws, which the NullPointerException
                                // branch below logs.
                                context.getExternalFilesDir("store")!!.path
                            }
                            else -> {
                                "${context.filesDir.path}/store"
                            }
                        }
                    val file = File(path, "productInfo.plist")
                    val parentFile = file.parentFile

                    // Creates the directory and an empty file if they are missing; FileWriter
                    // without an append flag then replaces any earlier contents.
                    if (parentFile != null && (parentFile.exists() || parentFile.mkdirs())
                        && (file.exists() || file.createNewFile())) {
                        val writer = FileWriter(file)
                        writer.write(content)
                        writer.flush()
                        writer.close()
                    }
                    LogUtils.D("sync product info success.")
                } catch (e: IOException) {
                    e.printStackTrace()
                    LogUtils.W("sync product info failed. see log. ")
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    LogUtils.W("sync product info failed. see log. ")
                }
            }).start()
        }

        /**
         * Emits one dict per product inside a single array, so an empty array gives only the
         * header and an empty array element. getString and getInt throw JSONException when a field
         * is missing or has the wrong type.
         */
        private fun toPlistXml(productArray: JSONArray): String {
            val xmlBuilder = StringBuilder()
            xmlBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n" +
                    "<plist version=\"1.0\">\n" +
                    "<array>")
            val length = productArray.length()
            var i = 0
            // The guard keeps the do-while from reading index 0 of an empty array.
            if (0 < length) {
                do {
                    val item = productArray.getJSONObject(i++)
                    // 从JSONObject中获取字段值
                    val productName = item.getString("product_name")
                    val productDescription = item.getString("description")
                    val productId = item.getString("product_code")
                    val productPriceNumber = item.getInt("price")
                    //0	NotPurchased 未购买的，可以使用 productInfo
                    //1	Purchasing 正在进行购买
                    //2	PaymentSucceeded 购买流程已走完，可以调用 paymentTransaction 查看交易详情
                    //3	Restored 恢复购买的凭证
                    //4	Cancelled 流程取消
                    //5	Purchased 无此枚举（废弃状态）
                    //6	Failed 购买失败（debug 下的模拟状态）
                    //7	Deferred 请求中
                    val purchased = 0

                    // 将字段值写入到xmlBuilder中
                    xmlBuilder.append("\t<dict>\n")
                    // Keys are written in a fixed order: productName, purchased, productID,
                    // productDescription, productPrice, productPriceNumber, productCurrencyCode.
                    xmlBuilder.append("\t\t<key>productName</key>\n")
                    // htmlEncode escapes characters such as < and & so that product text cannot
                    // break the XML.
                    xmlBuilder.append("\t\t<string>").append(TextUtils.htmlEncode(productName)).append("</string>\n")
                    xmlBuilder.append("\t\t<key>purchased</key>\n")
                    // purchased is always 0, the not-purchased state in the list above.
                    xmlBuilder.append("\t\t<integer>").append(purchased)
                        .append("</integer>\n")
                    xmlBuilder.append("\t\t<key>productID</key>\n")
                    xmlBuilder.append("\t\t<string>").append(TextUtils.htmlEncode(productId)).append("</string>\n")
                    xmlBuilder.append("\t\t<key>productDescription</key>\n")
                    xmlBuilder.append("\t\t<string>").append(TextUtils.htmlEncode(productDescription))
                        .append("</string>\n")
                    xmlBuilder.append("\t\t<key>productPrice</key>\n")
                    // price is read as an integer in hundredths: 1999 becomes 19.99 and is written
                    // after the escaped prefix character, while 5 becomes 0.05 because the pattern
                    // keeps two decimals.
                    xmlBuilder.append("\t\t<string>")
                        .append("\uffe5")
                        .append(DecimalFormat("0.00").format(productPriceNumber / 100f))
                        .append("</string>\n")
                    xmlBuilder.append("\t\t<key>productPriceNumber</key>\n")
                    // The same formatted amount without the prefix, still written as a string
                    // rather than a number.
                    xmlBuilder.append("\t\t<string>")
                        .append(DecimalFormat("0.00").format(productPriceNumber / 100f))
                        .append("</string>\n")
                    xmlBuilder.append("\t\t<key>productCurrencyCode</key>\n")
                    // The currency code is fixed and does not depend on the reply.
                    xmlBuilder.append("\t\t<string>").append("CNY").append("</string>\n")
                    xmlBuilder.append("\t</dict>\n")
                } while (i < length)
            }
            xmlBuilder.append("</array>\n" +
                    "</plist>")
            return xmlBuilder.toString()
        }


        /**
         * Posts a new order and, on a code 200 reply, saves data.orderNo in SPUtils; callers can
         * read it there once the callback has run.
         */
        fun createOrderPayMsg(
            context: Context?,
            productId: Any?,
            quantity: Any?,
            totalAmount: Int,
            productName: Any?,
        ) {
            try {
                val bodyJson = JSONObject().apply {
                    // A null context gives a null package name, and org.json's put with a null
                    // value drops the key from the body.
                    put("bundleId", context?.packageName)
                    put("channel", "HUAWEI_GAME")
                    put("productId", productId)
                    put("quantity", quantity)
                    // totalAmount is scaled by 100 before sending, so 6 becomes 600.
                    put("totalAmount", totalAmount * 100)
                    put("productName", productName)
                }
                val request = HttpRequest.ClientBuilder().addBodyParams(bodyJson.toString()).build()
                HttpUtils.getInstance().post("",
                    "$httpUrlHost/pay/syncorder/generate",
                    request,
                    object : StringCallback() {
                        override fun onFailure(throwable: Throwable?) {
                            throwable?.let {
                                LogUtils.E("Create order pay message failed:" + it.message)
                            }
                        }

                        override fun onSuccess(s: String) {
                            LogUtils.D("Create order pay message success:$s")
                            // An empty reply is ignored; any other text that is not JSON makes
                            // JSONObject throw.
                            if (TextUtils.isEmpty(s)) return
                            val bodyJson = JSONObject(s)
                            if (bodyJson.getInt("code") == 200) {
                                val dataJSONObject = bodyJson.getJSONObject("data")
                                val orderNo = dataJSONObject.getString("orderNo")
                                // Clears the old order number before storing the new one, and the
                                // log reads it back to show what was saved.
                                SPUtils.getInstance().remove("orderNo")
                                SPUtils.getInstance().put("orderNo", orderNo)
                                LogUtils.D("Create order pay message success:$orderNo | ${SPUtils.getInstance()
                                    .getString("orderNo")}")
                            }
                        }
                    })
            } catch (e: Exception) {
                // Catches failures while building the body or issuing the call, and logs the
                // message.
                e.printStackTrace()
                LogUtils.E("Create order pay message exception:" + e.message)
            }
        }

        /**
         * Posts the final order state, the channel's order number and the purchase token to the
         * confirm endpoint; the reply is only checked for code 200 and logged.
         */
        fun orderResultReport(
            orderNo: String,
            channelOrderNo: String,
            syncOrderStatus: String,
            purchaseToken: String,
        ) {
            try {
                val bodyJson = JSONObject().apply {
                    put("orderNo", orderNo)
                    put("channelOrderNo", channelOrderNo)
                    put("syncOrderStatus", syncOrderStatus)
                    put("purchaseToken", purchaseToken)
                }
                val request = HttpRequest.ClientBuilder().addBodyParams(bodyJson.toString()).build()
                HttpUtils.getInstance().post("",
                    "$httpUrlHost/pay/syncorder/confirm",
                    request,
                    object : StringCallback() {
                        override fun onFailure(throwable: Throwable?) {
                            throwable?.let {
                                LogUtils.E("Order report result fail:" + it.message)
                            }
                        }

                        override fun onSuccess(success: String) {
                            LogUtils.D("Order report result success:$success")
                            if (TextUtils.isEmpty(success)) return
                            val bodyJson = JSONObject(success)
                            // getInt throws if code is absent or not numeric.
                            val code = bodyJson.getInt("code")
                            if (code == 200) {
                                LogUtils.D("Order report result success code is $code")
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.E("Order report result exception " + e.message)
            }
        }

        /**
         * Queries order status with a GET whose values go in the URL rather than a body; a null
         * payMethod is passed straight to addUrlParams.
         */
        fun getOrderMsg(
            orderId: String,
            payMethod: String?,
            orderType: String,
        ) {
            try {
                val request =
                    HttpRequest.ClientBuilder().addUrlParams("orderId", orderId).addUrlParams(
                        "payMethod",
                        payMethod).addUrlParams("orderType", orderType).build()
                HttpUtils.getInstance().get("",
                    "$httpUrlHost/pay/syncorder/queryStatus",
                    request,
                    object : StringCallback() {
                        override fun onFailure(throwable: Throwable?) {
                            throwable?.let {
                                LogUtils.E("Get order msg file:" + it.message)
                            }
                        }

                        override fun onSuccess(p0: String) {
                            LogUtils.D("Get order msg success:$p0")
                            if (TextUtils.isEmpty(p0)) return
                            val bodyJson = JSONObject(p0)
                            val code = bodyJson.getInt("code")
                            // A 200 code is only logged; no status is stored or returned.
                            if (code == 200) {
                                LogUtils.D("Get order msg success code is:$code")
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.E("Get order msg exception:" + e.message)
            }
        }
    }
}
