/*
 * Models a refund reply as a header plus a body holding order details, the requested refund and a
 * list of refund records.
 */
package agent.whkj.com.agent.bean

data class RefundBean(
    val header: Header,
    val body: Body
) {
    /**
     * Amounts stay strings, while statuses and types are plain Int codes.
     */
    data class Body(
        val order_no: String,
        val order_id: Int,
        val order_name: String,
        val order_service_attr: String,
        val order_status: Int,
        val order_service_type: Int,
        val refund_price: String,   //退款金额
        val refund_type: Int,       //退款类型
        val desc: String,
        val order_price: String,
        val list: List<Fund>,
        val dispose_time: String
    ) {
        /**
         * One record keeps the applicant's reason beside the master's and the platform's remarks,
         * and records who handled it.
         */
        data class Fund(
            val user_type: Int,     //处理人类型
            val create_date: String,    //申请时间
            val refund_type: Int,       //申请类型
            val refund_price: String,   //退款金额
            val refund_remark: String,  //退款理由
            val info_type: Int,         //诉求模块
            val refund_status: Int,     //退款状态
            val refund_master_remark: String,   //师傅填写的备注
            val remark: String,     //平台处理是填写的信息
            val dispose_by:String       //处理人   提交人

        )
    }
}
