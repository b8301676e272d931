/*
 * Pairs a Header with a Body that carries service area and service class strings.
 */
package agent.whkj.com.agent.bean

data class EditMasterBean(
        val header: Header,
        val body: Body
) {
    data class Body(
            val service_area: String,
            val service_class: String
    )
}
