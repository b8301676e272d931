/*
 * Holds one user's profile and account data, paired with a Header, as an immutable value.
 */
package agent.whkj.com.agent.bean

data class UserBean(val header: Header, val body: Body) {

    /**
     * Counts and is_auth are Int, while balance, employ_rate and total_pay stay String.
     */
    data class Body(val user_name: String, val phone: String, val trade_number: Int, val employ_rate: String,
                    val balance: String, val complaint_num: Int, val total_pay: String, val head_img: String,
                    val head_img_thumb: String, val user_type: String, val user_location: String, val is_auth: Int,
                    val enter_time: String, val inviter: String)
}
