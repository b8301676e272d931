/*
 * Maps a response made of a header and a body holding month and total amounts plus an earnings
 * explanation URL.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.Header

data class ProfitBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val month: Double,
        val total: Double,
        val earningsExplainUrl: String
    )
}
