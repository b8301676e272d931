/*
 * Response pairing a Header with a Body that carries the vacation flag and its end time.
 */
package agent.whkj.com.agent.bean

data class IsServiceBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        //是否休假中 0:不是 1:是
        val is_servicing: Int,
        //休假结束时间
        val servicing_time: String
    )
}
