/*
 * Pairs a Header with a single Body holding an order id and a service type code.
 */
package agent.whkj.com.agent.bean

data class SelectOrderBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val order_service_type: Int,
        val order_id: Int
    )
}
