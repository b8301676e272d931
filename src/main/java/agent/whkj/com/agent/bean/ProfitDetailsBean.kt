/*
 * Carries a header and the details of a single order's profit, all as plain values with no logic.
 */
package agent.whkj.com.agent.bean

data class ProfitDetailsBean(
        val header: Header,
        val body: Body
){
        /**
         * Every amount here is a String, not a number.
         */
        data class Body(
                val order_name: String,
                val order_price: String,
                val order_no: String,
                val total_price: String,
                val other_price: String,
                val last_price: String,
                val clearing_date: String,
                val customer: String,
                val referrer: String,
                val referrer_code: String
        )
}
