package agent.whkj.com.agent.bean

import java.io.Serializable

/**
 * Wraps one finished order as a header and a body. Equality and hashCode are generated from both
 * parts, so two instances with equal bodies but different headers are not equal.
 */
data class FinishedOrderBean(val header: Header, val body: Body) {
    /**
     * Every field is declared non-null. Code reading these fields assumes a value is always
     * present, including the nested objects and lists. Property names use snake_case, so renaming
     * one changes the name any name-based mapping reads.
     */
    data class Body(val order_id: Int,//订单ID
                    val order_type: String,//订单类型
                    val service_type: String,//服务行为
                    val order_no: String,//订单号
                    val visit_time_interval: String,//预约时间段
                    val visit_date: String,//预约日期
                    val status: Int,//当前状态
                    val is_refund: Int,//是否退款
                    val order_price: String,//订单价格
                    val create_date: String,//订单发布时间
                    val demand_desc: String,//服务要求
                    val service_address: String,//服务地址
                    val release_name: String,//发布方名称
                    val customer_name: String,//客户名称
                    val is_elevator: Int,//是否电梯
                    val floor_num: Int,//搬运层数
                    val expect_date: String,//配送或安装时间
                    val trade_type: Int,//交易类型
                    val pricing: String,//风格描述
                    val contact_phone: String,//联系电话
                    val customer_phone: String,//客户电话
                    val comment_type: Int,//评价类型
                    val service_quality: Int,//服务质量
                    val service_efficiency: Int,//服务效率
                    val service_attitude: Int,//服务态度
                    val appoint_fail_reason: String,//预约失败原因
                    val appoint_result: Int,//上门服务结果
                    val is_pick: Int,//揽货状态
                    val pickup_type: Int,//自提方式
                    val pick_info: Pick,//自提信息
                    val warehouse_info: Warehous,//自提仓库
                    val order_goods: List<OrderGoods>,//商品类型
                    val service_code: String,//师傅服务码
                    val quote_count: Int,//已被报价数量
                    val can_quote_count: Int,//还可以被报价数量
                    val service_master: ServiceMaster,//师傅信息
                    val status_desc: String,//状态描述
                    val status_remark: String,//状态备注
                    val order_log: List<OrderLog>,//订单日志
                    val is_has_refund: Int,//是否有退款
                    val refund_id: Int,//退款Id
                    val refund_info: Refund,//退款信息
                    val is_has_raise: Int,//是否有增项
                    val raise_count: Int,//加价记录数量
                    val raise_info: Raise,//加价信息
                    val inspection_result: Int,//验货结果
                    val inspection_fail_info: Inspection,//验货打回信息
                    val is_can_refund: Int,//是否可以申请退款
                    val img: FinishedPhotoEntity,//照片
                    val order_evaluate: String, //订单评价文字
                    val complete_img_count: Int
    ) {
        // Warehouse contact block for pickup orders, sent under warehouse_info.
        data class Warehous(val detail_address: String,//详细地址
                            val contact_name: String,//联系人
                            val contact_phone: String//联系方式
        )

        // Holds the pickup and logistics details. Prices and counts are kept as text, so any
        // arithmetic on them needs parsing first.
        data class Pick(val is_arrival: Int,//是否到货
                        val arrival_time: String,//到货时间
                        val logistics_name: String,//物流公司名称
                        val logistics_no: String,//物流单号
                        val packages_num: String,//包件数量
                        val is_other_pay: Double,//物流是否代付
                        val other_pay_price: String,//代付金额
                        val pickup_address: String,//提货地址
                        val pickup_phone: String//提货人电话
        )

        // One goods line of the order. goods_num is a Double, so quantities may be fractional.
        data class OrderGoods(val type_name: String,//商品大类型
                              val goods_num: Double,//商品数量
                              val goods_brand: String,//商品品牌
                              val goods_spec: String,//商品规格
                              val remark: String,//商品备注
                              val ask: String,//服务要求
                              val cover_img: String,//商品封面图片
                              val unit: String,//商品单位
                              val goods_img: List<String> //商品图片
        )

        // The master assigned to serve the order.
        data class ServiceMaster(val master_id: Int,//师傅id
                                 val head: String,//师傅头像
                                 val master_name: String,//师傅姓名
                                 val master_phone: String,//师傅电话
                                 val level_name: String//头衔
        )

        // Refund summary. refund_status is an Int code.
        data class Refund(val title: String,//退款原因
                          val desc: String,//退款描述
                          val refund_status: Int//退款状态
        )

        // Only this nested type implements Serializable, so it alone can be put in a Bundle or
        // Intent as a Serializable extra. Body and its other nested types cannot be passed that
        // way. Its two image lists must hold serializable List implementations at runtime, or
        // serialization fails.
        data class Inspection(val inspection_fail_reason: String,//失败原因
                              val inspection_fail_img: List<String>,//失败图片
                              val inspection_fail_img_thumb: List<String> //缩略图
        ) : Serializable
    }
}
