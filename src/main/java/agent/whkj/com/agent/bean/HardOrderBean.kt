/*
 * Defines immutable holders for one order's detail response: the outer pair links a header to a
 * body, and the body nests master, refund, raise, photo and log objects that callers reach through
 * its fields. Because these are data classes, equality and copy cover every field, nested objects
 * and lists included.
 */
package agent.whkj.com.agent.bean

/**
 * Response wrapper for one order: header plus body. All fields are non-null, but a JSON parser that
 * builds it by reflection may still leave a missing field as null despite the declared type.
 */
data class HardOrderBean(val header:Header,val body:Body){
    /**
     * Money amounts and dates are kept as String, so any arithmetic or date comparison needs
     * parsing by the caller; flags such as is_refund and is_has_raise are Int, not Boolean.
     */
    data class Body(val order_id:Int,
                    val order_name:String,
                    val order_no:String,
                    val demand_desc:String,
                    val service_address:String,
                    val release_name:String,
                    val expect_date:String,
                    val estimat_price:String,
                    val order_price:String,
                    val release_phone:String,
                    val visit_time_interval:String,
                    val visit_date:String,
                    val status:Int,
                    val is_refund:Int,
                    val comment_type:Int,
                    val service_quality:Int,
                    val service_efficiency:Int,
                    val service_attitude:Int,
                    val appoint_fail_reason:String,
                    val appoint_result:Int,
                    val create_date:String,
                    val demand_img:List<ImageEntity>,
                    val service_code:String,
                    val quote_count:Int,
                    val can_quote_count:Int,
                    val service_master:ServiceMaster,
                    val status_desc:String,
                    val status_remark:String,
                    val order_log:List<OrderLog>
                    ,val is_has_refund:Int
                    ,val refund_id:Int
                    ,val refund_info:Refund
                    ,val is_has_raise:Int
                    ,val raise_count:Int
                    ,val complete_img_count:Int//完工照片数量
                    ,val raise_info:Raise
                    ,val img:FinishedPhotoEntity
                    ,val order_evaluate:String){
        // Reached through Body.service_master; all five fields take part in equality, so two
        // masters with the same id but different phone text compare unequal.
        data class ServiceMaster(val master_id:Int,val head:String,val master_name:String,val master_phone:String,val level_name:String)
        // Reached through Body.refund_info; refund_status is an Int code kept apart from the text
        // in title and desc.
        data class Refund(
                val title:String,
                val desc:String,
                val refund_status:Int)
    }
}
