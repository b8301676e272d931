/*
 * Holds one page of articles under a header, with paging fields is_next and next_page.
 */
package agent.whkj.com.agent.bean

data class StudyArtcleBean(
    val header: Header,
    val body: Body
) {
    data class Body(
        val list: List<Artcle>,
        val is_next: Int,
        val next_page: Int
    ) {
        /**
         * All article fields, including the time, cover and detail URL, arrive as plain values.
         */
        data class Artcle(
            val article_id: Int,
            val article_title: String,
            val desc: String,
            val create_time: String,
            val cover_img: String,
            val detail_url: String
        )
    }
}
