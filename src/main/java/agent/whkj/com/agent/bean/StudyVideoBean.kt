/*
 * Holds one page of videos under a header, each with title, image and URL strings, plus is_next
 * and next_page.
 */
package agent.whkj.com.agent.bean

data class StudyVideoBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val list: List<Video>,
        val is_next: Int,
        val next_page: Int
    ) {
        data class Video(
            val title: String,
            val video_img: String,
            val video_url: String
        )
    }
}
