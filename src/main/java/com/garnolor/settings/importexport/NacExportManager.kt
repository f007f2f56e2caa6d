package com.garnolor.settings.importexport

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.garnolor.R
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.settings.NacMainSettingFragment
import com.garnolor.shared.NacSharedPreferences
import com.garnolor.system.getDeviceProtectedStorageContext
import com.garnolor.view.quickToast
import java.io.File
import kotlinx.coroutines.launch

/**
 * Responsible for managing the export of shared preferences and alarms.
 */
class NacExportManager(fragment: NacMainSettingFragment) {

    val exportContent: ActivityResultLauncher<String>

    /**
     * Create the manager.
     */
    init {
        // Create the content launcher for exporting
        val contract = ActivityResultContracts.CreateDocument()
        // A result launcher must be registered before the fragment is started, which is why this
        // happens in init.
        exportContent = fragment.registerForActivityResult(contract) { uri ->
            // Open an output stream
            val context = fragment.requireContext()
            // uri is null when the user cancels the document picker, and that case returns without
            // a message.
            val stream = uri?.let { context.contentResolver.openOutputStream(it) }
            if (stream == null) {
                // Only report an error when a document was chosen but could not be opened
                if (uri != null) {
                    quickToast(context, R.string.error_message_unable_to_open_import_export_stream)
                }
                return@registerForActivityResult
            }

            // Export the files
            val scope = fragment.lifecycleScope
            val deviceStorageContext = context.getDeviceProtectedStorageContext()
            val sharedPrefs = NacSharedPreferences(deviceStorageContext)

            /* Write the shared prefs to CSV */
            // List out the shared prefs to export
            val sharedPrefsFile = File("${context.filesDir}/shared_preferences.csv")
            val dbFile = deviceStorageContext.getDeviceProtectedStorageContext()
                .getDatabasePath(NacAlarmDatabase.DATABASE_NAME)
            // The WAL side files are zipped with the main database file. The checkpoint run before
            // zipping moves pending WAL pages into the main file, so the copied database is
            // complete.
            val filesToExport = listOf(
                sharedPrefsFile,
                dbFile,
                File("${dbFile.path}-shm"),
                File("${dbFile.path}-wal"),
            )

            // Get a list of the shared preferences keys that should not be
            // exported
            val keysToIgnore = sharedPrefs.csvKeysToIgnore

            // Write the shared preferences to the file
            context.openFileOutput(sharedPrefsFile.name, Context.MODE_PRIVATE).use { foStream ->
                val prefs = sharedPrefs.instance

                // Only Boolean, Float, Int, Long and String values are written, and other types
                // such as string sets are skipped. A key x holding 5 becomes the line "x,Int,5".
                prefs.all.forEach { entry ->
                    // Ignore this key
                    val key = entry.key
                    if (keysToIgnore.contains(key)) return@forEach

                    // Ignore if it is unknown
                    val kType = when (entry.value) {
                        is Boolean -> "Boolean"
                        is Float -> "Float"
                        is Int -> "Int"
                        is Long -> "Long"
                        is String -> "String"
                        else -> return@forEach
                    }

                    // Store the value
                    var value = entry.value
                    // Each entry must stay on one line, so a newline inside a string becomes a
                    // space and will not return on import.
                    if (value is String) {
                        // Replace all newlines with spaces
                        value = value.replace("\n", " ")
                    }

                    // Write to csv
                    val csv = "$key,$kType,$value\n"
                    // The file is written before the coroutine starts, so it is complete when
                    // zipped. openFileOutput writes to filesDir under sharedPrefsFile.name, the
                    // same path listed in filesToExport.
                    foStream.write(csv.toByteArray())
                }
            }

            /* Now write the zip file */
            scope.launch {
                // Checkpoint the database
                NacAlarmDatabase.getInstance(deviceStorageContext)
                    .alarmDao()
                    .checkpoint()

                // Export the database and shared preferences
                stream.zipFiles(filesToExport)

                // Show a toast that the export is complete
                quickToast(context, R.string.message_export_completed)
            }
        }
    }
}
