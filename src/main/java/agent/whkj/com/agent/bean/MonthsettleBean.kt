/*
 * Holds a header and a list of entries, each pairing a month with a money amount, both kept as
 * strings.
 */
package agent.whkj.com.agent.bean

data class MonthsettleBean(val header: Header, val body: List<MonthsettleBean.Body>) {
    data class Body(val month: String, val money: String)
}
