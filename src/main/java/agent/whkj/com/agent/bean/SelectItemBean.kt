/*
 * Pairs a Header with a list of typed entries, each carrying a read-only check flag.
 */
package agent.whkj.com.agent.bean

data class SelectItemBean(
    val header: Header,
    val body: List<Body>
) {
    data class Body(
        val type_id: Int,
        val type_name: String,
        val isCheck: Boolean
    )
}
