package agent.whkj.com.agent.bean

/**
 * Common reply header: rspCode 0 is success, rspMsg is shown to the user.
 */
data class Header(val rspCode: Int, val rspMsg: String)
