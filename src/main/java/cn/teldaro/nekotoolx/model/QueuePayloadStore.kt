/*
 * Keeps queue payload strings as separate UTF-8 text files in one directory and returns each
 * file's canonical path with the SHA-256 hex of its content. Reads, deletes and path checks accept
 * only paths whose canonical parent is that directory; any other path gives null or false.
 * deleteOrphans removes every regular file there whose name no managed referenced path carries.
 */
package cn.teldaro.nekotoolx.model

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID

/**
 * 队列负载独立存储。
 */
class QueuePayloadStore(
    private val directory: File
) {
    data class StoredPayload(val path: String, val sha256: String)

    /**
     * The payload is written to a ".tmp" sibling and then renamed, so a failed write leaves no
     * partial target. On any failure both files are removed and the error is rethrown.
     */
    fun store(payload: String): StoredPayload {
        ensureDirectory()
        val target = File(directory, "payload_${UUID.randomUUID()}.txt")
        val tmp = File(directory, target.name + ".tmp")
        try {
            tmp.outputStream().bufferedWriter(Charsets.UTF_8).use { it.write(payload) }
            if (!tmp.renameTo(target)) throw IOException("无法原子保存队列负载")
            return StoredPayload(target.canonicalPath, sha256(payload))
        } catch (throwable: Throwable) {
            tmp.delete()
            target.delete()
            throw throwable
        }
    }

    fun read(path: String?): String? {
        val file = resolveManagedFile(path) ?: return null
        if (!file.isFile) return null
        return file.inputStream().bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    fun delete(path: String?): Boolean {
        val file = resolveManagedFile(path) ?: return false
        // A missing file counts as deleted, so a repeated delete still returns true.
        return !file.exists() || file.delete()
    }

    fun deleteOrphans(referencedPaths: Collection<String>) {
        if (!directory.isDirectory) return
        // Matching is by file name only. Referenced paths outside the directory resolve to null
        // and protect nothing, and leftover ".tmp" files are never referenced, so they are removed
        // too.
        val referenced = referencedPaths.mapNotNullTo(HashSet()) { resolveManagedFile(it)?.name }
        directory.listFiles()?.forEach { file ->
            if (file.isFile && file.name !in referenced) {
                file.delete()
            }
        }
    }

    fun isManagedPath(path: String?): Boolean = resolveManagedFile(path) != null

    /** 只允许位于队列负载目录内的直接子文件。 */
    private fun resolveManagedFile(path: String?): File? {
        if (path == null || path.isBlank()) return null
        return try {
            val baseDir = directory.canonicalFile
            val target = File(path).canonicalFile
            target.takeIf { it.parentFile == baseDir }
        } catch (e: IOException) {
            null
        }
    }

    private fun ensureDirectory() {
        // && binds tighter than ||, so this throws when a missing directory cannot be made, or
        // when the path exists but is not a directory.
        if (!directory.exists() && !directory.mkdirs() || !directory.isDirectory) {
            throw IOException("无法创建队列负载目录")
        }
    }

    companion object {
        fun sha256(payload: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            // Hashes the same UTF-8 bytes that store writes to the file.
            digest.update(payload.toByteArray(Charsets.UTF_8))
            // Each signed byte is masked to 0..255 so that, for example, -1 prints as "ff", giving
            // 64 lowercase hex characters.
            return digest.digest().joinToString("") { "%02x".format(it.toInt() and 0xff) }
        }
    }
}
