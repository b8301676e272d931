/*
 * Pairs a full image URL with its thumbnail URL.
 */
package agent.whkj.com.agent.bean

data class ImageEntity(
        val img_url: String,
        val img_thumb_url: String
)
