/*
 * Models a complaint response holding a Header and one flat Body of complaint details.
 */
package agent.whkj.com.agent.bean

data class ComplaintBean(val header: Header,val body: Body) {
    /**
     * Images come as two separate string lists, complaint_img and complaints_img_thumb, and
     * nothing here ties their lengths or order together.
     */
    data class Body(val complaints_result:String,
                    val status:Int,
                    val desc:String,
                    val order_name:String,
                    val order_no:String,
                    val release_user:String,
                    val complaint_time:String,
                    val complaint_class:String,
                    val complaint_content:String,
                    val complaint_img:List<String>,
                    val complaints_img_thumb:List<String>)
}
