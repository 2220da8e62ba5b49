package cn.com.elromex.base.bean

/**
 * cn.com.elromex.base.bean.DeviceAuthBean
 *
 */
class DeviceAuthBean(
        /**
         * 设备id
         */
        var deviceId: String,
        /**
         * 绑定手机
         */
        var phone: String
)
