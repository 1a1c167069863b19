/*
 * Gathers unique success and fail entries. A fail entry reads "target 失败原因: reason", and recording
 * a success removes that target's fail entries and sets result, after which later fails for it are
 * ignored.
 */
package cn.teldaro.nekotoolx.model.operation

class SelectResult {
    var result = false
    var successList = ArrayList<String>()
    var failList = ArrayList<String>()

    fun addFail(target: String, reason: String = "搜索失败") {
        val base = target.substringBefore(" 失败原因:")
        if (successList.contains(base)) return
        val msg = if (!target.contains("失败原因:", false)) "$target 失败原因: ${if (reason.isBlank()) "搜索失败" else reason}" else target
        if (!failList.contains(msg)) failList.add(msg)
    }

    fun addSuccess(target: String) {
        failList.removeAll { item -> item.startsWith("$target 失败原因:") }
        if (!successList.contains(target)) successList.add(target)
        if (!result) result = true
    }
}
