/*
 * Holds a header and a body with one page of profit records, paging fields, totals and an area
 * list; these nested data classes only carry values.
 */
package agent.whkj.com.agent.bean

data class ProfitDetailedBean(
        val header: Header,
        val body: Body
){
        data class Body(
                val area_arr: List<CityBean>,
                val list: List<Profit>,
                val is_next: Int,
                val next_page: Int,
                val total_count: Int,
                val total_money: Double
        ){
                /**
                 * Each record keeps price as a String, unlike the Double total_money in the body.
                 */
                data class Profit(
                        val record_id: Int,
                        val price: String,
                        val order_finish_date: String,
                        val bonus_rate: Int,
                        val type: Int,
                        val title: String
                )
        }
}
