/*
 * Pairs a Header with a version string, numeric version code and download link.
 */
package agent.whkj.com.agent.bean

data class VersionsBean(val header: Header, val body: Body) {
    data class Body(val versions: String, val downloadlink: String, val versionsCode: Int)
}
