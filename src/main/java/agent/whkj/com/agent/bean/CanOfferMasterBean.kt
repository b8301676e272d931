/*
 * Models a paged response holding a Header and one page of Master records.
 */
package agent.whkj.com.agent.bean

data class CanOfferMasterBean (val header:Header, val body:Body){
    /**
     * Paging state arrives as plain Ints in is_next and next_page, and nothing here validates
     * them.
     */
    data class Body (val list:List<Master>, val is_next:Int, val next_page:Int){
        data class Master(val master_id:Int, val master_name:String, val head_img:String, val is_deposit:Int, val deposit_money:String, val service_name:String, val phone:String)
    }
}
