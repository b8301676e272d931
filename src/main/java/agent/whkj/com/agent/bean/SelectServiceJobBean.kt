package agent.whkj.com.agent.bean

data class SelectServiceJobBean(
    val header: Header,
    val body: List<Body>
) {
    /**
     * is_select and service_attr are var and take part in equals and hashCode, so changing them
     * alters equality; avoid it while stored in hash sets.
     */
    data class Body(
        val service_id: Int,
        val service_name: String,
        var is_select: Int,
        var service_attr: String,
        val attr: List<Attr>
    ) {
        /**
         * Every Attr property is a var, so an Attr is changed in place.
         */
        data class Attr(
            var aid: Int,
            var attr_name: String,
            var is_select: Int
        )
    }
}
