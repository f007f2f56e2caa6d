/*
 * Writes existing files as a flat zip archive into a stream.
 */
package com.garnolor.settings.importexport

import java.io.File
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes the [files] that exist into this stream as a zip, each under its name, and closes it.
 */
fun OutputStream.zipFiles(files: List<File>) {
    // use finishes the archive and closes this stream too; two files sharing a name make
    // putNextEntry throw.
    ZipOutputStream(this).use { zip ->
        files.filter { it.exists() }.forEach { file ->
            zip.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }
}
