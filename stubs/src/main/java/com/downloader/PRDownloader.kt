/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader, served only from JitPack): the
 * members the app calls. A request downloads its URL over HTTP (HttpURLConnection) on a background
 * thread into <dirPath>/<fileName> (through a ".temp" file renamed at the end) and reports on the
 * main thread; cancelAll stops every running request without calling its listener.
 */
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Only the two timeouts; the library's config also sets the user agent and database.
 */
class PRDownloaderConfig private constructor(val readTimeout: Int, val connectTimeout: Int) {
    class Builder {
        private var readTimeout = 20_000
        private var connectTimeout = 20_000
        fun setReadTimeout(millis: Int) = apply { readTimeout = millis }
        fun setConnectTimeout(millis: Int) = apply { connectTimeout = millis }
        fun build() = PRDownloaderConfig(readTimeout, connectTimeout)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Why a download failed: the server answered with an error code, or the connection/IO broke. */
class Error(val isServerError: Boolean, val isConnectionError: Boolean, val message: String?)

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

/**
 * Has no pause, resume or progress callbacks, unlike the library's request.
 */
class DownloadRequest internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) {
    @Volatile
    internal var cancelled = false
    internal var future: Future<*>? = null

    /** Queues the download; returns its id. */
    fun start(listener: OnDownloadListener): Int {
        val id = PRDownloader.register(this)
        future = PRDownloader.executor.submit {
            val error = run()
            PRDownloader.unregister(id)
            if (!cancelled) PRDownloader.main.post {
                if (error == null) listener.onDownloadComplete() else listener.onError(error)
            }
        }
        return id
    }

    private fun run(): Error? {
        val target = File(dirPath, fileName)
        val temp = File(dirPath, "$fileName.temp")
        try {
            File(dirPath).mkdirs()
            val connection = URL(url).openConnection()
            connection.connectTimeout = PRDownloader.config.connectTimeout
            connection.readTimeout = PRDownloader.config.readTimeout
            if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
                return Error(true, false, "HTTP ${connection.responseCode}")
            }
            connection.getInputStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!cancelled) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                    }
                }
            }
            if (cancelled) {
                temp.delete()
                return null
            }
            target.delete()
            if (!temp.renameTo(target)) return Error(false, false, "cannot write $target")
            return null
        } catch (e: Exception) {
            temp.delete()
            return Error(false, true, e.message)
        }
    }
}

object PRDownloader {
    internal val executor = Executors.newFixedThreadPool(3)
    internal val main = Handler(Looper.getMainLooper())
    internal var config = PRDownloaderConfig.newBuilder().build()
    private val running = HashMap<Int, DownloadRequest>()
    private var nextId = 1

    @JvmStatic
    fun initialize(context: Context, config: PRDownloaderConfig) {
        this.config = config
    }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    @JvmStatic
    fun cancelAll() {
        val all = synchronized(running) { running.values.toList().also { running.clear() } }
        all.forEach {
            it.cancelled = true
            it.future?.cancel(true)
        }
    }

    internal fun register(request: DownloadRequest) = synchronized(running) { nextId++.also { running[it] = request } }

    internal fun unregister(id: Int) = synchronized(running) { running.remove(id) }
}
