/*
 * Models a paged staff list response: each entry holds an id, name and service area, while is_next
 * and next_page carry the paging fields.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.Header

data class StaffListBean(val header: Header,val body:Body){
    //返回数据列表
    data class Body(val list:List<Staffmsg>,val is_next:Int,val next_page:Int){
        data class Staffmsg(val staff_id:Int,val name:String,val service_area: String)
    }
}
