/*
 * Models a complaint-list reply as a Header plus a Body that holds two counts, two paging Ints and
 * a list of Complaint rows.
 */
package agent.whkj.com.agent.bean

data class ComplaintListBean(
        val header: Header,
        val body: Body
) {
    data class Body(
            val wait_check: Int,
            val has_solved: Int,
            val is_next: Int,
            val next_page: Int,
            val list: List<Complaint>
    ) {
        /**
         * Each row ties a complaint id to its order number.
         */
        data class Complaint(
                val complaint_id: Int,
                val order_no: String,
                val complaints_class: String,
                val content: String,
                val complaints_result: String
        )
    }

}
