/*
 * Paged list of invited masters, reusing MasterListBean's master entries with a shared Header.
 */
package agent.whkj.com.agent.bean

data class InvitationMasterBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val master_count: Int,
        val is_next: Int,
        val next_page: Int,
        val list: MutableList<MasterListBean.Body.Master>
    )
}
