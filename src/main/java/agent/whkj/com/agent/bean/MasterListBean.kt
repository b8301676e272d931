package agent.whkj.com.agent.bean

/**
 * Reply for one page of the master list; property names are the response keys, so a change to one
 * must match the server.
 */
data class MasterListBean(val header: Header, val body: Body) {
    /**
     * Paging uses is_next together with next_page; the values these hold are not checked here.
     */
    data class Body(val list: List<Master>, val is_next: Int, val next_page: Int) {
        data class Master(
            val master_id: Int, val master_name: String,
            val is_deposit: Int, val register_time: String,
            val service_count: Int, val deposit_money: String,
            val service_class: String, val favorable_rate: String,
            val head_img: String, val status: Int
        )
    }
}
