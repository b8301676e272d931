package agent.whkj.com.agent.bean

/**
 * One customer row of the user list.
 */
data class UsersEntity(
    val user_id: Int,
    val user_name: String,
    val area: String,
    val service_type: String,
    val service_count: Int,
    val register_time: String,
    val status: Int,
    val head_img: String,
    val head_img_thumb: String,
    val phone: String
)
