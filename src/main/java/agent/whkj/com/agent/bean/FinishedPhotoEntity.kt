/*
 * Holds completion image lists and one signature image, each with thumbnails, and is Serializable.
 */
package agent.whkj.com.agent.bean

import java.io.Serializable

data class FinishedPhotoEntity(
        val complete_img: List<String>,
        val complete_img_thumb: List<String>,
        val sign_img: String,
        val sign_img_thumb: String
) : Serializable
