/*
 * Wraps a single Header field and nothing else.
 */
package agent.whkj.com.agent.bean

data class Headers(
        val header: Header
)
