/*
 * Wraps a Header with a UsersEntity list and two paging integers.
 */
package agent.whkj.com.agent.bean

data class UsersListBean(val header: Header, val body: Body) {
    data class Body(val list: List<UsersEntity>, val is_next: Int, val next_page: Int)
}
