/*
 * Holds the startActivityForResult request codes and the HMS status codes that initHms matches on.
 */
package com.fenvabex.libhuaweigameservice.support

class Constants {
    companion object {
        const val REQUEST_SING_IN_LOGIN = 1001
        const val REQUEST_CERTIFICATION = 1002
        const val HMS_CORE_ERROR = 1201
        const val HMS_CORE_LOWER_CANCEL = -10
    }
}
