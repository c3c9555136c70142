package com.ixbedor.mobile30.feature.maintenance

import host.Launcher
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With the flag document switched to maintenance, the start ends on the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceJobTest {
    companion object {
        // Before the application is created: it reads the flags as it starts.
        @JvmStatic @BeforeClass
        fun startServer() {
            Launcher.startServer()
            val flags = File.createTempFile("flags", ".json").apply { deleteOnExit() }
            flags.writeText(listOf("stubs/server/flags.json", "../stubs/server/flags.json").map(::File).first { it.isFile }.readText()
                .replace("\"is_under_maintenance\": false", "\"is_under_maintenance\": true"))
            System.setProperty("stub.flags", flags.path)
        }

        @JvmStatic @AfterClass
        fun normalFlags() { System.clearProperty("stub.flags") }
    }

    @Test
    fun maintenanceFlagStopsTheStart() {
        val screen = Launcher.launch()
        assertTrue(screen.javaClass.name, screen is MaintenanceActivity)
        assertNotNull(Launcher.findText(screen.window.decorView, "Scheduled maintenance"))
    }
}
