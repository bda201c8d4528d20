/*
 * Rejects an app id that is empty or that equals the literal strings "****" or "null".
 */
package com.fenvabex.libhuaweiappiap

/**
 * AppGallery Connect 中华为id配置是否有效.
 */
class HuaWeiAppIdIsValid {
    companion object {
        /**
         * 检测要创建的AppID是否可用.
         */
        fun isAllowCreate(id: String): Boolean {
            return !(id.isEmpty() || id == "****" || id == "null")
        }
    }
}
