/*
 * Models one staff record response as a shared Header paired with a Body of that staff member's
 * fields.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.Header

data class StaffBean(val header: Header, val body: StaffBean.Body){
    data class Body(val name:String,val login_phone:String,val id_card_no:String,val invite_code:String,val role:Int,val service_area:String)
}
