/*
 * Holds a statistics result as immutable data: a header plus a body pairing an area list with
 * user, master and order counts, each split into total, year, month and today.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.CityBean
import agent.whkj.com.agent.bean.Header

data class StatisticsBean(val header: Header, val body: Body) {

    data class Body(val area_arr: List<CityBean>,
                    val user: User, val master: Master, val order: Order) {

        data class User(val total: Int, val year: Int, val month: Int, val today: Int)

        data class Master(val total: Int, val year: Int, val month: Int,
                          val today: Int, val auth:String, val zeroEarnings:Int)

        /**
         * The three rates are kept as strings, so any parsing or arithmetic on them falls to the
         * reader.
         */
        data class Order(val total: Int, val year: Int, val month: Int, val today: Int,
                         val hireRate: String, val finishRate: String,
                         val complaintRate: String)
    }
}
