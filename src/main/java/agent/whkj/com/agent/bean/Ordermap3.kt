/*
 * Single-field data class wrapping an order type as an Int.
 */
package agent.whkj.com.agent.bean

data class Ordermap3 (val OrderType:Int)
