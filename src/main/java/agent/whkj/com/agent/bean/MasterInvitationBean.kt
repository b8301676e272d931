/*
 * Holds invitation counts, for users and technicians, as a Header paired with a Body.
 */
package agent.whkj.com.agent.bean

data class MasterInvitationBean(
    val header: Header,
    val body: Body
)
{
    data class Body(
        val invite_user: Int,
        val invite_master: Int
    )
}
