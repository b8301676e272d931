/*
 * Holds a header and a list of attribute entries, each with a changeable is_select flag.
 */
package agent.whkj.com.agent.bean

data class ServiceattrBean(
    val header: Header,
    val body: List<Body>
) {
    data class Body(
        val aid: Int,
        val aname: String,
       var is_select:Int
    )
}
