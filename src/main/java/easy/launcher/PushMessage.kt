package easy.launcher

/** A push message as handed to the topic handlers: its topic ("from"), title, text and data. */
class PushMessage(
    val topic: String,
    val title: String?,
    val text: String?,
    val data: Map<String, String>,
)
