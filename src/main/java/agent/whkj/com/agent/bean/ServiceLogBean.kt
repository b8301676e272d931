/*
 * Pairs a Header with a list of log entries, each holding four read-only strings: create_date,
 * type, create_by_name and remark.
 */
package agent.whkj.com.agent.bean

data class ServiceLogBean(
    val header: Header,
    val body: List<Body>
) {
    data class Body(
        val create_date: String,
        val type: String,
        val create_by_name: String,
        val remark: String
    )
}
