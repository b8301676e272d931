/*
 * Models a response listing, per staff name, how many masters and users that person invited,
 * alongside a shared Header.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.Header

data class StaffInvitationListBean(val header: Header, val body: Body) {
    data class Body(val list: List<Invitation>) {
        data class Invitation(val name:String,val invite_master_num: Int,val invite_user_num: Int)
    }
}
