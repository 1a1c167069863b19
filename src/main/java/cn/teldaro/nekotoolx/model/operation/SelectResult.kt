package cn.teldaro.nekotoolx.model.operation

import l9.i_2
import l9.l_2
import v8.h_2

class SelectResult {
    var result = false
    var successList = ArrayList<String>()
    var failList = ArrayList<String>()

    fun addFail(target: String, reason: String = "搜索失败") {
        val base = l_2.a1(target, " 失败原因:")
        if (successList.contains(base)) return
        // Messages take the form "<target> 失败原因: <reason>". Duplicates are dropped.
        val msg = if (!l_2.E0(target, "失败原因:", false)) "$target 失败原因: ${if (i_2.z0(reason)) "搜索失败" else reason}" else target
        if (!failList.contains(msg)) failList.add(msg)
    }

    fun addSuccess(target: String) {
        // Removes failures carrying the prefix that addFail writes, so a later success supersedes
        // an earlier failure. result only ever moves from false to true.
        h_2.G(failList) { item -> i_2.D0(item, "$target 失败原因:") }
        if (!successList.contains(target)) successList.add(target)
        if (!result) result = true
    }
}
