/*
 * Pairs a Header with a list of CityBean entries and adds no logic of its own.
 */
package agent.whkj.com.agent.bean

data class SelectServiceCityBean(
    val header: Header,
    val body: List<CityBean>
)
