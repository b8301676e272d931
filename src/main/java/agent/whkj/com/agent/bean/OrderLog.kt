/*
 * A single order log entry, made Serializable for Java object serialization.
 */
package agent.whkj.com.agent.bean

import java.io.Serializable

data class OrderLog(val create_date:String,val log_status:Int,val title:String,val desc: String,val appoint_date:String,val remark:String):
    Serializable
