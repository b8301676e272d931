/*
 * Immutable data classes for a paged order list: the outer object pairs a Header with a Body,
 * whose is_next and next_page fields accompany that page's orders.
 */
package agent.whkj.com.agent.bean

data class OrderListBean(val header: Header, val body: Body) {
    data class Body(val is_next: Int, val next_page: Int, val list: List<Orderlist>) {
        /**
         * One order row, with status, service_type and the is_ flags kept as raw Int codes.
         */
        data class Orderlist(
            val order_id: Int,
            val order_name: String,
            val service_attr_name: String,
            val release_time: String,
            val customer: String,
            val customer_phone: String,
            val service_address: String,
            val service_type: Int,
            val status: Int,
            val order_price: String,
            val quote_num: Int,
            val service_log_num: Int,
            val master_name: String,
            val is_refund: Int,
            val refund_id: Int,
            val refund_desc: String,
            val status_desc:String,
            val is_arrival:Int)
    }
}
