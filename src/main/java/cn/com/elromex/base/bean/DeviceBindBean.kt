package cn.com.elromex.base.bean

/**
 * cn.com.elromex.base.bean.DeviceBindBean
 *
 */
class DeviceBindBean(
        /**
         * 设备id
         */
        var deviceId: String,

        var type: String
)
