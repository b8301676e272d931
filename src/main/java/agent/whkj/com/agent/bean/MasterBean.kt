/*
 * Holds a technician's basic profile as an immutable Header and Body pair. The Body carries
 * identity, contact, review, deposit and order-statistics fields, and lists the offered service
 * kinds as nested ServiceClass entries.
 */
package agent.whkj.com.agent.bean

//技师基本信息bean
data class MasterBean(
    val header: Header,
    val body: Body
)
{
    /**
     * Counts and ids are Int and the score is a Double, but age, amounts, deposit and every rate
     * are String, so arithmetic needs conversion first.
     */
    data class Body(
        val master_id: Int,
        val name: String,
        val sex: String,
        val age: String,
        val phone: String,
        val location_address: String,
        val car_info: String,
        val employee_num: Int,//员工数量
        val is_check: Int,//是否通过审核
        val master_level: String,
        val head_img: String,
        val service_class: List<ServiceClass>,//服务种类
        val service_area: String,
        val invite_business: Int,
        val service_count: Int,
        val total_amount: String,
        val service_score: Double,
        val deposit_money: String,//保证金
        val complain_count: String,//投诉率
        val order_quote_rate: String,
        val order_employ_rate: String,//雇佣率
        val order_complete_rate: String,
        val order_refund_rate: String
    ) {
        /**
         * One entry per service kind, pairing Int type and id values with a text description.
         */
        data class ServiceClass(
            val service_class_info: String,
            val service_type: Int,
            val service_id: Int
        )
    }
}
