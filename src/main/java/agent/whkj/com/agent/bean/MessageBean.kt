/*
 * Holds a header and a list of messages; only is_read is var, so it can change after the object is
 * built.
 */
package agent.whkj.com.agent.bean

data class MessageBean(val header: Header, val body: List<Body>) {
    data class Body(val message_id: Int, val title: String, val content: String, val create_date: String, var is_read: Int)
}
