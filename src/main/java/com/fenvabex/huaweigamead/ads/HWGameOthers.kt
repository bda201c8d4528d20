/*
 * Chooses test ads for debuggable builds and formal ads otherwise.
 */
package com.fenvabex.huaweigamead.ads

object HWGameOthers {
    /** 可调试的应用请求测试广告 */
    fun getTestOrFormal(): Boolean = HWGameIds.IS_DEBUG
}
