/*
 * Returns a node's text as a string, or empty when it has none.
 */
package wework

import android.view.accessibility.AccessibilityNodeInfo

object NodeTextExtractor : (AccessibilityNodeInfo) -> String? {
    override fun invoke(node: AccessibilityNodeInfo): String {
        return node.text?.toString() ?: ""
    }
}
