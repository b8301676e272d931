package agent.whkj.com.agent.bean

import com.google.gson.JsonElement

/**
 * Generic reply; body stays raw JSON so its toString() can be parsed again.
 */
data class ContentBean(val header: Header, val body: JsonElement?)
