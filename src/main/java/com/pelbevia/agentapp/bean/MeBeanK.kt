/*
 * Maps a response made of a header and a body.personal_info holding name, phone, location and
 * service area as strings.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.Header

data class MeBeanK(val header : Header , val body : Body ){
data class Body (val personal_info : Personal_Info ){
data class Personal_Info (val name : String,val phone : String,val location : String,val service_area : String )
}
}
