/*
 * Models a price history: a total, the first bid with its note, and later raises, with amounts as
 * strings.
 */
package agent.whkj.com.agent.bean

import java.io.Serializable

data class Raise(
    val total_price:String,
    val initial_price:String,   //初次出价
    val initial_desc:String,    //初次出价备注
    val list:List<Raises>
):Serializable{
    /**
     * Also Serializable, so serializing a Raise with its list does not fail.
     */
    data class  Raises(
        val raise_price:String,     //加价金额
        val create_date:String,     //加价时间
        val remark:String           //加价备注
    ):Serializable
}
