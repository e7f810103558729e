/*
 * Holds a book's catalogue data and finds its audio on local storage, under an "abook" folder
 * inside a given root and then a folder named after the title. getTrackUrls gives each track's
 * local file path when that file exists and its remote url otherwise. isAllTracksDownloaded
 * rewrites every track name to a numbered file scheme before checking the files. Both look files
 * up by track.name, so that renaming changes what getTrackUrls finds. deleteDownloadedTracks
 * empties and removes the title folder.
 */
package com.garvedex.abook.domain.entity

import java.io.File

class Book(
    var id: Long = -1,
    var title: String = "",
    var description: String = "",
    var imageUrl: String = "",
    var author: Author = Author(),
    var reader: Reader = Reader(),
    var favorite: Boolean = false,
    var tracks: List<Track> = listOf(),
    var genresIds: List<Long> = listOf(),
    var genres: List<Genre> = listOf(),
    var authorsIds: List<Long> = listOf(),
    var readersIds: List<Long> = listOf(),
    var totalTime: Long = -1L,
    var readingProgress: Float = 0F,
    var totalSize: Float = -1F,
    var series: Series? = null,
    var rate: Double = 0.0,
    var rateCount: Int = 0,
    var readingNow: Int = 0
) {
    /**
     * The result keeps the order of tracks, one entry per track; if an exception is thrown it is
     * only printed, and the entries added so far are returned.
     */
    fun getTrackUrls(root: File): List<String> {
        val list = mutableListOf<String>()
        try {
            val abookRootFolder = File(root, APP_ROOT_FOLDER_NAME)
            if (abookRootFolder.exists()) {
                val bookFolder = File(abookRootFolder.absolutePath, title)
                if (bookFolder.exists()) {
                    tracks.forEach { track ->
                        val bookTrackFile = File(bookFolder.absolutePath, "${track.name}.mp3")
                        // A track with no "<name>.mp3" file falls back to its url, so a partly
                        // downloaded book mixes local paths and urls.
                        list.add((if (bookTrackFile.exists()) bookTrackFile.absolutePath else track.url))
                    }
                } else {
                    // With no title folder, every entry is the remote url.
                    list.addAll(tracks.map { track -> track.url })
                }
            } else {
                list.addAll(tracks.map { track -> track.url })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Returns false if either folder is missing, any track file is absent or anything throws; a
     * book with no tracks and an existing folder gives true.
     */
    fun isAllTracksDownloaded(root: File): Boolean {
        try {
            val abookRootFolder = File(root, APP_ROOT_FOLDER_NAME)
            if (abookRootFolder.exists()) {
                val bookFolder = File(abookRootFolder.absolutePath, title)
                if (bookFolder.exists()) {
                    // Tracks are numbered by ascending id and zero-padded to two digits, so with
                    // title "Tale" the index 0 becomes "01_Tale" and index 9 becomes "10_Tale";
                    // the mutation reaches the items of tracks because sortedBy copies only the
                    // list.
                    tracks.sortedBy { track -> track.id }.forEachIndexed { index, track ->
                        track.name = "${(if (index < 9) "0" else "")}${index + 1}_$title"
                    }
                    // The files are checked in the original tracks order, using the names just
                    // assigned.
                    tracks.forEach { track ->
                        val bookTrackFile = File(bookFolder.absolutePath, "${track.name}.mp3")
                        if (!bookTrackFile.exists()) {
                            return false
                        }
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Direct children are deleted one by one before the folder itself, since File.delete does not
     * remove a non-empty directory; failures are only printed.
     */
    fun deleteDownloadedTracks(root: File) {
        try {
            val abookRootFolder = File(root, APP_ROOT_FOLDER_NAME)
            if (abookRootFolder.exists()) {
                val bookFolder = File(abookRootFolder.absolutePath, title)
                if (bookFolder.exists()) {
                    if (bookFolder.isDirectory) {
                        // listFiles can return null, for example on an I/O error, and that case is
                        // skipped.
                        bookFolder.listFiles()?.let {
                            for (child in it)
                                child.delete()
                        }
                    }
                    bookFolder.delete()
                }
                if (bookFolder.exists()) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val APP_ROOT_FOLDER_NAME = "abook"
    }
}
