/*
 * Maps a response made of a header and a body holding an image's url and its thumb.
 */
package com.pelbevia.agentapp.bean

import agent.whkj.com.agent.bean.Header

data class PhotoBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val url: String,
        val thumb: String
    )
}
