/*
 * Paged response of invited users, with their total count, the share amount and each user's
 * details.
 */
package agent.whkj.com.agent.bean

data class InvitationUserBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val user_count: Int,
        //分享给高手所得金额
        val share_money: String,
        val is_next: Int,
        val next_page: Int,
        val list: MutableList<User>
    ) {
        /**
         * One invited user's record; total_pay and register_time are held as strings, and status
         * as a raw integer code.
         */
        data class User(
            val user_id: Int,
            val user_name: String,
            val city: String,
            val area: String,
            val register_time: String,
            val total_pay: String,
            val head_img: String,
            val status: Int
        )
    }
}
