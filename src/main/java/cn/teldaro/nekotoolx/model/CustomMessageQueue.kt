package cn.teldaro.nekotoolx.model

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 待执行消息队列，负载保存在 <filesDir>/queue_payloads。
 */
object CustomMessageQueue {
    private val store get() = QueuePayloadStore(File(Utils.getApp().filesDir, "queue_payloads"))

    fun clearMessages() {
        // No path is referenced, so every stored payload file is deleted.
        store.deleteOrphans(emptyList())
    }
}
