package agent.whkj.com.agent.bean

/**
 * The header and body are held together, so any change to a field name or type here must match the
 * other part.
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
