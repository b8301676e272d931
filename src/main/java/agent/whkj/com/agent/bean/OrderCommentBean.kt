/*
 * Holds an order comment as immutable data classes: a header plus a body with three float ratings,
 * user and master evaluation text, and tags.
 */
package agent.whkj.com.agent.bean

data class OrderCommentBean (
        val header: Header,
        val body: Body
){
    data class Body(
            val comment_type: Int,
            val comment_time: String,
            val service_quality: Float,
            val service_attitude: Float,
            val service_efficiency: Float,
            val user_evaluate: String,
            val master_evaluate: String,
            val evaluate_tag:List<Eva>

    ){
        /**
         * One tag entry: a name plus an integer type.
         */
        data class Eva(
                val tag_name:String,
                val tag_type:Int
        )
    }
}
