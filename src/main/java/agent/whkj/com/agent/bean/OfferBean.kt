/*
 * Pairs a Header with a Body of nine Int counters, one for each named state.
 */
package agent.whkj.com.agent.bean

data class OfferBean(val header : Header,val body :Body){
    data class Body(val wait_hire : Int,val wait_appointment : Int,val wait_pick_up : Int,val wait_visit : Int,val wait_complete : Int
                    ,val wait_check : Int ,val cancel : Int ,val close : Int ,val finish : Int)
}
