/*
 * Pairs a Header with a Body that holds a Master list, paging fields and two quote counts.
 */
package agent.whkj.com.agent.bean

data class OfferMasterBean(val header : Header,val body :Body){
    data class Body(val is_next : Int ,val next_page:Int, val list :List<Master>, val quote_count : Int, val can_quote_count :Int){
        /**
         * price is held as a String, not a number.
         */
        data class Master(val master_id : Int,val master_name:String,val head_img:String,val quote_id : Int,val price :String,val desc :String)
    }
}
