/*
 * Subclasses Thread; run defers to Thread's default, which has no Runnable target here.
 */
package com.pelbevia.agentapp.util

class GetDateUtil:Thread() {

    override fun run() {
        super.run()
    }

    fun setdata() {

    }

}
