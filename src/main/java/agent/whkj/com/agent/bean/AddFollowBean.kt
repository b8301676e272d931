/*
 * Models a response holding a Header and a list of class id-name entries.
 */
package agent.whkj.com.agent.bean

data class AddFollowBean (val header:Header, val body: List<Body>){
    data class Body (val class_id:Int, val class_name:String)
}
